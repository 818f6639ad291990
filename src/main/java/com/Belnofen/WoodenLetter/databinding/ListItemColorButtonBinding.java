/*
 * Binds the list_item_color_button layout, whose FrameLayout root holds a single CircleImageView
 * found by the id color. inflate builds the tree and optionally attaches it, then bind looks the
 * image up and throws a NullPointerException carrying the resource name when it is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.CircleImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemColorButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child reference; getRoot returns the enclosing FrameLayout, not this view.
   */
  @NonNull
  public final CircleImageView color;

  private ListItemColorButtonBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView color) {
    this.rootView = rootView;
    this.color = color;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemColorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemColorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps inflation the same for both
    // attach modes; attach true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_color_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemColorButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.color;
      CircleImageView color = AppUtils.findChildViewById(id, rootView);
      if (color == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new ListItemColorButtonBinding((FrameLayout) rootView, color);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
