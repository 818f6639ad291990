/*
 * Wraps list_item_ocr_history, whose root is a ConstraintLayout holding an icon image view and the
 * TextViews name_tvw and path_tvw. inflate produces the view and passes it to bind, and bind can
 * also be applied to an existing root. Each child is found by id in order, and the first one
 * missing aborts construction with an exception naming it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemOcrHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameTvw;

  @NonNull
  public final TextView pathTvw;

  private ListItemOcrHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView nameTvw, @NonNull TextView pathTvw) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameTvw = nameTvw;
    this.pathTvw = pathTvw;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * With no parent, the returned root is left detached and without parent layout params.
   */
  @NonNull
  public static ListItemOcrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOcrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; attaching, if asked, happens
    // afterwards.
    View root = inflater.inflate(R.layout.list_item_ocr_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOcrHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Checked in the order icon, name_tvw, path_tvw; only the first missing one is reported.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_tvw;
      TextView nameTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (nameTvw == null) {
        break missingId;
      }

      id = R.id.path_tvw;
      TextView pathTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (pathTvw == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ListItemOcrHistoryBinding((ConstraintLayout) rootView, icon, nameTvw, pathTvw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
