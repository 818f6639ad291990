/*
 * Wraps the list_item_tools layout so callers get its card, check box, icon, name text and tag
 * image as typed fields instead of repeated lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind resolves each child by id and either returns a fully populated
 * binding or throws, naming the first absent id. The root itself serves as the card field, so no
 * lookup is made for it.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.CircleImageView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.util.AppUtils;

public final class ListItemToolsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final MaterialCheckBox checkView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView tag;

  /**
   * Only bind calls this, and only after every child view was found, so no field is ever null.
   */
  private ListItemToolsBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull MaterialCheckBox checkView, @NonNull AppCompatImageView icon, @NonNull TextView name,
      @NonNull CircleImageView tag) {
    this.rootView = rootView;
    this.card = card;
    this.checkView = checkView;
    this.icon = icon;
    this.name = name;
    this.tag = tag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters and the call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_tools, parent, false);
    // When attachToParent is true, parent must be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToolsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken as the card by a plain cast, so a root that is not a CardView throws
      // ClassCastException before any child lookup.
      CardView card = (CardView) rootView;

      id = R.id.check_view;
      MaterialCheckBox checkView = (MaterialCheckBox) AppUtils.findChildViewById(R.id.check_view, rootView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(R.id.name, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag;
      CircleImageView tag = (CircleImageView) AppUtils.findChildViewById(R.id.tag, rootView);
      if (tag == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding's root and as card, so both fields refer to the
      // same object.
      return new ListItemToolsBinding((CardView) rootView, card, checkView, icon, name, tag);
    }
    // getResourceName turns the numeric id into its resource name; for example, if only the tag
    // lookup fails, id is left at R.id.tag and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
