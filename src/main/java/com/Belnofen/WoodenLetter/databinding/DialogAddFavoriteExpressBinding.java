/*
 * Holds typed references to the order-number field, remark field and button of the
 * add-favorite-express dialog layout. A caller either calls one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or calls bind on a view it already has. bind looks
 * up each child id in a fixed order and then either returns a binding whose fields are all
 * non-null or throws, naming the first id whose lookup came back null. The fields are final, so a
 * binding keeps the same views for its whole life.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class DialogAddFavoriteExpressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final EditText inputOrderNumberEdtText;

  @NonNull
  public final EditText inputRemarkEdtText;

  /**
   * Private, so every instance comes from bind, which has already null-checked each view it passes
   * in.
   */
  private DialogAddFavoriteExpressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull EditText inputOrderNumberEdtText,
      @NonNull EditText inputRemarkEdtText) {
    this.rootView = rootView;
    this.button = button;
    this.inputOrderNumberEdtText = inputOrderNumberEdtText;
    this.inputRemarkEdtText = inputRemarkEdtText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFavoriteExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFavoriteExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view yet; attachToParent true needs a non-null parent, because addView is then
    // called on it directly.
    View root = inflater.inflate(R.layout.dialog_add_favorite_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFavoriteExpressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break out of this block leaves id holding the id
    // that failed.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.inputOrderNumberEdtText;
      EditText inputOrderNumberEdtText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (inputOrderNumberEdtText == null) {
        break missingId;
      }

      id = R.id.inputRemarkEdtText;
      EditText inputRemarkEdtText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (inputRemarkEdtText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAddFavoriteExpressBinding((LinearLayout) rootView, button,
          inputOrderNumberEdtText, inputRemarkEdtText);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/name
    // string, so a missing button gives a message ending in ":id/button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
