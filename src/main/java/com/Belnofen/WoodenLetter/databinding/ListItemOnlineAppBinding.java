/*
 * Binds list_item_online_app: a LinearLayout root with an icon image view, TextViews description,
 * tag and title, and a RelativeLayout title_layout. inflate creates the view without attaching it,
 * adds it to the parent if asked, then calls bind. bind resolves the five children by id in a
 * fixed order. When all are found it builds the holder, and otherwise it throws naming the first
 * missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemOnlineAppBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ListItemOnlineAppBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull AppCompatImageView icon, @NonNull TextView tag, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.tag = tag;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ListItemOnlineAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Set attachToParent only with a non-null parent; the view is added with addView after
   * inflation.
   */
  @NonNull
  public static ListItemOnlineAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_online_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOnlineAppBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // The order is description, icon, tag, title, title_layout; if tag and title are both missing,
    // the error names tag.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) AppUtils.findChildViewById(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if title_layout is a different
      // view type.
      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) AppUtils.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      // Every field is non-null here, and the root must be a LinearLayout.
      return new ListItemOnlineAppBinding((LinearLayout) rootView, description, icon, tag, title,
          titleLayout);
    }
    // id holds the failing lookup, so for a missing title the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
