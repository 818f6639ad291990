/*
 * Binds the activity_about_member layout, rooted in a NestedScrollView, to its two RecyclerView
 * children. inflate builds the views and forwards the root to bind, which finds recycler_view and
 * then thanks_view and throws a NullPointerException naming whichever is absent first.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ActivityAboutMemberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView thanksView;

  /**
   * Both list fields share the RecyclerView type, so only the argument order keeps recyclerView
   * and thanksView from being swapped.
   */
  private ActivityAboutMemberBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView thanksView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.thanksView = thanksView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMemberBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the code after the block can name the
    // missing view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.thanks_view;
      RecyclerView thanksView = AppUtils.findChildViewById(id, rootView);
      if (thanksView == null) {
        break missingId;
      }

      return new ActivityAboutMemberBinding((NestedScrollView) rootView, recyclerView, thanksView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
