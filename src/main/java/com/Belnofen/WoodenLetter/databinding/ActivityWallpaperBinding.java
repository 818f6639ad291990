/*
 * Binds the wallpaper activity layout: a coordinator root plus fourteen typed fields, thirteen
 * found by resource id and one that is the root itself. Callers reach bind through either inflate
 * overload, or call it with a tree they inflated elsewhere. bind tries the lookups in order, stops
 * at the first that returns null and throws with that view's resource name. Otherwise it passes
 * every reference to the private constructor, so no field is left null.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class ActivityWallpaperBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bgColorItemLly;

  @NonNull
  public final AppCompatImageView closeImgHeightModifyBarIvw;

  @NonNull
  public final AppCompatImageView headerIvw;

  @NonNull
  public final LinearLayout lightShadowItemLly;

  @NonNull
  public final View lightShadowVw;

  @NonNull
  public final LinearLayout mainImgHeightItemLly;

  @NonNull
  public final LinearLayout mainImgHeightModifyBar;

  @NonNull
  public final AppCompatImageView moreIvw;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root rather than by a
   * lookup, so it is always present.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final DiscreteSeekBar seekBar;

  @NonNull
  public final LinearLayout shadowItemLly;

  @NonNull
  public final View shadowVw;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout wallpaper;

  /**
   * Only bind calls this, after every lookup has returned a view; it does nothing but store the
   * references.
   */
  private ActivityWallpaperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bgColorItemLly,
      @NonNull AppCompatImageView closeImgHeightModifyBarIvw,
      @NonNull AppCompatImageView headerIvw, @NonNull LinearLayout lightShadowItemLly,
      @NonNull View lightShadowVw, @NonNull LinearLayout mainImgHeightItemLly,
      @NonNull LinearLayout mainImgHeightModifyBar, @NonNull AppCompatImageView moreIvw,
      @NonNull CoordinatorLayout parent, @NonNull DiscreteSeekBar seekBar,
      @NonNull LinearLayout shadowItemLly, @NonNull View shadowVw, @NonNull TextView title,
      @NonNull ConstraintLayout wallpaper) {
    this.rootView = rootView;
    this.bgColorItemLly = bgColorItemLly;
    this.closeImgHeightModifyBarIvw = closeImgHeightModifyBarIvw;
    this.headerIvw = headerIvw;
    this.lightShadowItemLly = lightShadowItemLly;
    this.lightShadowVw = lightShadowVw;
    this.mainImgHeightItemLly = mainImgHeightItemLly;
    this.mainImgHeightModifyBar = mainImgHeightModifyBar;
    this.moreIvw = moreIvw;
    this.parent = parent;
    this.seekBar = seekBar;
    this.shadowItemLly = shadowItemLly;
    this.shadowVw = shadowVw;
    this.title = title;
    this.wallpaper = wallpaper;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attach is forced off so the
    // call returns the inflated root, and addView attaches it when asked. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block and skips the constructor call. id still
    // holds the failed lookup's id, which the code after the block turns into the exception
    // message.
    missingId: {
      id = R.id.bg_color_item_lly;
      LinearLayout bgColorItemLly = AppUtils.findChildViewById(id, rootView);
      if (bgColorItemLly == null) {
        break missingId;
      }

      id = R.id.close_img_height_modify_bar_ivw;
      AppCompatImageView closeImgHeightModifyBarIvw = AppUtils.findChildViewById(id, rootView);
      if (closeImgHeightModifyBarIvw == null) {
        break missingId;
      }

      id = R.id.header_ivw;
      AppCompatImageView headerIvw = AppUtils.findChildViewById(id, rootView);
      if (headerIvw == null) {
        break missingId;
      }

      id = R.id.light_shadow_item_lly;
      LinearLayout lightShadowItemLly = AppUtils.findChildViewById(id, rootView);
      if (lightShadowItemLly == null) {
        break missingId;
      }

      id = R.id.light_shadow_vw;
      View lightShadowVw = AppUtils.findChildViewById(id, rootView);
      if (lightShadowVw == null) {
        break missingId;
      }

      id = R.id.main_img_height_item_lly;
      LinearLayout mainImgHeightItemLly = AppUtils.findChildViewById(id, rootView);
      if (mainImgHeightItemLly == null) {
        break missingId;
      }

      id = R.id.main_img_height_modify_bar;
      LinearLayout mainImgHeightModifyBar = AppUtils.findChildViewById(id, rootView);
      if (mainImgHeightModifyBar == null) {
        break missingId;
      }

      id = R.id.more_ivw;
      AppCompatImageView moreIvw = AppUtils.findChildViewById(id, rootView);
      if (moreIvw == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so it can never trigger the missing-view path.
      // A root that is not a coordinator layout throws ClassCastException here, before the seek
      // bar is looked up.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.seek_bar;
      DiscreteSeekBar seekBar = AppUtils.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shadow_item_lly;
      LinearLayout shadowItemLly = AppUtils.findChildViewById(id, rootView);
      if (shadowItemLly == null) {
        break missingId;
      }

      id = R.id.shadow_vw;
      View shadowVw = AppUtils.findChildViewById(id, rootView);
      if (shadowVw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ConstraintLayout wallpaper = AppUtils.findChildViewById(id, rootView);
      if (wallpaper == null) {
        break missingId;
      }

      // rootView and parent are passed as the same object, so the two fields alias one view.
      return new ActivityWallpaperBinding((CoordinatorLayout) rootView, bgColorItemLly,
          closeImgHeightModifyBarIvw, headerIvw, lightShadowItemLly, lightShadowVw,
          mainImgHeightItemLly, mainImgHeightModifyBar, moreIvw, parent, seekBar, shadowItemLly,
          shadowVw, title, wallpaper);
    }
    // For example, if the title lookup returned null, getResourceName gives the app package
    // followed by :id/title, and the message carries that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
