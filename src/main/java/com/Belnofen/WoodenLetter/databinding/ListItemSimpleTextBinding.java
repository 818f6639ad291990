/*
 * Gives typed access to the single text view of the list_item_simple_text layout, under a
 * LinearLayout root. inflate builds the tree and passes the root to bind, which looks up the text
 * view and wraps it with the root.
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

import app.util.AppUtils;

public final class ListItemSimpleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ListItemSimpleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params, and attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.list_item_simple_text, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ListItemSimpleTextBinding bind(@NonNull View rootView) {

    // Holds the id being searched, so that after a break it names the missing view.
    int id;
    // With one child there is one exit: if text is missing, the block breaks with id equal to
    // R.id.text.
    missingId: {
      id = R.id.text;
      TextView text = (TextView) AppUtils.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemSimpleTextBinding((LinearLayout) rootView, text);
    }
    // Only reached through the break; the message carries the full resource name of the text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
