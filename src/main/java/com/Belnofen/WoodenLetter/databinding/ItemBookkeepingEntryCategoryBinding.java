/*
 * Binds R.layout.item_bookkeeping_entry_category: a FrameLayout root with two AppCompatImageViews,
 * one plain View and one TextView found by ID. Both inflate overloads inflate the view unattached,
 * add it to the parent only on request, and pass the root to bind. bind checks the four IDs in a
 * fixed order. It returns a binding with every field non-null, or throws a NullPointerException
 * naming the first ID that is absent.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemBookkeepingEntryCategoryBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type; bind casts the root accordingly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bkEntryCategoryCheck;

  /**
   * Declared as plain View, so any view class at bk_entry_category_selection is accepted and its
   * lookup involves no cast.
   */
  @NonNull
  public final View bkEntryCategorySelection;

  @NonNull
  public final AppCompatImageView ivCategoryIcon;

  @NonNull
  public final TextView tvCategoryName;

  private ItemBookkeepingEntryCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bkEntryCategoryCheck,
      @NonNull View bkEntryCategorySelection, @NonNull AppCompatImageView ivCategoryIcon,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.bkEntryCategoryCheck = bkEntryCategoryCheck;
    this.bkEntryCategorySelection = bkEntryCategorySelection;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookkeepingEntryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the addView below is the only attach step. It requires a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemBookkeepingEntryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookkeeping_entry_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookkeepingEntryCategoryBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if bk_entry_category_check and bk_entry_category_selection are found but
    // iv_category_icon is not, id equals R.id.iv_category_icon at the throw. tv_category_name is
    // never searched.
    missingId: {
      id = R.id.bk_entry_category_check;
      // A view at this ID that is not an AppCompatImageView raises ClassCastException rather than
      // the missing-ID exception.
      AppCompatImageView bkEntryCategoryCheck = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (bkEntryCategoryCheck == null) {
        break missingId;
      }

      id = R.id.bk_entry_category_selection;
      View bkEntryCategorySelection = AppUtils.findChildViewById(id, rootView);
      if (bkEntryCategorySelection == null) {
        break missingId;
      }

      id = R.id.iv_category_icon;
      AppCompatImageView ivCategoryIcon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a FrameLayout, even when all
      // four children were found.
      return new ItemBookkeepingEntryCategoryBinding((FrameLayout) rootView, bkEntryCategoryCheck,
          bkEntryCategorySelection, ivCategoryIcon, tvCategoryName);
    }
    // getResourceName expands the integer ID still held in id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
