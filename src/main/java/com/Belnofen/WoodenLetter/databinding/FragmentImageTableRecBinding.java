/*
 * Holds direct, typed references to the views of the fragment_image_table_rec layout, so callers
 * avoid repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up seventeen child views by ID in a fixed order and builds the holder only when
 * every one is found; otherwise it throws, naming the first missing ID. All fields are final and
 * set once in the private constructor, so a partly bound instance cannot exist.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import cn.lanrofen.view.webview.WoodWebView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class FragmentImageTableRecBinding {
  /**
   * The layout's top view, cast in bind; it is private, so getRoot is the only way to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout actionResultLayout;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView buttonPreview;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the library WoodWebView, so the view with this ID in the layout must be that class or
   * a subclass, or the cast in bind fails.
   */
  @NonNull
  public final WoodWebView htmlText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final MaterialButton reselect;

  @NonNull
  public final TextView resultSummary;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton start;

  @NonNull
  public final TextView summary;

  @NonNull
  public final AppCompatImageView target;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private FragmentImageTableRecBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout actionResultLayout,
      @NonNull View bg, @NonNull TextView buttonPreview, @NonNull CardView cardView,
      @NonNull WoodWebView htmlText, @NonNull AppCompatImageView icon, @NonNull TextView name,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull MaterialButton reselect,
      @NonNull TextView resultSummary, @NonNull MaterialButton save, @NonNull MaterialButton start,
      @NonNull TextView summary, @NonNull AppCompatImageView target,
      @NonNull ConstraintLayout titleLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionResultLayout = actionResultLayout;
    this.bg = bg;
    this.buttonPreview = buttonPreview;
    this.cardView = cardView;
    this.htmlText = htmlText;
    this.icon = icon;
    this.name = name;
    this.progressBar = progressBar;
    this.reselect = reselect;
    this.resultSummary = resultSummary;
    this.save = save;
    this.start = start;
    this.summary = summary;
    this.target = target;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind; this is the view to install, not
   * one of the child fields.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the tree gets no parent layout params and is returned unattached.
   */
  @NonNull
  public static FragmentImageTableRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent is dereferenced
   * directly.
   */
  @NonNull
  public static FragmentImageTableRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given. The parent still supplies layout params, and
    // LayoutInflater then returns the layout's own root instead of the parent, which is what bind
    // must receive. Any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_image_table_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageTableRecBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still holds the failing ID, which
    // the error message uses.
    int id;
    // A failed lookup breaks out past the return, straight to the throw. Lookups run in the order
    // shown, so if both bg and save are absent, the error names bg.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_result_layout;
      LinearLayout actionResultLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (actionResultLayout == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = AppUtils.findChildViewById(id, rootView);
      if (bg == null) {
        break missingId;
      }

      id = R.id.button_preview;
      TextView buttonPreview = (TextView) AppUtils.findChildViewById(id, rootView);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) AppUtils.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.html_text;
      WoodWebView htmlText = (WoodWebView) AppUtils.findChildViewById(id, rootView);
      if (htmlText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar =
          (ContentLoadingProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reselect;
      MaterialButton reselect = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (reselect == null) {
        break missingId;
      }

      id = R.id.result_summary;
      TextView resultSummary = (TextView) AppUtils.findChildViewById(id, rootView);
      if (resultSummary == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (save == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton start = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (start == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) AppUtils.findChildViewById(id, rootView);
      if (summary == null) {
        break missingId;
      }

      id = R.id.target;
      AppCompatImageView target = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (target == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The root cast means the layout's top
      // element must be a CoordinatorLayout; otherwise a ClassCastException is raised here instead
      // of the missing-view error.
      return new FragmentImageTableRecBinding((CoordinatorLayout) rootView, actionLayout,
          actionResultLayout, bg, buttonPreview, cardView, htmlText, icon, name, progressBar,
          reselect, resultSummary, save, start, summary, target, titleLayout, toolbar);
    }
    // Turns the numeric ID into its resource name, in Android's package:type/entry form, so the
    // message names the absent view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
