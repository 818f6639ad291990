/*
 * Binds the image, title, year label and year container of one inflated card row to typed final
 * fields. inflate builds list_item_today_in_history and forwards the root to bind. bind resolves
 * image, title, year and year_layout in order and throws a NullPointerException naming the first
 * one it cannot find. When all four exist, the private constructor stores them with the
 * MaterialCardView root that getRoot returns.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemTodayInHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  /**
   * year and yearLayout come from separate ids, so the label and its FrameLayout are looked up,
   * and can be missing, independently.
   */
  @NonNull
  public final FrameLayout yearLayout;

  private ListItemTodayInHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image, @NonNull TextView title, @NonNull TextView year,
      @NonNull FrameLayout yearLayout) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.year = year;
    this.yearLayout = yearLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_today_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTodayInHistoryBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so at the break id names the view that failed.
    // For example, a layout with image and title but no year reports year, and year_layout is
    // never searched.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) AppUtils.findChildViewById(R.id.image, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = (TextView) AppUtils.findChildViewById(R.id.year, rootView);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_layout;
      FrameLayout yearLayout = (FrameLayout) AppUtils.findChildViewById(R.id.year_layout, rootView);
      if (yearLayout == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed, which also fixes getRoot's
      // return type.
      return new ListItemTodayInHistoryBinding((MaterialCardView) rootView, image, title, year,
          yearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
