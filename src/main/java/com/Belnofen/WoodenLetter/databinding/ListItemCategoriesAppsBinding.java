/*
 * Binds the list_item_categories_apps layout. Its ConstraintLayout root holds a title bar layout
 * with a chevron, a title and a tag, plus a divider view and a nested RecyclerView. The inflate
 * overloads create the layout and pass the root to bind. Bind resolves the six children in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws, naming the first
 * missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ListItemCategoriesAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevron;

  /**
   * Typed as a plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View line;

  /**
   * A nested list inside this item; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Private, so each instance comes from bind with all six children already confirmed non-null.
   */
  private ListItemCategoriesAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView tag, @NonNull TextView title,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tag = tag;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoriesAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoriesAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.list_item_categories_apps, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoriesAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the exception.
    int id;
    // Checked in the order chevron, line, recycler_view, tag, title, title_bar; for example, if
    // both tag and title_bar are missing, the message names tag.
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.line;
      View line = AppUtils.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      // The id is recycler_view, while the field is named recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException even after
      // all six lookups succeed.
      return new ListItemCategoriesAppsBinding((ConstraintLayout) rootView, chevron, line,
          recyclerView, tag, title, titleBar);
    }
    // Only a break from the block reaches here, so id is always the id of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
