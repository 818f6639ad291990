/*
 * Binds the list_item_big_keybord layout, whose root is itself the only bound view, a TextView.
 * The inflate overloads create it, and bind wraps the root with no child lookups, so there is no
 * missing-id path.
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

public final class ListItemBigKeybordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView numTvw;

  /**
   * Both arguments are the same TextView, since bind passes the root for each.
   */
  private ListItemBigKeybordBinding(@NonNull TextView rootView, @NonNull TextView numTvw) {
    this.rootView = rootView;
    this.numTvw = numTvw;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBigKeybordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBigKeybordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the TextView root that bind casts.
    View root = inflater.inflate(R.layout.list_item_big_keybord, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBigKeybordBinding bind(@NonNull View rootView) {
    // The only check here is for a null root, because no child lookup could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as numTvw; if the root is not a TextView, this cast throws a
    // ClassCastException.
    TextView numTvw = (TextView) rootView;

    return new ListItemBigKeybordBinding((TextView) rootView, numTvw);
  }
}
