/*
 * Gathers the views of the list_item_apk layout into one object, so callers reach its seven child
 * views through final fields instead of repeated lookups. Either inflate overload builds the
 * layout and passes its root to bind. Bind looks up each child by id in a fixed order and creates
 * the instance only once every child is found. Otherwise it throws and names the first missing
 * child. The references never change after construction, so a binding can be held and reused for
 * as long as its root view lives.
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

/**
 * Instances come only from bind, which both inflate overloads end in, because the constructor is
 * private.
 */
public final class ListItemApkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameTvw;

  @NonNull
  public final TextView appVerTvw;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView moreIvw;

  @NonNull
  public final LinearLayout nameGroup;

  @NonNull
  public final TextView pathTvw;

  @NonNull
  public final View recyclerViewItemSelectedMask;

  /**
   * Takes views that bind has already found and checks nothing itself, so the non-null promise on
   * every field rests on bind.
   */
  private ListItemApkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameTvw,
      @NonNull TextView appVerTvw, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView moreIvw, @NonNull LinearLayout nameGroup,
      @NonNull TextView pathTvw, @NonNull View recyclerViewItemSelectedMask) {
    this.rootView = rootView;
    this.appNameTvw = appNameTvw;
    this.appVerTvw = appVerTvw;
    this.icon = icon;
    this.moreIvw = moreIvw;
    this.nameGroup = nameGroup;
    this.pathTvw = pathTvw;
    this.recyclerViewItemSelectedMask = recyclerViewItemSelectedMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root; the parent still supplies layout parameters, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.list_item_apk, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the exception.
    int id;
    // The first child that comes back null ends the block, leaving id set to that child; for
    // example, if both app_ver_tvw and icon are missing, the message names app_ver_tvw, since
    // lookups stop at the first failure.
    missingId: {
      id = R.id.app_name_tvw;
      TextView appNameTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (appNameTvw == null) {
        break missingId;
      }

      id = R.id.app_ver_tvw;
      TextView appVerTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (appVerTvw == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more_ivw;
      AppCompatImageView moreIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (moreIvw == null) {
        break missingId;
      }

      id = R.id.name_group;
      LinearLayout nameGroup = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.path_tvw;
      TextView pathTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (pathTvw == null) {
        break missingId;
      }

      id = R.id.recyclerViewItemSelectedMask;
      View recyclerViewItemSelectedMask = AppUtils.findChildViewById(id, rootView);
      if (recyclerViewItemSelectedMask == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException even when all seven children were found.
      return new ListItemApkBinding((ConstraintLayout) rootView, appNameTvw, appVerTvw, icon,
          moreIvw, nameGroup, pathTvw, recyclerViewItemSelectedMask);
    }
    // Reached only through a break, so id always holds the missing child's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
