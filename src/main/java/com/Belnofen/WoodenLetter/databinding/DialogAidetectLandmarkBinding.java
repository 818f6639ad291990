/*
 * Binds the landmark dialog layout: a leading icon, a name text view and a right-hand image, all
 * under a FrameLayout root. Both inflate overloads end in bind, which checks the three child ids
 * in order and then either returns a binding with every field set or throws an exception that
 * names the first missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogAidetectLandmarkBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameTvw;

  @NonNull
  public final AppCompatImageView rightIvw;

  /**
   * Private; instances come only from bind, after each view has been checked for null.
   */
  private DialogAidetectLandmarkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView nameTvw,
      @NonNull AppCompatImageView rightIvw) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameTvw = nameTvw;
    this.rightIvw = rightIvw;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAidetectLandmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAidetectLandmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that it can be added to parent in the next
    // step only when the caller asks; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.dialog_aidetect_landmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAidetectLandmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_tvw;
      TextView nameTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (nameTvw == null) {
        break missingId;
      }

      // Checked last, so the error names right_ivw only when icon and name_tvw were both found.
      id = R.id.right_ivw;
      AppCompatImageView rightIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (rightIvw == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a different root type throws
      // ClassCastException rather than the missing-view exception below.
      return new DialogAidetectLandmarkBinding((FrameLayout) rootView, icon, nameTvw, rightIvw);
    }
    // Only reached by a break, with id holding the failed lookup, for example ":id/name_tvw" at
    // the end of the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
