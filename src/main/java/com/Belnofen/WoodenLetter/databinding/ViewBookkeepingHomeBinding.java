/*
 * Binds a layout holding a back icon, a sync button, a calendar icon, two add-record buttons, two
 * LinearLayout panels, a record list, three tab labels and six text labels under a LinearLayout
 * root. Callers either inflate through one of the overloads or wrap an existing root with bind.
 * Either way, bind resolves all seventeen children in alphabetical ID order and returns a binding
 * only when none is null. The first missing child ends the lookups, and its resource name goes
 * into a NullPointerException, so no field of a returned binding ever holds null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public final class ViewBookkeepingHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialButton btnBookkeepingSync;

  @NonNull
  public final AppCompatImageView btnCalendarPick;

  @NonNull
  public final MaterialButton btnEmptyAddRecord;

  @NonNull
  public final MaterialButton btnHomeAddRecord;

  /**
   * Typed as LinearLayout because bind casts the looked-up view to this type, so the layout must
   * declare a LinearLayout, or a subclass of it, for this ID.
   */
  @NonNull
  public final LinearLayout layoutHomeEmpty;

  @NonNull
  public final LinearLayout layoutHomeHeader;

  @NonNull
  public final RecyclerView rvHomeRecords;

  @NonNull
  public final TextView tabAll;

  @NonNull
  public final TextView tabExpense;

  @NonNull
  public final TextView tabIncome;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvHomeEmptySubtitle;

  @NonNull
  public final TextView tvMonthExpenseAmount;

  @NonNull
  public final TextView tvTodayBalanceAmount;

  @NonNull
  public final TextView tvTodayExpenseAmount;

  @NonNull
  public final TextView tvTodayIncomeAmount;

  /**
   * Private: only bind calls it, after every argument has been checked non-null, which is what
   * makes the non-null annotations on the public fields hold.
   */
  private ViewBookkeepingHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull MaterialButton btnBookkeepingSync,
      @NonNull AppCompatImageView btnCalendarPick, @NonNull MaterialButton btnEmptyAddRecord,
      @NonNull MaterialButton btnHomeAddRecord, @NonNull LinearLayout layoutHomeEmpty,
      @NonNull LinearLayout layoutHomeHeader, @NonNull RecyclerView rvHomeRecords,
      @NonNull TextView tabAll, @NonNull TextView tabExpense, @NonNull TextView tabIncome,
      @NonNull TextView tvHeaderDate, @NonNull TextView tvHomeEmptySubtitle,
      @NonNull TextView tvMonthExpenseAmount, @NonNull TextView tvTodayBalanceAmount,
      @NonNull TextView tvTodayExpenseAmount, @NonNull TextView tvTodayIncomeAmount) {
    this.rootView = rootView;
    this.back = back;
    this.btnBookkeepingSync = btnBookkeepingSync;
    this.btnCalendarPick = btnCalendarPick;
    this.btnEmptyAddRecord = btnEmptyAddRecord;
    this.btnHomeAddRecord = btnHomeAddRecord;
    this.layoutHomeEmpty = layoutHomeEmpty;
    this.layoutHomeHeader = layoutHomeHeader;
    this.rvHomeRecords = rvHomeRecords;
    this.tabAll = tabAll;
    this.tabExpense = tabExpense;
    this.tabIncome = tabIncome;
    this.tvHeaderDate = tvHeaderDate;
    this.tvHomeEmptySubtitle = tvHomeEmptySubtitle;
    this.tvMonthExpenseAmount = tvMonthExpenseAmount;
    this.tvTodayBalanceAmount = tvTodayBalanceAmount;
    this.tvTodayExpenseAmount = tvTodayExpenseAmount;
    this.tvTodayIncomeAmount = tvTodayIncomeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookkeepingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookkeepingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater hands back the LinearLayout root instead of the
    // parent. bind casts that root, and the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.view_bookkeeping_home, parent, false);
    // A true flag requires a non-null parent. bind still receives the keypad root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookkeepingHomeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID of the lookup in progress, and a break leaves it on the first child that
    // came back null. For example, if tab_expense is missing, the nine lookups before it succeed,
    // tab_expense breaks out and is reported, and the seven later IDs are never tried.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_bookkeeping_sync;
      // Each cast is checked only at run time. If the view found under this ID is not a
      // MaterialButton, a ClassCastException is thrown instead of the missing-view error.
      MaterialButton btnBookkeepingSync = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnBookkeepingSync == null) {
        break missingId;
      }

      id = R.id.btn_calendar_pick;
      AppCompatImageView btnCalendarPick = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (btnCalendarPick == null) {
        break missingId;
      }

      id = R.id.btn_empty_add_record;
      MaterialButton btnEmptyAddRecord = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnEmptyAddRecord == null) {
        break missingId;
      }

      id = R.id.btn_home_add_record;
      MaterialButton btnHomeAddRecord = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnHomeAddRecord == null) {
        break missingId;
      }

      id = R.id.layout_home_empty;
      LinearLayout layoutHomeEmpty = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutHomeEmpty == null) {
        break missingId;
      }

      id = R.id.layout_home_header;
      LinearLayout layoutHomeHeader = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutHomeHeader == null) {
        break missingId;
      }

      id = R.id.rv_home_records;
      RecyclerView rvHomeRecords = (RecyclerView) AppUtils.findChildViewById(id, rootView);
      if (rvHomeRecords == null) {
        break missingId;
      }

      // The three tab labels are plain TextViews; bind only checks that each one exists, in the
      // order all, expense, income.
      id = R.id.tab_all;
      TextView tabAll = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tab_expense;
      TextView tabExpense = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tabExpense == null) {
        break missingId;
      }

      id = R.id.tab_income;
      TextView tabIncome = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tabIncome == null) {
        break missingId;
      }

      id = R.id.tv_header_date;
      TextView tvHeaderDate = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvHeaderDate == null) {
        break missingId;
      }

      id = R.id.tv_home_empty_subtitle;
      TextView tvHomeEmptySubtitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvHomeEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_month_expense_amount;
      TextView tvMonthExpenseAmount = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvMonthExpenseAmount == null) {
        break missingId;
      }

      id = R.id.tv_today_balance_amount;
      TextView tvTodayBalanceAmount = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTodayBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_today_expense_amount;
      TextView tvTodayExpenseAmount = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTodayExpenseAmount == null) {
        break missingId;
      }

      id = R.id.tv_today_income_amount;
      TextView tvTodayIncomeAmount = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvTodayIncomeAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seventeen lookups. A root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ViewBookkeepingHomeBinding((LinearLayout) rootView, back, btnBookkeepingSync,
          btnCalendarPick, btnEmptyAddRecord, btnHomeAddRecord, layoutHomeEmpty, layoutHomeHeader,
          rvHomeRecords, tabAll, tabExpense, tabIncome, tvHeaderDate, tvHomeEmptySubtitle,
          tvMonthExpenseAmount, tvTodayBalanceAmount, tvTodayExpenseAmount, tvTodayIncomeAmount);
    }
    // Only reached through a break with id set. getResourceName turns id into the
    // package:type/name string used as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
