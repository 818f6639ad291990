/*
 * Binds the coupon list layout's views, which include two RecyclerViews, a search card, a progress
 * bar and a toolbar, to typed fields. inflate creates the tree from the layout resource, may add
 * it to a given parent, then calls bind. bind looks up six children by id in field order and
 * either returns a fully filled holder or throws naming the first missing id. The root must be a
 * CoordinatorLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.MaterialToolbar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class FragmentTbCouponBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Plain View with no cast in bind, so any view class under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * recommend and recyclerView are separate RecyclerViews with distinct ids; each is looked up and
   * checked on its own.
   */
  @NonNull
  public final RecyclerView recommend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentTbCouponBinding(@NonNull CoordinatorLayout rootView, @NonNull View divider,
      @NonNull MaterialProgressBar progressBar, @NonNull RecyclerView recommend,
      @NonNull RecyclerView recyclerView, @NonNull CardView searchBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.progressBar = progressBar;
    this.recommend = recommend;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTbCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTbCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_tb_coupon, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTbCouponBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups run divider, progress_bar, recommend, recycler_view, search_bar, toolbar; if, say,
    // recommend is null, the break leaves id as R.id.recommend and the last three are skipped.
    missingId: {
      id = R.id.divider;
      View divider = AppUtils.findChildViewById(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recommend;
      RecyclerView recommend = (RecyclerView) AppUtils.findChildViewById(R.id.recommend, rootView);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      CardView searchBar = (CardView) AppUtils.findChildViewById(R.id.search_bar, rootView);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) AppUtils.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Every field is non-null at this point; the root cast throws ClassCastException if the
      // layout's root is another layout type.
      return new FragmentTbCouponBinding((CoordinatorLayout) rootView, divider, progressBar,
          recommend, recyclerView, searchBar, toolbar);
    }
    // getResourceName maps the saved integer id back to its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
