/*
 * Wraps the views of the palette fragment layout in one object. inflate builds the layout and
 * hands its root to bind, which looks up seven required child views by id in a fixed order and
 * stores them in final fields. Callers reach the root through getRoot and the child views through
 * the public fields.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanrofen.view.NoScrollAlphaSlider;
import cn.lanrofen.view.NoScrollLightnessSlider;

import com.Belnofen.WoodenLetter.R;
import com.flask.colorpicker.ColorPickerView;

import app.util.AppUtils;

public final class FragmentPaletteBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollAlphaSlider alphaSlider;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final AppCompatEditText colorValue;

  @NonNull
  public final AppCompatImageView copy;

  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final NoScrollLightnessSlider lightnessSlider;

  @NonNull
  public final ConstraintLayout paletteShowParent;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentPaletteBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollAlphaSlider alphaSlider, @NonNull ColorPickerView colorPickerView,
      @NonNull AppCompatEditText colorValue, @NonNull AppCompatImageView copy,
      @NonNull AppCompatImageView favorite, @NonNull NoScrollLightnessSlider lightnessSlider,
      @NonNull ConstraintLayout paletteShowParent) {
    this.rootView = rootView;
    this.alphaSlider = alphaSlider;
    this.colorPickerView = colorPickerView;
    this.colorValue = colorValue;
    this.copy = copy;
    this.favorite = favorite;
    this.lightnessSlider = lightnessSlider;
    this.paletteShowParent = paletteShowParent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. When attachToParent is true the root is added by hand instead, and parent must then
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaletteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block while id still holds the identifier of the view
    // that was not found. Because the lookups run in this order, only the first missing view is
    // reported when several are absent.
    missingId: {
      id = R.id.alpha_slider;
      NoScrollAlphaSlider alphaSlider = (NoScrollAlphaSlider) AppUtils.findChildViewById(id, rootView);
      if (alphaSlider == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = (ColorPickerView) AppUtils.findChildViewById(id, rootView);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.color_value;
      AppCompatEditText colorValue = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (colorValue == null) {
        break missingId;
      }

      id = R.id.copy;
      AppCompatImageView copy = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (copy == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatImageView favorite = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.lightness_slider;
      NoScrollLightnessSlider lightnessSlider = (NoScrollLightnessSlider) AppUtils.findChildViewById(id, rootView);
      if (lightnessSlider == null) {
        break missingId;
      }

      id = R.id.palette_show_parent;
      ConstraintLayout paletteShowParent = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
      if (paletteShowParent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentPaletteBinding((LinearLayout) rootView, alphaSlider, colorPickerView,
          colorValue, copy, favorite, lightnessSlider, paletteShowParent);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
