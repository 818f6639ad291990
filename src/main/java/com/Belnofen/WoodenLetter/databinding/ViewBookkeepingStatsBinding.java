/*
 * Wraps the bookkeeping statistics layout and exposes its root LinearLayout plus thirteen
 * children. These are a BookkeepingBarChartView, previous- and next-month image buttons, a budget
 * button, header and card containers, and text views for the month, budget title and status,
 * income, expense and net balance. inflate builds the tree from the statistics layout and hands it
 * to bind. bind finds each child in a fixed order and builds the binding only when all thirteen
 * are present; otherwise it throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBarChartView;

import app.util.AppUtils;

public final class ViewBookkeepingStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own chart view, so the layout must declare bar_chart_view as that class, or
   * bind's cast fails.
   */
  @NonNull
  public final BookkeepingBarChartView barChartView;

  /**
   * Both month buttons are typed as AppCompatImageView, so the layout's views with these IDs must
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView btnNextMonth;

  @NonNull
  public final AppCompatImageView btnPrevMonth;

  @NonNull
  public final LinearLayout btnStatsBudget;

  @NonNull
  public final LinearLayout layoutStatsHeader;

  /**
   * A container typed only as LinearLayout; bind does not look up any of its children.
   */
  @NonNull
  public final LinearLayout statsCategoryCards;

  @NonNull
  public final LinearLayout statsSummaryAmounts;

  @NonNull
  public final TextView tvStatsBudgetStatus;

  @NonNull
  public final TextView tvStatsBudgetTitle;

  @NonNull
  public final TextView tvStatsMonthDisplay;

  @NonNull
  public final TextView tvStatsNetBalance;

  @NonNull
  public final TextView tvStatsTotalExpense;

  @NonNull
  public final TextView tvStatsTotalIncome;

  private ViewBookkeepingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull BookkeepingBarChartView barChartView, @NonNull AppCompatImageView btnNextMonth,
      @NonNull AppCompatImageView btnPrevMonth, @NonNull LinearLayout btnStatsBudget,
      @NonNull LinearLayout layoutStatsHeader, @NonNull LinearLayout statsCategoryCards,
      @NonNull LinearLayout statsSummaryAmounts, @NonNull TextView tvStatsBudgetStatus,
      @NonNull TextView tvStatsBudgetTitle, @NonNull TextView tvStatsMonthDisplay,
      @NonNull TextView tvStatsNetBalance, @NonNull TextView tvStatsTotalExpense,
      @NonNull TextView tvStatsTotalIncome) {
    this.rootView = rootView;
    this.barChartView = barChartView;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.btnStatsBudget = btnStatsBudget;
    this.layoutStatsHeader = layoutStatsHeader;
    this.statsCategoryCards = statsCategoryCards;
    this.statsSummaryAmounts = statsSummaryAmounts;
    this.tvStatsBudgetStatus = tvStatsBudgetStatus;
    this.tvStatsBudgetTitle = tvStatsBudgetTitle;
    this.tvStatsMonthDisplay = tvStatsMonthDisplay;
    this.tvStatsNetBalance = tvStatsNetBalance;
    this.tvStatsTotalExpense = tvStatsTotalExpense;
    this.tvStatsTotalIncome = tvStatsTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookkeepingStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the statistics tree detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookkeepingStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the statistics root rather than the parent. The
    // parent only provides layout params, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.view_bookkeeping_stats, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookkeepingStatsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The chart is looked up first and the total-income text last. A failure exits this block with
    // id set to the failing ID, so code after the block runs only on a missing child. For example,
    // if every view up to tv_stats_month_display resolves and tv_stats_net_balance does not, the
    // message names tv_stats_net_balance and the later total-expense and total-income lookups
    // never run.
    missingId: {
      id = R.id.bar_chart_view;
      // If bar_chart_view exists but is a different view class, this cast throws
      // ClassCastException rather than the missing-view exception.
      BookkeepingBarChartView barChartView =
          (BookkeepingBarChartView) AppUtils.findChildViewById(id, rootView);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.btn_next_month;
      AppCompatImageView btnNextMonth = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btn_prev_month;
      AppCompatImageView btnPrevMonth = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.btn_stats_budget;
      LinearLayout btnStatsBudget = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (btnStatsBudget == null) {
        break missingId;
      }

      id = R.id.layout_stats_header;
      LinearLayout layoutStatsHeader = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (layoutStatsHeader == null) {
        break missingId;
      }

      id = R.id.stats_category_cards;
      LinearLayout statsCategoryCards = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (statsCategoryCards == null) {
        break missingId;
      }

      id = R.id.stats_summary_amounts;
      LinearLayout statsSummaryAmounts = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (statsSummaryAmounts == null) {
        break missingId;
      }

      id = R.id.tv_stats_budget_status;
      TextView tvStatsBudgetStatus = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsBudgetStatus == null) {
        break missingId;
      }

      id = R.id.tv_stats_budget_title;
      TextView tvStatsBudgetTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsBudgetTitle == null) {
        break missingId;
      }

      id = R.id.tv_stats_month_display;
      TextView tvStatsMonthDisplay = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsMonthDisplay == null) {
        break missingId;
      }

      id = R.id.tv_stats_net_balance;
      TextView tvStatsNetBalance = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsNetBalance == null) {
        break missingId;
      }

      id = R.id.tv_stats_total_expense;
      TextView tvStatsTotalExpense = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsTotalExpense == null) {
        break missingId;
      }

      id = R.id.tv_stats_total_income;
      TextView tvStatsTotalIncome = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvStatsTotalIncome == null) {
        break missingId;
      }

      // Reached only with all thirteen children non-null. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ViewBookkeepingStatsBinding((LinearLayout) rootView, barChartView, btnNextMonth,
          btnPrevMonth, btnStatsBudget, layoutStatsHeader, statsCategoryCards, statsSummaryAmounts,
          tvStatsBudgetStatus, tvStatsBudgetTitle, tvStatsMonthDisplay, tvStatsNetBalance,
          tvStatsTotalExpense, tvStatsTotalIncome);
    }
    // Converts the last attempted ID, which is the failed one, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
