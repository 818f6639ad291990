/*
 * Wraps one inflated list_item_garbage_category row and gives typed access to its root
 * ConstraintLayout and its three children: cateTvw, icon and nameTvw. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the children in a fixed order and
 * builds the instance through the private constructor, and it can also be called directly on a row
 * inflated elsewhere. All fields are final, so a binding keeps the views found when it was bound.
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

public final class ListItemGarbageCategoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cateTvw;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameTvw;

  /**
   * Private, so bind is the only way to create a binding, and bind passes views it has already
   * checked for null.
   */
  private ListItemGarbageCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cateTvw, @NonNull AppCompatImageView icon, @NonNull TextView nameTvw) {
    this.rootView = rootView;
    this.cateTvw = cateTvw;
    this.icon = icon;
    this.nameTvw = nameTvw;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGarbageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGarbageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can take layout params from it
    // without adding the row; adding is done separately below.
    View root = inflater.inflate(R.layout.list_item_garbage_category, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGarbageCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cate_tvw;
      TextView cateTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (cateTvw == null) {
        break missingId;
      }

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

      return new ListItemGarbageCategoryBinding((ConstraintLayout) rootView, cateTvw, icon,
          nameTvw);
    }
    // id still holds the lookup that broke out of the block. For example, if only icon is absent,
    // the message names R.id.icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
