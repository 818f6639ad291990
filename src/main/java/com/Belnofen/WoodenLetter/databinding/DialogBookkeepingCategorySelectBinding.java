/*
 * Binds the bookkeeping category picker dialog: an "all" text view, a NestedScrollView, a type
 * switcher holding expense and income toggles, a close image, two RecyclerViews for common and
 * further categories, and a label above the second list. inflate inflates the layout and passes
 * its root to bind, which looks up all nine children in a fixed order and returns a binding only
 * when every one is found. The first null stops the lookups and turns into an exception that names
 * that view's id. Filling the lists and handling clicks is left to whoever holds the binding.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class DialogBookkeepingCategorySelectBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bkCategoryAll;

  /**
   * Exposed directly so callers can scroll or reset its position; the two lists are looked up from
   * the root, not from this view.
   */
  @NonNull
  public final NestedScrollView bkCategoryScroll;

  /**
   * Looked up alongside its expense and income children, which are bound as separate fields rather
   * than reached through this layout.
   */
  @NonNull
  public final LinearLayout bkCategoryTypeSwitcher;

  @NonNull
  public final AppCompatImageView btnCloseCatDialog;

  @NonNull
  public final TextView btnDialogTypeExpense;

  @NonNull
  public final TextView btnDialogTypeIncome;

  /**
   * Two lists are bound, one for common categories and one for the rest; the binding gives them no
   * adapter or layout manager, so callers must set both before items show.
   */
  @NonNull
  public final RecyclerView rvDialogCommonCategories;

  @NonNull
  public final RecyclerView rvDialogMoreCategories;

  @NonNull
  public final TextView tvMoreCategoryLabel;

  /**
   * Private; only bind creates instances, after the nine null checks.
   */
  private DialogBookkeepingCategorySelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bkCategoryAll, @NonNull NestedScrollView bkCategoryScroll,
      @NonNull LinearLayout bkCategoryTypeSwitcher, @NonNull AppCompatImageView btnCloseCatDialog,
      @NonNull TextView btnDialogTypeExpense, @NonNull TextView btnDialogTypeIncome,
      @NonNull RecyclerView rvDialogCommonCategories,
      @NonNull RecyclerView rvDialogMoreCategories, @NonNull TextView tvMoreCategoryLabel) {
    this.rootView = rootView;
    this.bkCategoryAll = bkCategoryAll;
    this.bkCategoryScroll = bkCategoryScroll;
    this.bkCategoryTypeSwitcher = bkCategoryTypeSwitcher;
    this.btnCloseCatDialog = btnCloseCatDialog;
    this.btnDialogTypeExpense = btnDialogTypeExpense;
    this.btnDialogTypeIncome = btnDialogTypeIncome;
    this.rvDialogCommonCategories = rvDialogCommonCategories;
    this.rvDialogMoreCategories = rvDialogMoreCategories;
    this.tvMoreCategoryLabel = tvMoreCategoryLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookkeepingCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookkeepingCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the addView below runs only when requested; attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_bookkeeping_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookkeepingCategorySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow declaration order from bk_category_all to tv_more_category_label; if
      // several views are absent, only the first in this order is reported.
      id = R.id.bk_category_all;
      TextView bkCategoryAll = (TextView) AppUtils.findChildViewById(id, rootView);
      if (bkCategoryAll == null) {
        break missingId;
      }

      id = R.id.bk_category_scroll;
      NestedScrollView bkCategoryScroll = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (bkCategoryScroll == null) {
        break missingId;
      }

      id = R.id.bk_category_type_switcher;
      LinearLayout bkCategoryTypeSwitcher = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (bkCategoryTypeSwitcher == null) {
        break missingId;
      }

      // An AppCompatImageView, not a Button; any click handling has to be set on this field.
      id = R.id.btn_close_cat_dialog;
      AppCompatImageView btnCloseCatDialog = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (btnCloseCatDialog == null) {
        break missingId;
      }

      id = R.id.btn_dialog_type_expense;
      TextView btnDialogTypeExpense = (TextView) AppUtils.findChildViewById(id, rootView);
      if (btnDialogTypeExpense == null) {
        break missingId;
      }

      id = R.id.btn_dialog_type_income;
      TextView btnDialogTypeIncome = (TextView) AppUtils.findChildViewById(id, rootView);
      if (btnDialogTypeIncome == null) {
        break missingId;
      }

      id = R.id.rv_dialog_common_categories;
      RecyclerView rvDialogCommonCategories = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvDialogCommonCategories == null) {
        break missingId;
      }

      id = R.id.rv_dialog_more_categories;
      RecyclerView rvDialogMoreCategories = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvDialogMoreCategories == null) {
        break missingId;
      }

      id = R.id.tv_more_category_label;
      TextView tvMoreCategoryLabel = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvMoreCategoryLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // though every child was found.
      return new DialogBookkeepingCategorySelectBinding((LinearLayout) rootView, bkCategoryAll,
          bkCategoryScroll, bkCategoryTypeSwitcher, btnCloseCatDialog, btnDialogTypeExpense,
          btnDialogTypeIncome, rvDialogCommonCategories, rvDialogMoreCategories,
          tvMoreCategoryLabel);
    }
    // Reached only by a break, so id is the failed lookup, for example
    // ":id/rv_dialog_more_categories" at the end of the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
