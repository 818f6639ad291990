/*
 * Binds the categories screen, whose root is a NestedScrollView, to five required children: three
 * linear layouts, an expand image and the recycler list. The view comes from inflate or from the
 * caller's own view passed to bind. bind looks up each id in a fixed order and stops at the first
 * one missing, naming it in the exception.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import views.ViewFinder;

public final class FragmentCategoriesBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout allToolsLly;

  @NonNull
  public final LinearLayout colorPointDescription;

  @NonNull
  public final AppCompatImageView expand;

  @NonNull
  public final LinearLayout memberLly;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCategoriesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout allToolsLly, @NonNull LinearLayout colorPointDescription,
      @NonNull AppCompatImageView expand, @NonNull LinearLayout memberLly,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allToolsLly = allToolsLly;
    this.colorPointDescription = colorPointDescription;
    this.expand = expand;
    this.memberLly = memberLly;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // id is declared before the block, so the id of the failing lookup is still readable after the
    // break.
    int id;
    missingId: {
      id = R.id.all_tools_lly;
      LinearLayout allToolsLly = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (allToolsLly == null) {
        break missingId;
      }

      id = R.id.color_point_description;
      LinearLayout colorPointDescription = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (colorPointDescription == null) {
        break missingId;
      }

      id = R.id.expand;
      // The layout must declare this view as an AppCompatImageView or a subclass, or this cast
      // throws.
      AppCompatImageView expand = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (expand == null) {
        break missingId;
      }

      id = R.id.member_lly;
      LinearLayout memberLly = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (memberLly == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned views, and the root cast requires
      // a NestedScrollView root.
      return new FragmentCategoriesBinding((NestedScrollView) rootView, allToolsLly,
          colorPointDescription, expand, memberLly, recyclerView);
    }
    // For example, if member_lly is missing, id was last set to R.id.member_lly. The message names
    // that resource, and recycler_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
