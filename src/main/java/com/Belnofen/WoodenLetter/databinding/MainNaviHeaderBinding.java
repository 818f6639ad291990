/*
 * Holds typed references to the views of the main_navi_header layout under a LinearLayout root:
 * account name text, an anchor view, avatar image, a background card, and a VIP icon with its own
 * card. inflate builds the tree and passes the root to bind. bind resolves the six children by id
 * in declaration order and constructs the binding only when each one is present; otherwise it
 * throws with the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.AppUtils;

public final class MainNaviHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  /**
   * Kept as a plain View with no cast, so any view type carrying the anchor id satisfies bind.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * bg and vipIconCard are both MaterialCardView and are told apart only by their ids, bg and
   * vip_icon_card.
   */
  @NonNull
  public final MaterialCardView bg;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final MaterialCardView vipIconCard;

  private MainNaviHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName,
      @NonNull View anchor, @NonNull ShapeableImageView avatar, @NonNull MaterialCardView bg,
      @NonNull AppCompatImageView vipIcon, @NonNull MaterialCardView vipIconCard) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.anchor = anchor;
    this.avatar = avatar;
    this.bg = bg;
    this.vipIcon = vipIcon;
    this.vipIconCard = vipIconCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the header root is left unattached and its layout parameters are
   * not resolved against a container.
   */
  @NonNull
  public static MainNaviHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNaviHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_navi_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNaviHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_name;
      TextView accountName = (TextView) AppUtils.findChildViewById(R.id.account_name, rootView);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.anchor;
      // The only lookup without a cast, matching the View-typed field; a null result still counts
      // as missing.
      View anchor = AppUtils.findChildViewById(R.id.anchor, rootView);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) AppUtils.findChildViewById(R.id.avatar, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      MaterialCardView bg = (MaterialCardView) AppUtils.findChildViewById(R.id.bg, rootView);
      if (bg == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      AppCompatImageView vipIcon = (AppCompatImageView) AppUtils.findChildViewById(R.id.vip_icon, rootView);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon_card;
      // This is the last lookup; if the header lacks only vip_icon_card, the five earlier views
      // are found and discarded and the exception names vip_icon_card.
      MaterialCardView vipIconCard = (MaterialCardView) AppUtils.findChildViewById(R.id.vip_icon_card, rootView);
      if (vipIconCard == null) {
        break missingId;
      }

      return new MainNaviHeaderBinding((LinearLayout) rootView, accountName, anchor, avatar, bg,
          vipIcon, vipIconCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name in the package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
