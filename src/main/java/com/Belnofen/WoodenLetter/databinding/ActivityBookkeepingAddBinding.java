/*
 * Wraps the activity_bookkeeping_add layout in final, typed references to twenty views found by
 * id, plus the root itself, so callers reach each view through a field instead of repeated
 * lookups. Callers either call inflate, which inflates the layout and passes the new root to bind,
 * or call bind on a view tree they already hold. bind resolves the ids one after another, casts
 * each result to its declared type and passes everything to the private constructor. An instance
 * therefore exists only when every view was found. The first absent id ends binding with a
 * NullPointerException that names that id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingKeypadView;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class ActivityBookkeepingAddBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot, while rootAddLayout holds
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bkEntryCurrency;

  @NonNull
  public final View bkEntryCursor;

  @NonNull
  public final View bkEntryDividerAmount;

  @NonNull
  public final View bkEntryDividerCategory;

  @NonNull
  public final View bkEntryDividerNote;

  @NonNull
  public final LinearLayout bkEntryKeyboardPanel;

  @NonNull
  public final AppCompatImageView btnCloseAdd;

  @NonNull
  public final MaterialButton btnSaveRecord;

  @NonNull
  public final LinearLayout btnSelectDate;

  @NonNull
  public final TextView btnTypeExpense;

  @NonNull
  public final TextView btnTypeIncome;

  @NonNull
  public final EditText etRemarkInput;

  /**
   * The app's own keypad class; the cast in bind succeeds only if the view under keypad_view is
   * this class or a subclass.
   */
  @NonNull
  public final BookkeepingKeypadView keypadView;

  @NonNull
  public final FrameLayout layoutAddHeader;

  @NonNull
  public final ConstraintLayout layoutAmountClickable;

  /**
   * Same object as rootView: bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout rootAddLayout;

  @NonNull
  public final RecyclerView rvCategoryGrid;

  @NonNull
  public final NestedScrollView scrollAddContainer;

  @NonNull
  public final LinearLayout segSwitcher;

  @NonNull
  public final AppCompatTextView tvAmountDisplay;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * Private so that instances come only from bind, which passes it views that are already
   * null-checked; the constructor itself just stores references and checks nothing.
   */
  private ActivityBookkeepingAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bkEntryCurrency, @NonNull View bkEntryCursor,
      @NonNull View bkEntryDividerAmount, @NonNull View bkEntryDividerCategory,
      @NonNull View bkEntryDividerNote, @NonNull LinearLayout bkEntryKeyboardPanel,
      @NonNull AppCompatImageView btnCloseAdd, @NonNull MaterialButton btnSaveRecord,
      @NonNull LinearLayout btnSelectDate, @NonNull TextView btnTypeExpense,
      @NonNull TextView btnTypeIncome, @NonNull EditText etRemarkInput,
      @NonNull BookkeepingKeypadView keypadView, @NonNull FrameLayout layoutAddHeader,
      @NonNull ConstraintLayout layoutAmountClickable, @NonNull LinearLayout rootAddLayout,
      @NonNull RecyclerView rvCategoryGrid, @NonNull NestedScrollView scrollAddContainer,
      @NonNull LinearLayout segSwitcher, @NonNull AppCompatTextView tvAmountDisplay,
      @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
    this.bkEntryCurrency = bkEntryCurrency;
    this.bkEntryCursor = bkEntryCursor;
    this.bkEntryDividerAmount = bkEntryDividerAmount;
    this.bkEntryDividerCategory = bkEntryDividerCategory;
    this.bkEntryDividerNote = bkEntryDividerNote;
    this.bkEntryKeyboardPanel = bkEntryKeyboardPanel;
    this.btnCloseAdd = btnCloseAdd;
    this.btnSaveRecord = btnSaveRecord;
    this.btnSelectDate = btnSelectDate;
    this.btnTypeExpense = btnTypeExpense;
    this.btnTypeIncome = btnTypeIncome;
    this.etRemarkInput = etRemarkInput;
    this.keypadView = keypadView;
    this.layoutAddHeader = layoutAddHeader;
    this.layoutAmountClickable = layoutAmountClickable;
    this.rootAddLayout = rootAddLayout;
    this.rvCategoryGrid = rvCategoryGrid;
    this.scrollAddContainer = scrollAddContainer;
    this.segSwitcher = segSwitcher;
    this.tvAmountDisplay = tvAmountDisplay;
    this.tvSelectedDate = tvSelectedDate;
  }

  /**
   * Returns the top of the tree that every field was found in, for example to hand to
   * setContentView.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the root gets no layout params from a parent container.
   */
  @NonNull
  public static ActivityBookkeepingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookkeepingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, which is what bind needs; a non-null parent still lets it build layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_bookkeeping_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookkeepingAddBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Labeled block: every break jumps past the return to the throw below, so a missing view skips
    // construction entirely.
    missingId: {
      id = R.id.bk_entry_currency;
      // Each cast assumes the view under this id has the declared class; a view of another class
      // throws ClassCastException here instead of the missing-view error.
      TextView bkEntryCurrency = (TextView) AppUtils.findChildViewById(id, rootView);
      if (bkEntryCurrency == null) {
        break missingId;
      }

      id = R.id.bk_entry_cursor;
      View bkEntryCursor = AppUtils.findChildViewById(id, rootView);
      if (bkEntryCursor == null) {
        break missingId;
      }

      id = R.id.bk_entry_divider_amount;
      View bkEntryDividerAmount = AppUtils.findChildViewById(id, rootView);
      if (bkEntryDividerAmount == null) {
        break missingId;
      }

      id = R.id.bk_entry_divider_category;
      View bkEntryDividerCategory = AppUtils.findChildViewById(id, rootView);
      if (bkEntryDividerCategory == null) {
        break missingId;
      }

      id = R.id.bk_entry_divider_note;
      View bkEntryDividerNote = AppUtils.findChildViewById(id, rootView);
      if (bkEntryDividerNote == null) {
        break missingId;
      }

      id = R.id.bk_entry_keyboard_panel;
      LinearLayout bkEntryKeyboardPanel = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (bkEntryKeyboardPanel == null) {
        break missingId;
      }

      id = R.id.btn_close_add;
      AppCompatImageView btnCloseAdd = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (btnCloseAdd == null) {
        break missingId;
      }

      id = R.id.btn_save_record;
      MaterialButton btnSaveRecord = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnSaveRecord == null) {
        break missingId;
      }

      id = R.id.btn_select_date;
      LinearLayout btnSelectDate = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.btn_type_expense;
      TextView btnTypeExpense = (TextView) AppUtils.findChildViewById(id, rootView);
      if (btnTypeExpense == null) {
        break missingId;
      }

      id = R.id.btn_type_income;
      TextView btnTypeIncome = (TextView) AppUtils.findChildViewById(id, rootView);
      if (btnTypeIncome == null) {
        break missingId;
      }

      id = R.id.et_remark_input;
      EditText etRemarkInput = (EditText) AppUtils.findChildViewById(id, rootView);
      if (etRemarkInput == null) {
        break missingId;
      }

      id = R.id.keypad_view;
      BookkeepingKeypadView keypadView = (BookkeepingKeypadView) AppUtils.findChildViewById(id, rootView);
      if (keypadView == null) {
        break missingId;
      }

      id = R.id.layout_add_header;
      FrameLayout layoutAddHeader = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutAddHeader == null) {
        break missingId;
      }

      id = R.id.layout_amount_clickable;
      ConstraintLayout layoutAmountClickable = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutAmountClickable == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the root itself becomes rootAddLayout, so it can
      // never be reported missing, but a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout rootAddLayout = (LinearLayout) rootView;

      id = R.id.rv_category_grid;
      RecyclerView rvCategoryGrid = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvCategoryGrid == null) {
        break missingId;
      }

      id = R.id.scroll_add_container;
      NestedScrollView scrollAddContainer = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (scrollAddContainer == null) {
        break missingId;
      }

      id = R.id.seg_switcher;
      LinearLayout segSwitcher = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (segSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_amount_display;
      AppCompatTextView tvAmountDisplay = (AppCompatTextView) AppUtils.findChildViewById(id, rootView);
      if (tvAmountDisplay == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the root is cast again for the private
      // field, so rootView and rootAddLayout refer to the same view.
      return new ActivityBookkeepingAddBinding((LinearLayout) rootView, bkEntryCurrency,
          bkEntryCursor, bkEntryDividerAmount, bkEntryDividerCategory, bkEntryDividerNote,
          bkEntryKeyboardPanel, btnCloseAdd, btnSaveRecord, btnSelectDate, btnTypeExpense,
          btnTypeIncome, etRemarkInput, keypadView, layoutAddHeader, layoutAmountClickable,
          rootAddLayout, rvCategoryGrid, scrollAddContainer, segSwitcher, tvAmountDisplay,
          tvSelectedDate);
    }
    // Example: if only bk_entry_cursor is absent, the currency lookup passes, id becomes
    // R.id.bk_entry_cursor, the null check breaks, and getResourceName gives a name of the form
    // package:id/bk_entry_cursor. Only this first absent id is reported, because checking stops
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; the message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
