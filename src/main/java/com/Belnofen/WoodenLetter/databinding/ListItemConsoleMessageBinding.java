/*
 * Binds the list_item_console_message layout: a LinearLayout root with one TextView looked up by
 * the id text. inflate builds the tree, optionally attaches it, and calls bind, which throws a
 * NullPointerException naming text when that view is absent.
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

public final class ListItemConsoleMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ListItemConsoleMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConsoleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent from which to derive layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConsoleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_console_message, parent, false);
    // Needs a non-null parent; the parent passed to inflate above only shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConsoleMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = AppUtils.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout as the layout's top element.
      return new ListItemConsoleMessageBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
