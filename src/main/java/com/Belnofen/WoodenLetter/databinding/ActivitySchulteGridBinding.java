/*
 * Wraps the views of the activity_schulte_grid layout in one object with typed final fields.
 * Either inflate method builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order and casts it to its widget type. At the first child found
 * missing, it throws with that id's resource name. The root must be a LinearLayout, because it is
 * cast and stored as both rootView and rootSchulte.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivitySchulteGridBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHeaderSettings;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * bind assigns the root view itself here rather than a child found by id, so this is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootSchulte;

  @NonNull
  public final TextView tvHeaderTitle;

  private ActivitySchulteGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnHeaderSettings, @NonNull FrameLayout containerContent,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout rootSchulte,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHeaderSettings = btnHeaderSettings;
    this.containerContent = containerContent;
    this.layoutHeader = layoutHeader;
    this.rootSchulte = rootSchulte;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchulteGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchulteGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below when asked, and a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_schulte_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchulteGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_header_settings;
      ImageView btnHeaderSettings = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnHeaderSettings == null) {
        break missingId;
      }

      id = R.id.container_content;
      FrameLayout containerContent = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = (RelativeLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutHeader == null) {
        break missingId;
      }

      // No id is set before this cast, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      LinearLayout rootSchulte = (LinearLayout) rootView;

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new ActivitySchulteGridBinding((LinearLayout) rootView, btnBack, btnHeaderSettings,
          containerContent, layoutHeader, rootSchulte, tvHeaderTitle);
    }
    // This is reached only through a break, so id holds the last id tried. For example, if
    // container_content is the first absent view, id was last set to it and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
