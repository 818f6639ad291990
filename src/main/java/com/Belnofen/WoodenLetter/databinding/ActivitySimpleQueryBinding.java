/*
 * Binds the activity_simple_query layout, whose root is a CoordinatorLayout, to typed fields for
 * three image views, an edit text, a fragment container and a MaterialProgressBar. Both inflate
 * overloads route through bind, which looks up six ids in a fixed order and throws
 * NullPointerException naming the first one not found. The coordinator field is not looked up but
 * taken from the root, so coordinator and getRoot return the same object.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class ActivitySimpleQueryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView clearText;

  /**
   * Same object as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final AppCompatImageView search;

  private ActivitySimpleQueryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView clearText,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatEditText editText,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull MaterialProgressBar progressBar, @NonNull AppCompatImageView search) {
    this.rootView = rootView;
    this.back = back;
    this.clearText = clearText;
    this.coordinator = coordinator;
    this.editText = editText;
    this.fragmentContainerView = fragmentContainerView;
    this.progressBar = progressBar;
    this.search = search;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; any parent
    // only lends layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_simple_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleQueryBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the message after a break names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_text;
      AppCompatImageView clearText = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (clearText == null) {
        break missingId;
      }

      // Casting the root here, between lookups, means a root that is not a CoordinatorLayout
      // throws ClassCastException after back and clear_text were found but before edit_text is
      // checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.edit_text;
      AppCompatEditText editText = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) AppUtils.findChildViewById(id, rootView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = (MaterialProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (search == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the cast at the coordinator step
      // already succeeded.
      return new ActivitySimpleQueryBinding((CoordinatorLayout) rootView, back, clearText, coordinator, editText,
          fragmentContainerView, progressBar, search);
    }
    // Example: if progress_bar is absent, id still holds R.id.progress_bar when the block is left,
    // so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
