/*
 * Gives typed access to the name label, start button and time label inside one inflated to-do
 * card. inflate builds list_item_todo, adds it to the parent if asked, and calls bind. bind
 * resolves name, start and time in that order, throws a NullPointerException naming the first
 * absent id, and otherwise builds the binding. getRoot returns the MaterialCardView at the top of
 * the tree.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

public final class ListItemTodoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton start;

  @NonNull
  public final TextView time;

  private ListItemTodoBinding(@NonNull MaterialCardView rootView, @NonNull TextView name,
      @NonNull MaterialButton start, @NonNull TextView time) {
    this.rootView = rootView;
    this.name = name;
    this.start = start;
    this.time = time;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTodoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Every field can be @NonNull because control reaches the constructor only after all three
    // lookups return non-null.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(R.id.name, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.start;
      // The start view must be a MaterialButton; a plain Button under that id fails the cast with
      // ClassCastException, not the missing-view error.
      MaterialButton start = (MaterialButton) AppUtils.findChildViewById(R.id.start, rootView);
      if (start == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) AppUtils.findChildViewById(R.id.time, rootView);
      if (time == null) {
        break missingId;
      }

      return new ListItemTodoBinding((MaterialCardView) rootView, name, start, time);
    }
    // The resource name is resolved only on failure, so a successful bind does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
