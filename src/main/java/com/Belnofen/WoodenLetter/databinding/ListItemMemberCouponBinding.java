/*
 * Binds the views of the coupon list item layout to typed fields, so callers reach a row's radio
 * button, texts and coupon view without repeated lookups. The inflate methods build the layout and
 * pass its root to bind. bind looks up each of the six child views by id and fails with a
 * NullPointerException naming the first one absent. The finished binding keeps the root
 * LinearLayout, which getRoot returns.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.Belnofen.WoodenLetter.R;

import yyydjk.com.library.CouponView;

public final class ListItemMemberCouponBinding {
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton checkView;

  @NonNull
  public final TextView couponOffersTitle;

  @NonNull
  public final TextView couponTime;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final TextView message;

  private ListItemMemberCouponBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton checkView, @NonNull TextView couponOffersTitle,
      @NonNull TextView couponTime, @NonNull TextView couponTitle, @NonNull CouponView couponView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.couponOffersTitle = couponOffersTitle;
    this.couponTime = couponTime;
    this.couponTitle = couponTitle;
    this.couponView = couponView;
    this.message = message;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMemberCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, and success
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.check_view;
      AppCompatRadioButton checkView = rootView.findViewById(R.id.check_view);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.couponOffersTitle;
      TextView couponOffersTitle = rootView.findViewById(R.id.couponOffersTitle);
      if (couponOffersTitle == null) {
        break missingId;
      }

      id = R.id.couponTime;
      TextView couponTime = rootView.findViewById(R.id.couponTime);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = rootView.findViewById(R.id.couponTitle);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.couponView;
      CouponView couponView = rootView.findViewById(R.id.couponView);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ListItemMemberCouponBinding((LinearLayout) rootView, checkView, couponOffersTitle,
          couponTime, couponTitle, couponView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, and the root is returned rather
    // than the parent. Attaching is done separately so that bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.list_item_member_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
