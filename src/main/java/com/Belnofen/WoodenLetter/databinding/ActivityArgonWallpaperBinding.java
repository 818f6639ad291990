/*
 * Wraps the activity_argon_wallpaper layout, whose root must be a CoordinatorLayout, in twelve
 * typed final fields. inflate creates the tree and calls bind. bind resolves each ID in a fixed
 * order and builds the object only if none is missing. The first absent view ends binding with a
 * NullPointerException carrying its resource name, so every field of a returned instance is
 * non-null.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.makeramen.roundedimageview.RoundedImageView;

import util.ViewFinder;

public final class ActivityArgonWallpaperBinding implements ViewBinding {
  /**
   * Private root reference, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout argonBlurItemLly;

  @NonNull
  public final LinearLayout argonMainImgItemLly;

  @NonNull
  public final LinearLayout argonShadowItemLly;

  @NonNull
  public final AppCompatImageView bgIvw;

  @NonNull
  public final AppCompatImageView headerBottomShadowIvw;

  @NonNull
  public final LinearLayout headerImgGroup;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the view under header_ivw in
   * the layout must be of that class for the cast in bind to succeed.
   */
  @NonNull
  public final RoundedImageView headerIvw;

  @NonNull
  public final AppCompatImageView headerTopShadowIvw;

  @NonNull
  public final AppCompatImageView moreIvw;

  @NonNull
  public final AppCompatImageView statusBarShadow;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout wallpaper;

  /**
   * Only bind calls this, once all twelve lookups have succeeded.
   */
  private ActivityArgonWallpaperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout argonBlurItemLly, @NonNull LinearLayout argonMainImgItemLly,
      @NonNull LinearLayout argonShadowItemLly, @NonNull AppCompatImageView bgIvw,
      @NonNull AppCompatImageView headerBottomShadowIvw, @NonNull LinearLayout headerImgGroup,
      @NonNull RoundedImageView headerIvw, @NonNull AppCompatImageView headerTopShadowIvw,
      @NonNull AppCompatImageView moreIvw, @NonNull AppCompatImageView statusBarShadow,
      @NonNull TextView title, @NonNull ConstraintLayout wallpaper) {
    this.rootView = rootView;
    this.argonBlurItemLly = argonBlurItemLly;
    this.argonMainImgItemLly = argonMainImgItemLly;
    this.argonShadowItemLly = argonShadowItemLly;
    this.bgIvw = bgIvw;
    this.headerBottomShadowIvw = headerBottomShadowIvw;
    this.headerImgGroup = headerImgGroup;
    this.headerIvw = headerIvw;
    this.headerTopShadowIvw = headerTopShadowIvw;
    this.moreIvw = moreIvw;
    this.statusBarShadow = statusBarShadow;
    this.title = title;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArgonWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArgonWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done separately
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_argon_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArgonWallpaperBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that it names the failing view once control leaves the block.
    int id;
    // A null lookup breaks straight to the error path below; the return at the end is reached only
    // when all twelve views exist.
    missingId: {
      id = R.id.argon_blur_item_lly;
      LinearLayout argonBlurItemLly = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (argonBlurItemLly == null) {
        break missingId;
      }

      id = R.id.argon_main_img_item_lly;
      LinearLayout argonMainImgItemLly = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (argonMainImgItemLly == null) {
        break missingId;
      }

      id = R.id.argon_shadow_item_lly;
      LinearLayout argonShadowItemLly = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (argonShadowItemLly == null) {
        break missingId;
      }

      id = R.id.bg_ivw;
      AppCompatImageView bgIvw = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (bgIvw == null) {
        break missingId;
      }

      id = R.id.header_bottom_shadow_ivw;
      AppCompatImageView headerBottomShadowIvw = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (headerBottomShadowIvw == null) {
        break missingId;
      }

      id = R.id.header_img_group;
      LinearLayout headerImgGroup = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (headerImgGroup == null) {
        break missingId;
      }

      id = R.id.header_ivw;
      RoundedImageView headerIvw = (RoundedImageView) ViewFinder.findChildViewById(id, rootView);
      if (headerIvw == null) {
        break missingId;
      }

      id = R.id.header_top_shadow_ivw;
      AppCompatImageView headerTopShadowIvw = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (headerTopShadowIvw == null) {
        break missingId;
      }

      // R.id.more_ivw is also looked up by ActivityAppManagerBinding; each binding resolves it
      // against its own rootView.
      id = R.id.more_ivw;
      AppCompatImageView moreIvw = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (moreIvw == null) {
        break missingId;
      }

      id = R.id.status_bar_shadow;
      AppCompatImageView statusBarShadow = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (statusBarShadow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ConstraintLayout wallpaper = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (wallpaper == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new ActivityArgonWallpaperBinding((CoordinatorLayout) rootView, argonBlurItemLly,
          argonMainImgItemLly, argonShadowItemLly, bgIvw, headerBottomShadowIvw, headerImgGroup,
          headerIvw, headerTopShadowIvw, moreIvw, statusBarShadow, title, wallpaper);
    }
    // Example: if header_img_group is missing, the four lookups before it succeed and id is left
    // at R.id.header_img_group, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
