/*
 * Binds the list_item_bing_wallpaper layout: a ConstraintLayout root holding an info LinearLayout,
 * two text views and an image view. The inflate overloads build the layout and pass the root to
 * bind. Bind resolves the four children by id in a fixed order and constructs the binding only
 * when all are found. Otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemBingWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final AppCompatImageView wallpaper;

  /**
   * Private and unchecked; bind is the only caller and has already confirmed each view is
   * non-null.
   */
  private ListItemBingWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull TextView subTitle, @NonNull TextView summary,
      @NonNull AppCompatImageView wallpaper) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.subTitle = subTitle;
    this.summary = summary;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBingWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBingWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; the parent is consulted only for layout
    // parameters.
    View root = inflater.inflate(R.layout.list_item_bing_wallpaper, parent, false);
    // Calling with attachToParent true and no parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBingWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the exception.
    int id;
    // Lookups go info_layout, sub_title, summary, wallpaper; if summary and wallpaper were both
    // absent, the error would name summary.
    missingId: {
      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) AppUtils.findChildViewById(id, rootView);
      if (summary == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      AppCompatImageView wallpaper = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (wallpaper == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws here even if every
      // child was found.
      return new ListItemBingWallpaperBinding((ConstraintLayout) rootView, infoLayout, subTitle,
          summary, wallpaper);
    }
    // Only a break reaches this line, so id is the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
