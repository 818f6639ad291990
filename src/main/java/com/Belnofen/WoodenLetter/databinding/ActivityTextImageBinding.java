/*
 * Gives typed access to twelve child views of the activity_text_image layout and to its
 * CoordinatorLayout root. Both inflate overloads inflate that layout and pass the result to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only when
 * every lookup succeeds, so every instance has all fields set. A lookup that returns null ends the
 * search with a NullPointerException naming that id. A root that is not a CoordinatorLayout fails
 * the final cast with a ClassCastException instead.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.ShapeableObserveImageView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Instances never change: every field is final and is set once in the private constructor.
 */
public final class ActivityTextImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * bgColorIndicatorView and textColorIndicatorView share a type, so only their ids tell them
   * apart; swapping those ids in the layout would not be caught by bind.
   */
  @NonNull
  public final ShapeableObserveImageView bgColorIndicatorView;

  @NonNull
  public final LinearLayout bgColorLy;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView enter;

  @NonNull
  public final DiscreteSeekBar marginSeekBar;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * seekBar, marginSeekBar and textSizeSeekbar are all DiscreteSeekBar, so, as with the
   * indicators, bind checks only that each id exists, not which bar sits where.
   */
  @NonNull
  public final DiscreteSeekBar seekBar;

  @NonNull
  public final ShapeableObserveImageView textColorIndicatorView;

  @NonNull
  public final LinearLayout textColorLy;

  @NonNull
  public final DiscreteSeekBar textSizeSeekbar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance; the constructor does no checks and relies
   * on bind having rejected null views.
   */
  private ActivityTextImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShapeableObserveImageView bgColorIndicatorView,
      @NonNull LinearLayout bgColorLy, @NonNull AppCompatEditText editText,
      @NonNull TextView enter, @NonNull DiscreteSeekBar marginSeekBar,
      @NonNull MaterialProgressBar progressBar, @NonNull DiscreteSeekBar seekBar,
      @NonNull ShapeableObserveImageView textColorIndicatorView,
      @NonNull LinearLayout textColorLy, @NonNull DiscreteSeekBar textSizeSeekbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgColorIndicatorView = bgColorIndicatorView;
    this.bgColorLy = bgColorLy;
    this.editText = editText;
    this.enter = enter;
    this.marginSeekBar = marginSeekBar;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.textColorIndicatorView = textColorIndicatorView;
    this.textColorLy = textColorLy;
    this.textSizeSeekbar = textSizeSeekbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout params from, and
    // nothing attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent; a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_text_image, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTextImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break below skips the return and lands on the throw, so the throw runs only after a
    // lookup returned null.
    missingId: {
      id = R.id.appbar;
      // Lookups stop at the first null: if both appbar and toolbar were absent, this check breaks
      // first and the exception names appbar.
      AppBarLayout appbar = AppUtils.findChildViewById(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bg_color_indicator_view;
      ShapeableObserveImageView bgColorIndicatorView = AppUtils.findChildViewById(R.id.bg_color_indicator_view, rootView);
      if (bgColorIndicatorView == null) {
        break missingId;
      }

      id = R.id.bg_color_ly;
      LinearLayout bgColorLy = AppUtils.findChildViewById(R.id.bg_color_ly, rootView);
      if (bgColorLy == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = AppUtils.findChildViewById(R.id.edit_text, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = AppUtils.findChildViewById(R.id.enter, rootView);
      if (enter == null) {
        break missingId;
      }

      id = R.id.margin_seek_bar;
      DiscreteSeekBar marginSeekBar = AppUtils.findChildViewById(R.id.margin_seek_bar, rootView);
      if (marginSeekBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      DiscreteSeekBar seekBar = AppUtils.findChildViewById(R.id.seek_bar, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_color_indicator_view;
      ShapeableObserveImageView textColorIndicatorView = AppUtils.findChildViewById(R.id.text_color_indicator_view, rootView);
      if (textColorIndicatorView == null) {
        break missingId;
      }

      id = R.id.text_color_ly;
      LinearLayout textColorLy = AppUtils.findChildViewById(R.id.text_color_ly, rootView);
      if (textColorLy == null) {
        break missingId;
      }

      id = R.id.text_size_seekbar;
      DiscreteSeekBar textSizeSeekbar = AppUtils.findChildViewById(R.id.text_size_seekbar, rootView);
      if (textSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivityTextImageBinding((CoordinatorLayout) rootView, appbar,
          bgColorIndicatorView, bgColorLy, editText, enter, marginSeekBar, progressBar, seekBar,
          textColorIndicatorView, textColorLy, textSizeSeekbar, toolbar);
    }
    // getResourceName gives the full "package:id/entry" form, for example ending in ":id/toolbar"
    // when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
