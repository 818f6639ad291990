/*
 * Gives typed access to the chevron, icon and title views of the list_item_simple_text_icon
 * layout, with a LinearLayout root. inflate builds the tree and hands its root to bind. bind finds
 * the three children by id in order and creates the binding, or throws naming the first one
 * missing. It uses the same ids and fields as ListItemSimpleIconTextBigBinding but inflates a
 * different layout resource.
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

public final class ListItemSimpleTextIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chevronRightIvw;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private ListItemSimpleTextIconBinding(@NonNull LinearLayout rootView,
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
  public static ListItemSimpleTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimpleTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when a parent is given it only supplies layout params, and
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.list_item_simple_text_icon, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ListItemSimpleTextIconBinding bind(@NonNull View rootView) {

    // Holds the id of the current lookup, so after a break it names the missing view.
    int id;
    // Order is chevron_right_ivw, icon, title. If chevron_right_ivw is missing, the block exits at
    // the first step and the other two are never looked up.
    missingId: {
      id = R.id.chevron_right_ivw;
      // A view with this id of any class other than AppCompatImageView makes the cast throw
      // ClassCastException.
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

      // Requires the root of the layout to be a LinearLayout.
      return new ListItemSimpleTextIconBinding((LinearLayout) rootView, chevronRightIvw, icon,
          title);
    }
    // Gives the full resource name of the id left by the break for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
