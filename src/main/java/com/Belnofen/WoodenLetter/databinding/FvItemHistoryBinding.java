/*
 * Wraps the fv_item_history layout so that code filling the row reaches its three image views and
 * four text views through typed fields. inflate creates the LinearLayout root and hands it to
 * bind. bind resolves each child by ID in a fixed order and builds the instance only when all
 * seven are found; otherwise it throws, naming the first missing ID.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Fields are set once, in the private constructor, and bind is the only code that calls it.
 */
public final class FvItemHistoryBinding {

  private final LinearLayout rootView;

  public final ImageView btnDelete;

  public final ImageView btnFavorite;

  public final ImageView ivThumb;

  public final TextView tvExpr;

  public final TextView tvMode;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * Three ImageViews are followed by four TextViews, so passing two same-typed arguments in the
   * wrong order would compile silently; the order must match the call in bind.
   */
  private FvItemHistoryBinding(LinearLayout rootView, ImageView btnDelete, ImageView btnFavorite,
      ImageView ivThumb, TextView tvExpr, TextView tvMode, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnFavorite = btnFavorite;
    this.ivThumb = ivThumb;
    this.tvExpr = tvExpr;
    this.tvMode = tvMode;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater}. **/
  public static FvItemHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate a new instance of layout from a {@link LayoutInflater} into the specified {@link ViewGroup}. If {@code attachToRoot} is true, adds the inflated view as a child of {@code parent}. **/
  public static FvItemHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // Inflating with false returns the row's own root for bind. When attachToRoot is true, the
    // parent is added to by hand and must not be null.
    View root = inflater.inflate(R.layout.fv_item_history, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given {@code View} to a new instance. **/
  public static FvItemHistoryBinding bind(View rootView) {
    int id;
    // A missing child breaks out here with id left at that child's ID. For example, if tv_mode is
    // absent, btn_delete through tv_expr have already been found, and the message names tv_mode.
    missingId:
    {
      id = R.id.btn_delete;
      ImageView btnDelete = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageView btnFavorite = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_expr;
      TextView tvExpr = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvExpr == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new FvItemHistoryBinding((LinearLayout) rootView, btnDelete, btnFavorite, ivThumb,
          tvExpr, tvMode, tvTime, tvTitle);
    }
    // This line is reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
