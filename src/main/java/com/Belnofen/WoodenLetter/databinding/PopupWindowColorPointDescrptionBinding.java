/*
 * Holds typed references to the three image views of a popup layout so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind resolves each required child in turn and throws, naming the resource of the first child it
 * cannot find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class PopupWindowColorPointDescrptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView visible1;

  @NonNull
  public final AppCompatImageView visible2;

  @NonNull
  public final AppCompatImageView visible3;

  /**
   * Private, so instances come only from bind, after all three children have been found non-null.
   */
  private PopupWindowColorPointDescrptionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView visible1, @NonNull AppCompatImageView visible2,
      @NonNull AppCompatImageView visible3) {
    this.rootView = rootView;
    this.visible1 = visible1;
    this.visible2 = visible2;
    this.visible3 = visible3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowColorPointDescrptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowColorPointDescrptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // bind needs. A parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.popup_window_color_point_descrption, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowColorPointDescrptionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that came back
    // null. If visible1 and visible3 were both absent, only visible1 would be reported.
    missingId: {
      id = R.id.visible1;
      AppCompatImageView visible1 = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (visible1 == null) {
        break missingId;
      }

      id = R.id.visible2;
      AppCompatImageView visible2 = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (visible2 == null) {
        break missingId;
      }

      id = R.id.visible3;
      AppCompatImageView visible3 = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (visible3 == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new PopupWindowColorPointDescrptionBinding((FrameLayout) rootView, visible1, visible2,
          visible3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
