/*
 * Exposes the views of one list_item_icon_text_radio row: a LinearLayout root holding a
 * MaterialRadioButton checkView, an icon image and a name text. inflate creates the row, attaches
 * it only when asked, and passes the root to bind. bind fills each field by id in the order
 * checkView, icon, name. It either returns a complete binding or throws naming the first id not
 * found.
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

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.util.AppUtils;

public final class ListItemIconTextRadioBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton checkView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  private ListItemIconTextRadioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton checkView, @NonNull AppCompatImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIconTextRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIconTextRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the row get the parent's layout params but
    // leaves adding it to the caller or to the branch below.
    View root = inflater.inflate(R.layout.list_item_icon_text_radio, parent, false);
    if (attachToParent) {
      // Only taken on request; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIconTextRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.check_view;
      // checkView is cast to the Material radio button type, so the layout must use that class or
      // a subclass for this id.
      MaterialRadioButton checkView = (MaterialRadioButton) AppUtils.findChildViewById(id, rootView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ListItemIconTextRadioBinding((LinearLayout) rootView, checkView, icon, name);
    }
    // id holds whichever lookup failed, for example R.id.name when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
