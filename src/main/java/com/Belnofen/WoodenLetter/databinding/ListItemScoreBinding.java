/*
 * Maps the list_item_score layout onto fields: a MaterialCardView root holding two FrameLayouts
 * named add and minus, an AppCompatImageView and two TextViews. Both inflate overloads end in
 * bind. bind resolves the five ids in field order and returns the binding only when all exist,
 * otherwise throwing a NullPointerException with the first missing id's name. The instance keeps
 * these references and nothing else.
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

public final class ListItemScoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout add;

  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final FrameLayout minus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * Private. bind calls it once every child has been found non-null.
   */
  private ListItemScoreBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout add,
      @NonNull AppCompatImageView color, @NonNull FrameLayout minus, @NonNull TextView name,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.add = add;
    this.color = color;
    this.minus = minus;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. The returned card is
    // what bind receives, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.list_item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScoreBinding bind(@NonNull View rootView) {
    int id;
    // Order is add, color, minus, name, number. If add and color resolve but minus does not, the
    // break exits with id set to minus, and later ids are never checked.
    missingId: {
      id = R.id.add;
      FrameLayout add = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (add == null) {
        break missingId;
      }

      id = R.id.color;
      AppCompatImageView color = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (color == null) {
        break missingId;
      }

      id = R.id.minus;
      FrameLayout minus = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (minus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) AppUtils.findChildViewById(id, rootView);
      if (number == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView and each child to its declared type, so a layout
      // using other view types fails with a ClassCastException rather than the
      // NullPointerException below.
      return new ListItemScoreBinding((MaterialCardView) rootView, add, color, minus, name, number);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
