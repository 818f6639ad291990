package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import app.util.AppUtils;

/**
 * Holds direct references to the views of fragment_wallpaper_download. Every field is non-null
 * once an instance exists, because bind throws instead of building one with a view missing.
 */
public final class FragmentWallpaperDownloadBinding {

  private final CoordinatorLayout rootView;

  public final FloatingActionButton fab;

  public final ImageViewTouch image;

  public final Toolbar toolbar;

  private FragmentWallpaperDownloadBinding(CoordinatorLayout rootView, FloatingActionButton fab,
      ImageViewTouch image, Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.image = image;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater}. **/
  public static FragmentWallpaperDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater} into the specified {@link ViewGroup}. If {@code attachToRoot} is true, adds the inflated view as a child of {@code parent}. **/
  public static FragmentWallpaperDownloadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // false is passed even when attaching, because with true the inflater returns parent rather
    // than the layout root, and bind needs the root. parent must be non-null when attachToRoot is
    // true.
    View root = inflater.inflate(R.layout.fragment_wallpaper_download, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new instance. **/
  public static FragmentWallpaperDownloadBinding bind(View rootView) {
    int id;
    // id keeps the last id tried, so a break reports the first missing view in the order fab,
    // image, toolbar.
    missingId:
    {
      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) AppUtils.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.image;
      ImageViewTouch image = (ImageViewTouch) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentWallpaperDownloadBinding((CoordinatorLayout) rootView, fab, image,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
