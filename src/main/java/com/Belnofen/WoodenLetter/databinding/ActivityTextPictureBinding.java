/*
 * Gives typed access to six child views of the activity_text_picture layout and to its
 * LinearLayout root. The two inflate overloads inflate that layout and pass the root to bind. bind
 * looks up the children by id one after another and builds an instance only if none is null.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * All fields are final and set only through the private constructor, which bind alone calls.
 */
public final class ActivityTextPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * backgroundGrayscaleSeekBar and sizeSeekBar share a type and are told apart only by id.
   */
  @NonNull
  public final DiscreteSeekBar backgroundGrayscaleSeekBar;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final AppCompatImageView preIvw;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final DiscreteSeekBar sizeSeekBar;

  /**
   * Does no checks of its own; bind guarantees every argument is non-null.
   */
  private ActivityTextPictureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull DiscreteSeekBar backgroundGrayscaleSeekBar,
      @NonNull TextInputEditText editText, @NonNull AppCompatImageView preIvw,
      @NonNull MaterialProgressBar progressBar, @NonNull DiscreteSeekBar sizeSeekBar) {
    this.rootView = rootView;
    this.back = back;
    this.backgroundGrayscaleSeekBar = backgroundGrayscaleSeekBar;
    this.editText = editText;
    this.preIvw = preIvw;
    this.progressBar = progressBar;
    this.sizeSeekBar = sizeSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the inflated root, not the parent, is returned;
    // attaching is done below.
    View root = inflater.inflate(R.layout.activity_text_picture, parent, false);
    // A true flag with a null parent would fail at addView, so callers must pair true with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check jumps straight to the throw after this block.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = AppUtils.findChildViewById(R.id.back, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.background_grayscale_seek_bar;
      DiscreteSeekBar backgroundGrayscaleSeekBar = AppUtils.findChildViewById(R.id.background_grayscale_seek_bar, rootView);
      if (backgroundGrayscaleSeekBar == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = AppUtils.findChildViewById(R.id.edit_text, rootView);
      if (editText == null) {
        break missingId;
      }

      // The id is used exactly as declared in resources, so this lookup and the reported name both
      // use "preIvw".
      id = R.id.preIvw;
      AppCompatImageView preIvw = AppUtils.findChildViewById(R.id.preIvw, rootView);
      if (preIvw == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.size_seek_bar;
      DiscreteSeekBar sizeSeekBar = AppUtils.findChildViewById(R.id.size_seek_bar, rootView);
      if (sizeSeekBar == null) {
        break missingId;
      }

      // Cast runs only after all six lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityTextPictureBinding((LinearLayout) rootView, back,
          backgroundGrayscaleSeekBar, editText, preIvw, progressBar, sizeSeekBar);
    }
    // id still holds the failed lookup's id, for example the one for size_seek_bar when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
