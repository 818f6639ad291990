/*
 * Gives typed access to the icon, info and title views of the list_item_simple_info layout, with a
 * LinearLayout root. inflate creates the tree and passes the root to bind. bind finds the three
 * children by id and passes them into the private constructor, throwing on the first one missing.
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

public final class ListItemSimpleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private ListItemSimpleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView info, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimpleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimpleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets the root itself; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.list_item_simple_info, parent, false);
        // Needs a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ListItemSimpleInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go icon, info, title, and each sets id first. A missing info stops the block at the
    // second step with id equal to R.id.info.
    missingId: {
      id = R.id.icon;
      // A view with this id that is not an AppCompatImageView makes the cast throw
      // ClassCastException.
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) AppUtils.findChildViewById(id, rootView);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ListItemSimpleInfoBinding((LinearLayout) rootView, icon, info, title);
    }
    // Reached only by a break; the name of the missing id is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
