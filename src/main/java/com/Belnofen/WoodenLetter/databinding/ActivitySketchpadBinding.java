/*
 * Binds the activity_sketchpad layout, with a LinearLayout root, to eleven typed child views,
 * among them a Drawing view and a CircleImageView. Both inflate overloads end in bind, which looks
 * up each id in the order the fields are declared and hands the views to the private constructor.
 * The first lookup that returns null aborts the whole binding with a NullPointerException naming
 * that id. The root is not looked up but cast, and only at the final step, so a wrong root type
 * surfaces only after every child was found.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.CircleImageView;

import com.Belnofen.WoodenLetter.R;
import com.bratetor.broad.Drawing;

import app.util.AppUtils;

public final class ActivitySketchpadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView blur;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final CircleImageView colorIndicator;

  @NonNull
  public final ConstraintLayout colorPick;

  @NonNull
  public final AppCompatImageView eraser;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Drawing paintView;

  /**
   * A child FrameLayout found by its id parent under the root; it is not the ViewGroup passed to
   * inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final AppCompatImageView pen;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores its arguments; being private, it is reached only through bind after every view
   * passed the null check.
   */
  private ActivitySketchpadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView blur, @NonNull AppCompatImageView clear,
      @NonNull CircleImageView colorIndicator, @NonNull ConstraintLayout colorPick,
      @NonNull AppCompatImageView eraser, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView image, @NonNull Drawing paintView, @NonNull FrameLayout parent,
      @NonNull AppCompatImageView pen, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blur = blur;
    this.clear = clear;
    this.colorIndicator = colorIndicator;
    this.colorPick = colorPick;
    this.eraser = eraser;
    this.icon = icon;
    this.image = image;
    this.paintView = paintView;
    this.parent = parent;
    this.pen = pen;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySketchpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySketchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lends only its layout params here; attachToRoot stays false so the returned
    // view is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_sketchpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySketchpadBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.blur;
      AppCompatImageView blur = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (blur == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatImageView clear = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (clear == null) {
        break missingId;
      }

      id = R.id.color_indicator;
      CircleImageView colorIndicator = (CircleImageView) AppUtils.findChildViewById(id, rootView);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.color_pick;
      ConstraintLayout colorPick = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
      if (colorPick == null) {
        break missingId;
      }

      id = R.id.eraser;
      AppCompatImageView eraser = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the others here, so the layout must use exactly
      // that spelling for the lookup to succeed.
      id = R.id.paintView;
      Drawing paintView = (Drawing) AppUtils.findChildViewById(id, rootView);
      if (paintView == null) {
        break missingId;
      }

      // This local parent is the FrameLayout child with id parent and has no link to the parent
      // argument of inflate.
      id = R.id.parent;
      FrameLayout parent = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (parent == null) {
        break missingId;
      }

      id = R.id.pen;
      AppCompatImageView pen = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (pen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast happens here, so a root that
      // is not a LinearLayout fails with ClassCastException at this point.
      return new ActivitySketchpadBinding((LinearLayout) rootView, blur, clear, colorIndicator,
          colorPick, eraser, icon, image, paintView, parent, pen, toolbar);
    }
    // Converts the id left over from the failed step into its resource name, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
