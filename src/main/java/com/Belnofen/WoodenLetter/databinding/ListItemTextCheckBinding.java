/*
 * Holds typed references to the MaterialCheckBox and the name label of one inflated checkable text
 * row. The inflate overloads create the tree from list_item_text_check and pass it to bind. bind
 * looks up check_view and then name, throws a NullPointerException naming the first id it cannot
 * find, and builds the binding only when both exist.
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
import com.google.android.material.checkbox.MaterialCheckBox;

import app.util.AppUtils;

public final class ListItemTextCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkView;

  @NonNull
  public final TextView name;

  private ListItemTextCheckBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkView, @NonNull TextView name) {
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
  public static ListItemTextCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to generate LayoutParams from, so the root's layout_
    // attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_text_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextCheckBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_view;
      // The cast requires the check_view child to be a MaterialCheckBox or a subclass. A plain
      // CheckBox under that id raises ClassCastException rather than the missing-view error.
      MaterialCheckBox checkView = (MaterialCheckBox) AppUtils.findChildViewById(R.id.check_view, rootView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(R.id.name, rootView);
      if (name == null) {
        break missingId;
      }

      // Control reaches this line only when both lookups returned non-null, which keeps the
      // @NonNull promise on every field.
      return new ListItemTextCheckBinding((LinearLayout) rootView, checkView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
