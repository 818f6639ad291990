/*
 * Wraps one inflated history list item whose root is a material card, keeping typed references to
 * its two image views and eight text views. The inflate overloads build the view tree without
 * attaching it, add it to the parent if asked, and then hand it to bind. bind looks up each child
 * by ID in a fixed order and stops at the first one it cannot find, throwing an exception that
 * names that ID. cardHistoryItem and the root are the same object, so both accessors and that
 * field all point at one card.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

/** A view binding representing the view list_item_mbti_history.xml. */
public final class ListItemMbtiHistoryBinding {
  /** The view tree root. */
  private final MaterialCardView rootView;

  public final ImageView btnDeleteHistory;

  /** The root card view itself. */
  public final MaterialCardView cardHistoryItem;

  public final ImageView ivHistoryMbeIcon;

  public final TextView tvDimEi;

  public final TextView tvDimJp;

  public final TextView tvDimSn;

  public final TextView tvDimTf;

  public final TextView tvHistoryCode;

  public final TextView tvHistoryDate;

  public final TextView tvHistoryName;

  public final TextView tvHistoryTagline;

  /**
   * Private, so instances come only from bind, and only after every child lookup has returned a
   * view.
   */
  private ListItemMbtiHistoryBinding(MaterialCardView rootView,
      ImageView btnDeleteHistory, MaterialCardView cardHistoryItem,
      ImageView ivHistoryMbeIcon, TextView tvDimEi, TextView tvDimJp,
      TextView tvDimSn, TextView tvDimTf, TextView tvHistoryCode,
      TextView tvHistoryDate, TextView tvHistoryName,
      TextView tvHistoryTagline) {
    this.rootView = rootView;
    this.btnDeleteHistory = btnDeleteHistory;
    this.cardHistoryItem = cardHistoryItem;
    this.ivHistoryMbeIcon = ivHistoryMbeIcon;
    this.tvDimEi = tvDimEi;
    this.tvDimJp = tvDimJp;
    this.tvDimSn = tvDimSn;
    this.tvDimTf = tvDimTf;
    this.tvHistoryCode = tvHistoryCode;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryName = tvHistoryName;
    this.tvHistoryTagline = tvHistoryTagline;
  }

  /** Returns the root view. */
  public View getRoot() {
    // Delegates to the typed accessor, so both getters always return the same root object.
    return getRootView();
  }

  /** Returns the root view with its concrete type. */
  public MaterialCardView getRootView() {
    return rootView;
  }

  /** Inflates the layout and returns a new instance of the binding. */
  public static ListItemMbtiHistoryBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the returned item's root is detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to the parent, and returns a new instance of the
   * binding.
   */
  public static ListItemMbtiHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, because attaching
    // during inflation would return the parent rather than the item root that bind needs. When
    // attachToParent is true, parent must be non-null.
    View view = inflater.inflate(R.layout.list_item_mbti_history, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Collects hierarchy views and returns a new instance of the binding. */
  public static ListItemMbtiHistoryBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id holds the view that failed. For
    // example, if tv_dim_jp is absent, id stays R.id.tv_dim_jp, the later lookups are skipped, and
    // the exception names that view.
    missingId: {
      id = R.id.btn_delete_history;
      ImageView btnDeleteHistory =
          (ImageView) AppUtils.findChildViewById(R.id.btn_delete_history, rootView);
      if (btnDeleteHistory == null) {
        break missingId;
      }

      // The card field needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the layout's root is not a MaterialCardView.
      MaterialCardView cardHistoryItem = (MaterialCardView) rootView;

      id = R.id.iv_history_mbe_icon;
      ImageView ivHistoryMbeIcon =
          (ImageView) AppUtils.findChildViewById(R.id.iv_history_mbe_icon, rootView);
      if (ivHistoryMbeIcon == null) {
        break missingId;
      }

      id = R.id.tv_dim_ei;
      TextView tvDimEi = (TextView) AppUtils.findChildViewById(R.id.tv_dim_ei, rootView);
      if (tvDimEi == null) {
        break missingId;
      }

      id = R.id.tv_dim_jp;
      TextView tvDimJp = (TextView) AppUtils.findChildViewById(R.id.tv_dim_jp, rootView);
      if (tvDimJp == null) {
        break missingId;
      }

      id = R.id.tv_dim_sn;
      TextView tvDimSn = (TextView) AppUtils.findChildViewById(R.id.tv_dim_sn, rootView);
      if (tvDimSn == null) {
        break missingId;
      }

      id = R.id.tv_dim_tf;
      TextView tvDimTf = (TextView) AppUtils.findChildViewById(R.id.tv_dim_tf, rootView);
      if (tvDimTf == null) {
        break missingId;
      }

      id = R.id.tv_history_code;
      TextView tvHistoryCode =
          (TextView) AppUtils.findChildViewById(R.id.tv_history_code, rootView);
      if (tvHistoryCode == null) {
        break missingId;
      }

      id = R.id.tv_history_date;
      TextView tvHistoryDate =
          (TextView) AppUtils.findChildViewById(R.id.tv_history_date, rootView);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_history_name;
      TextView tvHistoryName =
          (TextView) AppUtils.findChildViewById(R.id.tv_history_name, rootView);
      if (tvHistoryName == null) {
        break missingId;
      }

      id = R.id.tv_history_tagline;
      TextView tvHistoryTagline =
          (TextView) AppUtils.findChildViewById(R.id.tv_history_tagline, rootView);
      if (tvHistoryTagline == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardHistoryItem.
      return new ListItemMbtiHistoryBinding((MaterialCardView) rootView, btnDeleteHistory,
          cardHistoryItem, ivHistoryMbeIcon, tvDimEi, tvDimJp, tvDimSn, tvDimTf, tvHistoryCode,
          tvHistoryDate, tvHistoryName, tvHistoryTagline);
    }
    // Reached only through a break. It converts the numeric ID into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
