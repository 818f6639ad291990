/*
 * Wraps the dialog_select_zoom_size layout, whose one required child is a Material Slider under a
 * LinearLayout root. inflate creates the layout and hands it to bind. bind looks up slider and
 * returns the binding when it exists, or throws with its id when it does not.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.slider.Slider;

import app.util.AppUtils;

public final class DialogSelectZoomSizeBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material Slider, not android.widget.SeekBar; the view under slider must be that class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final Slider slider;

  private DialogSelectZoomSizeBinding(@NonNull LinearLayout rootView, @NonNull Slider slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectZoomSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectZoomSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; an attachToParent of true then adds the root to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_select_zoom_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectZoomSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, the error from this bind can only name slider.
      id = R.id.slider;
      Slider slider = (Slider) AppUtils.findChildViewById(id, rootView);
      if (slider == null) {
        break missingId;
      }

      return new DialogSelectZoomSizeBinding((LinearLayout) rootView, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
