/*
 * Gives typed access to the views of the activity_bilibili_cover layout. Either inflate overload
 * builds the tree and feeds it to bind, which resolves the children one by one. bind stops at the
 * first absent id and throws an exception carrying that id's resource name; otherwise it builds an
 * instance through the private constructor. The coordinator field is not looked up: it is the root
 * view itself, so coordinator and getRoot refer to the same CoordinatorLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class ActivityBilibiliCoverBinding {
  /**
   * Returned by getRoot. It is the same object as coordinator, because bind passes rootView for
   * both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView card;

  /**
   * Filled from the root rather than by an id lookup, so it can never trigger the missing-view
   * error.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText editText;

  /**
   * Typed as the third-party MaterialProgressBar rather than the platform ProgressBar, so a plain
   * ProgressBar under progress_bar fails the cast in bind.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final FloatingActionButton save;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way in is bind, which guarantees each view argument was found before it
   * calls here.
   */
  private ActivityBilibiliCoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button, @NonNull MaterialCardView card,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView cover,
      @NonNull TextView description, @NonNull TextInputEditText editText,
      @NonNull MaterialProgressBar progressBar, @NonNull MaterialCardView resultCard,
      @NonNull FloatingActionButton save, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.card = card;
    this.coordinator = coordinator;
    this.cover = cover;
    this.description = description;
    this.editText = editText;
    this.progressBar = progressBar;
    this.resultCard = resultCard;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBilibiliCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBilibiliCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given. The inflater still derives layout
    // parameters from parent, and bind gets the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_bilibili_cover, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already built tree as well as the one from inflate. Presence is checked only for
   * the ids listed below, and other views in the tree are not touched.
   */
  @NonNull
  public static ActivityBilibiliCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      // A view of the wrong class under this id throws ClassCastException here instead of reaching
      // the missing-id path; only a null result does that.
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(R.id.button, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = (MaterialCardView) AppUtils.findChildViewById(R.id.card, rootView);
      if (card == null) {
        break missingId;
      }

      // No id is recorded and no null check is made, since rootView is the non-null argument. If
      // the root is not a CoordinatorLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) AppUtils.findChildViewById(R.id.cover, rootView);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) AppUtils.findChildViewById(R.id.description, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = (TextInputEditText) AppUtils.findChildViewById(R.id.edit_text, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The cast targets MaterialProgressBar, so the layout must place that class under
      // progress_bar.
      MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.result_card;
      MaterialCardView resultCard = (MaterialCardView) AppUtils.findChildViewById(R.id.result_card, rootView);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.save;
      FloatingActionButton save = (FloatingActionButton) AppUtils.findChildViewById(R.id.save, rootView);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object already stored in
      // coordinator.
      return new ActivityBilibiliCoverBinding((CoordinatorLayout) rootView, appbar, button, card,
          coordinator, cover, description, editText, progressBar, resultCard, save, title, toolbar);
    }
    // Here the String local shares its name with the block label; labels and variables live in
    // separate namespaces, so this compiles. If cover is absent, id still holds R.id.cover,
    // because the coordinator step in between sets no id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
