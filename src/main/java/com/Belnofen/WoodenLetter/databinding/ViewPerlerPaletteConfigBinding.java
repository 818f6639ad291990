/*
 * Inflates or wraps the perler palette config layout, a LinearLayout root holding one required
 * spinner, and exposes both as fields. inflate delegates to bind, which looks the spinner up by id
 * and throws with its resource name if it is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Binding for the {@code view_perler_palette_config} layout.
 */
public final class ViewPerlerPaletteConfigBinding {
  private final LinearLayout rootView;

  public final AppCompatSpinner spinnerPerlerPaletteBrand;

  private ViewPerlerPaletteConfigBinding(LinearLayout rootView,
      AppCompatSpinner spinnerPerlerPaletteBrand) {
    this.rootView = rootView;
    this.spinnerPerlerPaletteBrand = spinnerPerlerPaletteBrand;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerlerPaletteConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerlerPaletteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately below so
    // the returned root is the layout's own view; a null parent with attachToParent true makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_perler_palette_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerlerPaletteConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.spinner_perler_palette_brand;
      // With a single required view, id can only be R.id.spinner_perler_palette_brand when the
      // block is left, so the message always names this spinner.
      AppCompatSpinner spinnerPerlerPaletteBrand = (AppCompatSpinner) AppUtils.findChildViewById(R.id.spinner_perler_palette_brand, rootView);
      if (spinnerPerlerPaletteBrand == null) {
        break missingId;
      }

      return new ViewPerlerPaletteConfigBinding((LinearLayout) rootView,
          spinnerPerlerPaletteBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
