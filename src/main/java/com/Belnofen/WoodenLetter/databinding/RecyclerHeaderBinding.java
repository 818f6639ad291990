/*
 * Wraps a layout whose root is itself a single TextView. There are no children to look up, so bind
 * only checks and casts the view it is given.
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

public final class RecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RecyclerHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated TextView rather than the
    // parent; adding it to the parent happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.recycler_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeaderBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the non-null annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;

    return new RecyclerHeaderBinding(view);
  }
}
