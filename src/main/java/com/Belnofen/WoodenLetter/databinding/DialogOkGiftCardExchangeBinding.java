/*
 * Gives typed access to the card, icon, ok button and three text views of the
 * dialog_ok_gift_card_exchange layout, whose root is a ConstraintLayout. Callers inflate through
 * either inflate method or bind an existing view. bind resolves the six ids in field order and
 * constructs the object only when none is null. A missing id ends in a NullPointerException
 * carrying that id's resource name, and a view of the wrong class ends in a ClassCastException at
 * its cast.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class DialogOkGiftCardExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView durationTvw;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameTvw;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance exists only after bind has found all six views.
   */
  private DialogOkGiftCardExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextView durationTvw,
      @NonNull AppCompatImageView icon, @NonNull TextView nameTvw, @NonNull MaterialButton okBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.durationTvw = durationTvw;
    this.icon = icon;
    this.nameTvw = nameTvw;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkGiftCardExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkGiftCardExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent set the root's layout params without
    // attaching it. attachToParent true then adds the root, and a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_ok_gift_card_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkGiftCardExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Views found before a failed lookup are dropped; no partial binding is returned.
    missingId: {
      id = R.id.card;
      MaterialCardView card = (MaterialCardView) AppUtils.findChildView(id, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.duration_tvw;
      TextView durationTvw = (TextView) AppUtils.findChildView(id, rootView);
      if (durationTvw == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildView(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_tvw;
      TextView nameTvw = (TextView) AppUtils.findChildView(id, rootView);
      if (nameTvw == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = (MaterialButton) AppUtils.findChildView(id, rootView);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildView(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new DialogOkGiftCardExchangeBinding((ConstraintLayout) rootView, card, durationTvw,
          icon, nameTvw, okBtn, title);
    }
    // Example: with card and duration_tvw present but icon absent, id is R.id.icon. The exception
    // text is the prefix plus that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
