package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.Belnofen.WoodenLetter.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class ActivityQueryBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatImageView clearText;

  /**
   * Holds the same object that getRoot returns, because bind casts the root view rather than
   * finding a child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayoutCompat editTextLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView title;

  private ActivityQueryBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView clearText, @NonNull CoordinatorLayout coordinator,
      @NonNull EditText editText, @NonNull LinearLayoutCompat editTextLayout,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull MaterialProgressBar progressBar, @NonNull AppCompatImageView search,
      @NonNull LinearLayout searchBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.clearText = clearText;
    this.coordinator = coordinator;
    this.editText = editText;
    this.editTextLayout = editTextLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.progressBar = progressBar;
    this.search = search;
    this.searchBar = searchBar;
    this.title = title;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, then calling addView only when asked, keeps the parent's layout params
    // applied even when the view is not attached; a true flag with a null parent cannot be
    // attached.
    View root = inflater.inflate(R.layout.activity_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if back and clear_text
    // exist but edit_text does not, no later view is checked and the error names edit_text.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_text;
      AppCompatImageView clearText = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (clearText == null) {
        break missingId;
      }

      // No id is set for this step because it is a cast, not a lookup; a root that is not a
      // CoordinatorLayout throws ClassCastException here instead of the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.edit_text;
      EditText editText = (EditText) AppUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      LinearLayoutCompat editTextLayout = (LinearLayoutCompat) AppUtils.findChildViewById(id, rootView);
      if (editTextLayout == null) {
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

      id = R.id.search_bar;
      LinearLayout searchBar = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and coordinator end up as
      // one object.
      return new ActivityQueryBinding((CoordinatorLayout) rootView, back, clearText, coordinator,
          editText, editTextLayout, fragmentContainerView, progressBar, search, searchBar, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
