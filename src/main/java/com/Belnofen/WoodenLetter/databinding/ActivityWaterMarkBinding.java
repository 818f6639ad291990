/*
 * Binds the watermark activity layout, rooted in a linear layout, to eleven typed view fields.
 * These cover image views, a custom shapeable image view, a text input field and its layout, a
 * progress bar, three discrete seek bars and a spinner. Both inflate overloads delegate to bind,
 * which fetches each view by resource id in a fixed order. It either builds the binding from all
 * of them or throws, naming the first id whose lookup returned null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import cn.lanrofen.view.ShapeableObserveImageView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class ActivityWaterMarkBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final ShapeableObserveImageView colorValue;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final DiscreteSeekBar rotationSeekBar;

  @NonNull
  public final DiscreteSeekBar seekBar;

  @NonNull
  public final DiscreteSeekBar sizeSeekBar;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextInputLayout textInputLy;

  @NonNull
  public final AppCompatImageView zoom;

  /**
   * Reachable only through bind, so every reference stored here came from a successful lookup.
   */
  private ActivityWaterMarkBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView background, @NonNull ShapeableObserveImageView colorValue,
      @NonNull TextInputEditText editText, @NonNull MaterialProgressBar progressBar,
      @NonNull DiscreteSeekBar rotationSeekBar, @NonNull DiscreteSeekBar seekBar,
      @NonNull DiscreteSeekBar sizeSeekBar, @NonNull AppCompatSpinner spinner,
      @NonNull TextInputLayout textInputLy, @NonNull AppCompatImageView zoom) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.colorValue = colorValue;
    this.editText = editText;
    this.progressBar = progressBar;
    this.rotationSeekBar = rotationSeekBar;
    this.seekBar = seekBar;
    this.sizeSeekBar = sizeSeekBar;
    this.spinner = spinner;
    this.textInputLy = textInputLy;
    this.zoom = zoom;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the inflated root as the return value while
    // still letting the parent supply layout params; the conditional addView then does the attach.
    // Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMarkBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the code after the block knows which view was missing.
    int id;
    // Breaking out of this block skips the constructor call and jumps straight to the exception.
    // The first null stops the sequence, so in that case later views such as zoom are never looked
    // up.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = AppUtils.findChildViewById(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.color_value;
      ShapeableObserveImageView colorValue = AppUtils.findChildViewById(id, rootView);
      if (colorValue == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = AppUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rotation_seek_bar;
      DiscreteSeekBar rotationSeekBar = AppUtils.findChildViewById(id, rootView);
      if (rotationSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      DiscreteSeekBar seekBar = AppUtils.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.size_seek_bar;
      DiscreteSeekBar sizeSeekBar = AppUtils.findChildViewById(id, rootView);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = AppUtils.findChildViewById(id, rootView);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_input_ly;
      TextInputLayout textInputLy = AppUtils.findChildViewById(id, rootView);
      if (textInputLy == null) {
        break missingId;
      }

      id = R.id.zoom;
      AppCompatImageView zoom = AppUtils.findChildViewById(id, rootView);
      if (zoom == null) {
        break missingId;
      }

      // The root must be a linear layout; any other type passes all lookups and then throws
      // ClassCastException at this cast.
      return new ActivityWaterMarkBinding((LinearLayout) rootView, back, background, colorValue,
          editText, progressBar, rotationSeekBar, seekBar, sizeSeekBar, spinner, textInputLy, zoom);
    }
    // Turns the failed id into its full resource name; a null editText lookup, for instance,
    // produces a message ending in :id/edit_text after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
