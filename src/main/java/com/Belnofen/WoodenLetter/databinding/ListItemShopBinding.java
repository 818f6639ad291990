/*
 * Gives typed access to the six child views of the list_item_shop layout under its
 * ConstraintLayout root. These are a category label, a go button, a rounded image, info and name
 * text views, and an is_tmall label. inflate builds the tree and calls bind. bind finds each child
 * by id in field order and either returns a complete binding or throws for the first one it cannot
 * find. No state is shared between instances; each one wraps only the tree it was given.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.AppUtils;

public final class ListItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final MaterialButton go;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final TextView isTmall;

  @NonNull
  public final AppCompatTextView name;

  private ListItemShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull MaterialButton go,
      @NonNull RoundedImageView image, @NonNull AppCompatTextView info, @NonNull TextView isTmall,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.go = go;
    this.image = image;
    this.info = info;
    this.isTmall = isTmall;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root its layout params. Attachment is never left to
    // the inflater, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.list_item_shop, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ListItemShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each assignment to id comes before its lookup, so a null result breaks out with the right
    // id. If go is missing, the block exits at the second step with id equal to R.id.go, and
    // image, info, is_tmall and name are not searched.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.go;
      MaterialButton go = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (go == null) {
        break missingId;
      }

      id = R.id.image;
      // These casts throw ClassCastException when the id matches a view of another type.
      RoundedImageView image = (RoundedImageView) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (info == null) {
        break missingId;
      }

      id = R.id.is_tmall;
      TextView isTmall = (TextView) AppUtils.findChildViewById(id, rootView);
      if (isTmall == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // Requires the root of the layout to be a ConstraintLayout.
      return new ListItemShopBinding((ConstraintLayout) rootView, categoryName, go, image, info,
          isTmall, name);
    }
    // Only reached through a break; the missing id becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
