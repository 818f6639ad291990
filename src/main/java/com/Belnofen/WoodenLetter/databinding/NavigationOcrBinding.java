/*
 * Binds the navigation_ocr layout, whose root is a LinearLayout, and exposes its named sections
 * and a MaterialProgressBar as fields. inflate inflates the layout and delegates to bind. bind
 * looks up six child views by id in order and throws on the first one that is absent. The seventh
 * field, bottomNavigation, is the root itself, so it and getRoot return the same object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class NavigationOcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumSelect;

  /**
   * Same object as the root view, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final LinearLayout cameraSelect;

  @NonNull
  public final LinearLayout cropSelect;

  @NonNull
  public final LinearLayout ocrStart;

  @NonNull
  public final LinearLayout translate;

  /**
   * Progress bar from the materialprogressbar library; the layout must declare that class for the
   * cast in bind to pass.
   */
  @NonNull
  public final MaterialProgressBar translateProgressbar;

  private NavigationOcrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout albumSelect,
      @NonNull LinearLayout bottomNavigation, @NonNull LinearLayout cameraSelect,
      @NonNull LinearLayout cropSelect, @NonNull LinearLayout ocrStart,
      @NonNull LinearLayout translate, @NonNull MaterialProgressBar translateProgressbar) {
    this.rootView = rootView;
    this.albumSelect = albumSelect;
    this.bottomNavigation = bottomNavigation;
    this.cameraSelect = cameraSelect;
    this.cropSelect = cropSelect;
    this.ocrStart = ocrStart;
    this.translate = translate;
    this.translateProgressbar = translateProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root, which it needs because
    // bottomNavigation is that root.
    View root = inflater.inflate(R.layout.navigation_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationOcrBinding bind(@NonNull View rootView) {
    // After a break, id holds the id that failed; the root never changes it, because the root
    // needs no lookup.
    int id;
    missingId: {
      id = R.id.album_select;
      LinearLayout albumSelect = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (albumSelect == null) {
        break missingId;
      }

      // bottomNavigation is taken from the root with no lookup. So it needs no null check and can
      // never be the view named in the error message.
      LinearLayout bottomNavigation = (LinearLayout) rootView;

      id = R.id.camera_select;
      LinearLayout cameraSelect = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cameraSelect == null) {
        break missingId;
      }

      id = R.id.crop_select;
      LinearLayout cropSelect = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cropSelect == null) {
        break missingId;
      }

      id = R.id.ocr_start;
      LinearLayout ocrStart = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (ocrStart == null) {
        break missingId;
      }

      id = R.id.translate;
      LinearLayout translate = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (translate == null) {
        break missingId;
      }

      id = R.id.translate_progressbar;
      // Cast to the library type; a plain ProgressBar with this id would throw ClassCastException.
      MaterialProgressBar translateProgressbar =
          (MaterialProgressBar) AppUtils.findChildViewById(id, rootView);
      if (translateProgressbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bottomNavigation.
      return new NavigationOcrBinding((LinearLayout) rootView, albumSelect, bottomNavigation,
          cameraSelect, cropSelect, ocrStart, translate, translateProgressbar);
    }
    // Example: if crop_select is absent, albumSelect and cameraSelect were found, id holds
    // R.id.crop_select, and the ocr_start, translate and progress bar lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
