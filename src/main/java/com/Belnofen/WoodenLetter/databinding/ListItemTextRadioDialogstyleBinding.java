/*
 * Exposes the MaterialRadioButton and the name label of one inflated dialog-style radio row as
 * typed final fields. It matches the plain radio-row binding field for field but inflates
 * list_item_text_radio_dialogstyle, so the two layouts can be styled differently while sharing
 * ids. inflate creates the tree and forwards it to bind, which checks check_view, then name, and
 * throws on the first absent view. Otherwise the private constructor stores all three references.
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

public final class ListItemTextRadioDialogstyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton checkView;

  @NonNull
  public final TextView name;

  /**
   * The constructor is private so every instance passes through bind's lookups, which ensure no
   * argument is null.
   */
  private ListItemTextRadioDialogstyleBinding(@NonNull LinearLayout rootView,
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
  public static ListItemTextRadioDialogstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextRadioDialogstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout id is the only link between the binding and its XML; the lookups in bind depend
    // on that layout's ids.
    View root = inflater.inflate(R.layout.list_item_text_radio_dialogstyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextRadioDialogstyleBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_view;
      MaterialRadioButton checkView = (MaterialRadioButton) AppUtils.findChildViewById(R.id.check_view, rootView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(R.id.name, rootView);
      if (name == null) {
        break missingId;
      }

      return new ListItemTextRadioDialogstyleBinding((LinearLayout) rootView, checkView, name);
    }
    // The only way to reach this line is through a break, so id is always the resource id that
    // failed. For example, a layout lacking name yields a message ending in that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
