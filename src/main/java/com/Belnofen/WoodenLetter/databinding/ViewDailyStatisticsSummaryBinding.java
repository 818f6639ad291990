package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import viewtools.ViewLookup;

/**
 * Binding for R.layout.view_daily_statistics_summary. Every field is resolved once in bind() and
 * stays non-null for the life of the instance.
 */
public final class ViewDailyStatisticsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final View legendEmpty;

  @NonNull
  public final View legendFull;

  @NonNull
  public final View legendLow;

  @NonNull
  public final View legendMid;

  @NonNull
  public final View legendToday;

  private ViewDailyStatisticsSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendar, @NonNull View legendEmpty, @NonNull View legendFull,
      @NonNull View legendLow, @NonNull View legendMid, @NonNull View legendToday) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.legendEmpty = legendEmpty;
    this.legendFull = legendFull;
    this.legendLow = legendLow;
    this.legendMid = legendMid;
    this.legendToday = legendToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind a new instance of ViewDailyStatisticsSummaryBinding to the given View.
   * The root View is returned but inflate() can also attach the root to an existing ViewGroup by
   * passing {@code true} for attachToRoot.
   *
   * @param view The root for the inflated hierarchy.
   *
   * @return A new instance of ViewDailyStatisticsSummaryBinding for the given View.
   */
  @NonNull
  public static ViewDailyStatisticsSummaryBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress, so when a lookup comes back null the thrown message
    // names that view. Views are checked in field order, and only the first missing one is
    // reported.
    int id;
    missingId: {
      // The cast throws ClassCastException, not the missing-view error, if the view with this id
      // is not a LinearLayout.
      id = R.id.calendar;
      LinearLayout calendar = (LinearLayout) ViewLookup.findChildViewById(id, view);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.legend_empty;
      View legendEmpty = ViewLookup.findChildViewById(id, view);
      if (legendEmpty == null) {
        break missingId;
      }

      id = R.id.legend_full;
      View legendFull = ViewLookup.findChildViewById(id, view);
      if (legendFull == null) {
        break missingId;
      }

      id = R.id.legend_low;
      View legendLow = ViewLookup.findChildViewById(id, view);
      if (legendLow == null) {
        break missingId;
      }

      id = R.id.legend_mid;
      View legendMid = ViewLookup.findChildViewById(id, view);
      if (legendMid == null) {
        break missingId;
      }

      id = R.id.legend_today;
      View legendToday = ViewLookup.findChildViewById(id, view);
      if (legendToday == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other root type fails here with
      // ClassCastException, after all six children were found.
      return new ViewDailyStatisticsSummaryBinding((LinearLayout) view, calendar, legendEmpty,
          legendFull, legendLow, legendMid, legendToday);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of ViewDailyStatisticsSummaryBinding from the given LayoutInflater.
   */
  @NonNull
  public static ViewDailyStatisticsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ViewDailyStatisticsSummaryBinding from the given LayoutInflater.
   *
   * @param parent Optional view to be the parent of the generated hierarchy (if attachToRoot is
   *     true), or else simply an object that provides a set of LayoutParams values for root of
   *     the returned hierarchy (if attachToRoot is false.)
   * @param attachToRoot Whether the inflated hierarchy should be attached to the parent parameter?
   * If false, parent is only used to create the correct subclass of LayoutParams for the root
   * view in the XML.
   * @return A new instance of ViewDailyStatisticsSummaryBinding for the inflated View.
   */
  @NonNull
  public static ViewDailyStatisticsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false and adding the view by hand lets parent supply
    // LayoutParams in both cases. A null parent with attachToRoot true throws at addView.
    View root = inflater.inflate(R.layout.view_daily_statistics_summary, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
