/*
 * Binds the fragment_notify_self layout, whose root is a CoordinatorLayout. The layout also
 * contains an app bar, a toolbar, a scroll view, two edit texts, an image, a button and a card.
 * bind looks up eight child ids in turn and reuses the root itself for the coordinator field. It
 * creates the binding only if none of them is missing; otherwise it throws, naming the first
 * absent id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class FragmentNotifySelfBinding {
  /**
   * Same object as coordinator: both fields refer to the root view that bind received.
   */
  private final CoordinatorLayout rootView;

  public final CardView actionAdd;

  public final AppBarLayout appbar;

  public final MaterialButton button;

  /**
   * Not looked up by id; bind assigns the root itself, so coordinator and getRoot() return the
   * same instance.
   */
  public final CoordinatorLayout coordinator;

  public final AppCompatEditText editText;

  public final AppCompatImageView image;

  public final AppCompatEditText nameEditText;

  public final NestedScrollView scrollView;

  public final Toolbar toolbar;

  private FragmentNotifySelfBinding(CoordinatorLayout rootView,
      CardView actionAdd, AppBarLayout appbar, MaterialButton button,
      CoordinatorLayout coordinator, AppCompatEditText editText,
      AppCompatImageView image, AppCompatEditText nameEditText,
      NestedScrollView scrollView, Toolbar toolbar) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.appbar = appbar;
    this.button = button;
    this.coordinator = coordinator;
    this.editText = editText;
    this.image = image;
    this.nameEditText = nameEditText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentNotifySelfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true; it is also used during inflation to
   * generate the root's layout params.
   */
  public static FragmentNotifySelfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the CoordinatorLayout itself, then added to parent by
    // hand when requested.
    View root = inflater.inflate(R.layout.fragment_notify_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotifySelfBinding bind(View rootView) {
    int id;
    // Any break below leaves id set to the lookup that failed and jumps to the throw after this
    // block.
    missingId: {
      id = R.id.action_add;
      CardView actionAdd = (CardView) AppUtils.findChildViewById(id, rootView);
      if (actionAdd == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) AppUtils.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      // Cast without a null check because rootView is the view being bound; a root of another type
      // throws ClassCastException here, before the remaining ids are looked up.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.edit_text;
      AppCompatEditText editText = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      AppCompatEditText nameEditText = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root instance.
      return new FragmentNotifySelfBinding((CoordinatorLayout) rootView, actionAdd, appbar, button,
          coordinator, editText, image, nameEditText, scrollView, toolbar);
    }
    // Resolves the failed id to its resource name for the message; only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
