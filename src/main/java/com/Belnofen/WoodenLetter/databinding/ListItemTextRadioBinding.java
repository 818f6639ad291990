/*
 * Gives typed access to the MaterialRadioButton and the name label in one inflated single-choice
 * text row. Either inflate overload inflates list_item_text_radio and passes the root to bind.
 * bind resolves check_view, then name, and either constructs the binding or throws a
 * NullPointerException carrying the missing view's resource name. The fields are final and set
 * once, so a binding always refers to the tree it was built from.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.util.AppUtils;

public final class ListItemTextRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton checkView;

  @NonNull
  public final TextView name;

  private ListItemTextRadioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton checkView, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_text_radio, parent, false);
    // Adding the row here rather than through the inflater keeps the returned root the row itself.
    // With attachToRoot true, the inflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextRadioBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_view;
      // This id is shared with the checkbox row, but here the view must be a MaterialRadioButton.
      // Binding the other layout fails with ClassCastException.
      MaterialRadioButton checkView = (MaterialRadioButton) AppUtils.findChildViewById(R.id.check_view, rootView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(R.id.name, rootView);
      if (name == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout as the top element, matching getRoot's return type.
      return new ListItemTextRadioBinding((LinearLayout) rootView, checkView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
