/*
 * Wraps the views of the activity_search layout in one object: a CoordinatorLayout root and
 * thirteen required children. Among them are an AppCompatEditText, a ChipGroup, two RecyclerViews
 * and two LinearLayouts. inflate builds the tree detached and hands its root to bind. bind looks
 * each child up by id in field order, casts it to its widget type and throws a
 * NullPointerException naming the first id it cannot find. No public field holds the root; it is
 * reached only through getRoot.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;

public final class ActivitySearchBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView clearTvw;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ChipGroup hisChipGroup;

  @NonNull
  public final ConstraintLayout hisSearchLayout;

  @NonNull
  public final TextView hisTitleTvw;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout notFoundView;

  /**
   * Found by the id online_recycler_view, in a lookup separate from recyclerView below, so both
   * ids must be present for bind to succeed.
   */
  @NonNull
  public final RecyclerView onlineRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchEdtTxt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance exists only after bind has found every child. The arguments follow
   * field order.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView clearTvw, @NonNull LinearLayout emptyView,
      @NonNull FloatingActionButton fab, @NonNull ChipGroup hisChipGroup,
      @NonNull ConstraintLayout hisSearchLayout, @NonNull TextView hisTitleTvw,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout notFoundView,
      @NonNull RecyclerView onlineRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatEditText searchEdtTxt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clearTvw = clearTvw;
    this.emptyView = emptyView;
    this.fab = fab;
    this.hisChipGroup = hisChipGroup;
    this.hisSearchLayout = hisSearchLayout;
    this.hisTitleTvw = hisTitleTvw;
    this.icon = icon;
    this.notFoundView = notFoundView;
    this.onlineRecyclerView = onlineRecyclerView;
    this.recyclerView = recyclerView;
    this.searchEdtTxt = searchEdtTxt;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. addView below does that
    // when asked, so attachToParent set with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Thirteen lookups follow the same pattern: set id, find, cast, and break on null. The order
    // of these blocks therefore decides which id is reported when several are absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clear_tvw;
      TextView clearTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (clearTvw == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab;
      // The cast assumes the id names a FloatingActionButton. A view of another class under that
      // id throws ClassCastException instead of taking the missing-view path.
      FloatingActionButton fab = (FloatingActionButton) AppUtils.findChildViewById(id, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.his_chip_group;
      ChipGroup hisChipGroup = (ChipGroup) AppUtils.findChildViewById(id, rootView);
      if (hisChipGroup == null) {
        break missingId;
      }

      id = R.id.his_search_layout;
      ConstraintLayout hisSearchLayout = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
      if (hisSearchLayout == null) {
        break missingId;
      }

      id = R.id.his_title_tvw;
      TextView hisTitleTvw = (TextView) AppUtils.findChildViewById(id, rootView);
      if (hisTitleTvw == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.not_found_view;
      LinearLayout notFoundView = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (notFoundView == null) {
        break missingId;
      }

      id = R.id.online_recycler_view;
      RecyclerView onlineRecyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (onlineRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEdtTxt;
      AppCompatEditText searchEdtTxt = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (searchEdtTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only at this point, so a wrong root type surfaces as a ClassCastException
      // after all thirteen lookups succeed.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, appbar, clearTvw, emptyView,
          fab, hisChipGroup, hisSearchLayout, hisTitleTvw, icon, notFoundView, onlineRecyclerView,
          recyclerView, searchEdtTxt, toolbar);
    }
    // Reached only by a break. For example, if searchEdtTxt and toolbar are both absent, id was
    // last set to searchEdtTxt, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
