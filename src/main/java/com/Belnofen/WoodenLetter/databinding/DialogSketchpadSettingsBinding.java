/*
 * Binds pen_size_seekbar, the one required child of its layout, under a LinearLayout root. inflate
 * creates the view tree and hands it to bind. bind looks up the seek bar and returns the binding
 * if it exists, or throws a NullPointerException naming it if it does not.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanrofen.view.SeekBar;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Binding for R.layout.dialog_sketchpad_settings. penSizeSeekbar is cn.lanrofen.view.SeekBar, not
 * android.widget.SeekBar, so the view under pen_size_seekbar must be that class or the cast fails.
 */
public final class DialogSketchpadSettingsBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar penSizeSeekbar;

  private DialogSketchpadSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar penSizeSeekbar) {
    this.rootView = rootView;
    this.penSizeSeekbar = penSizeSeekbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root stays unattached and gets no layout params from a container.
   */
  @NonNull
  public static DialogSketchpadSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSketchpadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below;
    // an attachToParent of true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_sketchpad_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSketchpadSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pen_size_seekbar;
      // Only one lookup, so an error from this bind can only name pen_size_seekbar.
      SeekBar penSizeSeekbar = (SeekBar) AppUtils.findChildViewById(id, rootView);
      if (penSizeSeekbar == null) {
        break missingId;
      }

      // Reached only when the seek bar was found, so penSizeSeekbar is never null in a returned
      // binding.
      return new DialogSketchpadSettingsBinding((LinearLayout) rootView, penSizeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
