/*
 * Gives typed access to the icon and name views of the list_item_share layout, whose root is a
 * LinearLayout. inflate builds the tree and passes the root to bind. bind resolves the image view,
 * then the text view, and wraps them with the root.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appIconIvw;

  @NonNull
  public final TextView appNameTvw;

  private ListItemShareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appIconIvw, @NonNull TextView appNameTvw) {
    this.rootView = rootView;
    this.appIconIvw = appIconIvw;
    this.appNameTvw = appNameTvw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in all cases; a non-null parent only supplies layout params, and
    // attachment is handled by the next step.
    View root = inflater.inflate(R.layout.list_item_share, parent, false);
        // If attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ListItemShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only two lookups: a missing app_icon_ivw breaks out with its id before app_name_tvw is
    // tried.
    missingId: {
      id = R.id.app_icon_ivw;
      AppCompatImageView appIconIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (appIconIvw == null) {
        break missingId;
      }

      id = R.id.app_name_tvw;
      TextView appNameTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (appNameTvw == null) {
        break missingId;
      }

      // Throws ClassCastException if the top element of the layout is not a LinearLayout.
      return new ListItemShareBinding((LinearLayout) rootView, appIconIvw, appNameTvw);
    }
    // Turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
