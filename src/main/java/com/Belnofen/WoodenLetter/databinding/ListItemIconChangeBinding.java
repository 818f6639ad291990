/*
 * Binds one list_item_icon_change row and exposes its icon image, its radio button and its title
 * text, under a ConstraintLayout root. The two inflate overloads only inflate the layout and
 * optionally attach it, then defer to bind. bind looks up icon, radio and title in that order and
 * throws if one is absent, so a successfully returned binding has all three set. getRoot gives the
 * row view that the children belong to.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemIconChangeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatRadioButton radio;

  @NonNull
  public final TextView title;

  private ListItemIconChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatRadioButton radio,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.radio = radio;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIconChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without any parent; the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIconChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here, so attaching is controlled only by the attachToParent
    // flag below.
    View root = inflater.inflate(R.layout.list_item_icon_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIconChangeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.radio;
      // A child with this id that is not an AppCompatRadioButton makes the cast throw
      // ClassCastException rather than being reported as missing.
      AppCompatRadioButton radio = (AppCompatRadioButton) AppUtils.findChildViewById(id, rootView);
      if (radio == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; rootView itself must be a
      // ConstraintLayout or the cast throws.
      return new ListItemIconChangeBinding((ConstraintLayout) rootView, icon, radio, title);
    }
    // Lookup order decides what is reported. If both radio and title are absent, radio is checked
    // first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
