/*
 * Binds the card_number_picker layout: add and less image views, an icon, a RuleView ruler, and
 * title, unit and value texts under a LinearLayout root. Both inflate overloads funnel into bind,
 * which checks the seven children one by one in a fixed order. It either returns a complete,
 * unchanging holder or throws for the first absent id, and callers then read the public final
 * fields directly.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.zjun.widget.RuleView;

import app.util.AppUtils;

public final class CardNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Declared as a plain ImageView while add and icon are AppCompatImageView, so only ImageView
   * methods are available on it without a further cast.
   */
  @NonNull
  public final ImageView less;

  @NonNull
  public final RuleView rulerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  private CardNumberPickerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView add,
      @NonNull AppCompatImageView icon, @NonNull ImageView less, @NonNull RuleView rulerView,
      @NonNull TextView title, @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.add = add;
    this.icon = icon;
    this.less = less;
    this.rulerView = rulerView;
    this.title = title;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent, so no layout params from one, and nothing is
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_number_picker, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      AppCompatImageView add = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (add == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (less == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      // The RuleView cast fails with ClassCastException if the view under ruler_view is of any
      // other class.
      RuleView rulerView = (RuleView) AppUtils.findChildViewById(id, rootView);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) AppUtils.findChildViewById(id, rootView);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) AppUtils.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      // All seven children were found by this point; the root itself must be a LinearLayout or
      // this cast throws.
      return new CardNumberPickerBinding((LinearLayout) rootView, add, icon, less, rulerView, title,
          unit, value);
    }
    // If, say, add and icon are present but less is absent, id equals R.id.less here and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
