/*
 * Gives typed access to the chevron, icon and title views of the list_item_simple_icon_text_big
 * layout, with a LinearLayout root. inflate builds the tree from that layout and hands its root to
 * bind. bind resolves the three children by id and builds the binding, or throws on the first one
 * missing. It uses the same view ids as ListItemSimpleTextIconBinding but inflates a different
 * layout.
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

public final class ListItemSimpleIconTextBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chevronRightIvw;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private ListItemSimpleIconTextBigBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chevronRightIvw, @NonNull AppCompatImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chevronRightIvw = chevronRightIvw;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimpleIconTextBigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimpleIconTextBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only shapes the layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.list_item_simple_icon_text_big, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ListItemSimpleIconTextBigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is chevron_right_ivw, icon, title. For instance, if only title is absent, the
    // first two succeed and the block exits with id equal to R.id.title.
    missingId: {
      id = R.id.chevron_right_ivw;
      AppCompatImageView chevronRightIvw = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (chevronRightIvw == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The top element of this layout must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ListItemSimpleIconTextBigBinding((LinearLayout) rootView, chevronRightIvw, icon,
          title);
    }
    // Gives the full resource name of the id left by the break, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
