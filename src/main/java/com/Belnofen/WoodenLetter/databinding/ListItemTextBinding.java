/*
 * Binds the copy-button image and the text view of one inflated text row, giving callers typed
 * references. inflate builds the tree from the list_item_text layout and delegates to bind. bind
 * resolves btn_copy, then text, and stops at the first missing one with a NullPointerException
 * that names it; only a complete set reaches the private constructor. getRoot returns the
 * LinearLayout that heads the row.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final TextView text;

  private ListItemTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCopy,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_text, parent, false);
    // With attachToParent true the row is added as the parent's last child. Through the
    // one-argument overload parent is null and this branch is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Checks run in field order, so if both views are absent the error reports btn_copy, the first
    // one tried.
    missingId: {
      id = R.id.btn_copy;
      ImageView btnCopy = (ImageView) AppUtils.findChildViewById(R.id.btn_copy, rootView);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) AppUtils.findChildViewById(R.id.text, rootView);
      if (text == null) {
        break missingId;
      }

      return new ListItemTextBinding((LinearLayout) rootView, btnCopy, text);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. If the
    // id is unknown it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
