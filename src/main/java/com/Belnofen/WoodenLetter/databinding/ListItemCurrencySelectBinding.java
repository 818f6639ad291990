/*
 * Binds the list_item_currency_select layout, a LinearLayout root with a code text, a flag text
 * and a name text. inflate builds the tree and calls bind. bind looks up code, flag and name in
 * that order, and either returns a holder with all three or throws a NullPointerException naming
 * the first missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemCurrencySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  /**
   * The flag is an AppCompatTextView, not an image, so any content for it goes through TextView
   * methods.
   */
  @NonNull
  public final AppCompatTextView flag;

  @NonNull
  public final TextView name;

  private ListItemCurrencySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull AppCompatTextView flag, @NonNull TextView name) {
    this.rootView = rootView;
    this.code = code;
    this.flag = flag;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCurrencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_currency_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCurrencySelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, with code present and flag absent, id is R.id.flag at the break, and the
    // message reports flag even if name is also missing.
    missingId: {
      id = R.id.code;
      TextView code = AppUtils.findChildViewById(id, rootView);
      if (code == null) {
        break missingId;
      }

      id = R.id.flag;
      AppCompatTextView flag = AppUtils.findChildViewById(id, rootView);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = AppUtils.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ListItemCurrencySelectBinding((LinearLayout) rootView, code, flag, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
