/*
 * Wraps the daily date-strip layout and exposes its root LinearLayout, an arrow image, a
 * DailyDateRecyclerView for days, text views for month, title and today, and two LinearLayouts for
 * a panel and a toggle. inflate builds the tree from the date-strip layout and delegates to bind.
 * bind resolves all seven children in a fixed order before constructing the binding, and throws on
 * the first one it cannot find.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.DailyDateRecyclerView;

import app.util.AppUtils;

public final class ViewDailyDateStripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dateArrow;

  /**
   * Typed as the app's DailyDateRecyclerView, so the layout's date_days view must be that class
   * for bind's cast to succeed.
   */
  @NonNull
  public final DailyDateRecyclerView dateDays;

  @NonNull
  public final TextView dateMonth;

  @NonNull
  public final LinearLayout datePanel;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateToday;

  @NonNull
  public final LinearLayout dateToggle;

  private ViewDailyDateStripBinding(@NonNull LinearLayout rootView, @NonNull ImageView dateArrow,
      @NonNull DailyDateRecyclerView dateDays, @NonNull TextView dateMonth,
      @NonNull LinearLayout datePanel, @NonNull TextView dateTitle, @NonNull TextView dateToday,
      @NonNull LinearLayout dateToggle) {
    this.rootView = rootView;
    this.dateArrow = dateArrow;
    this.dateDays = dateDays;
    this.dateMonth = dateMonth;
    this.datePanel = datePanel;
    this.dateTitle = dateTitle;
    this.dateToday = dateToday;
    this.dateToggle = dateToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyDateStripBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false yields a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyDateStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the strip's root rather than the parent;
    // attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.view_daily_date_strip, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent works only with attachToParent
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyDateStripBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Order of lookups is arrow, days, month, panel, title, today, toggle. If both date_title and
    // date_toggle are absent, the exception names date_title, because the block is left at the
    // first failure.
    missingId: {
      id = R.id.date_arrow;
      ImageView dateArrow = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (dateArrow == null) {
        break missingId;
      }

      id = R.id.date_days;
      // If date_days exists but is another view class, this cast throws ClassCastException instead
      // of the missing-view exception.
      DailyDateRecyclerView dateDays = (DailyDateRecyclerView) AppUtils.findChildViewById(id, rootView);
      if (dateDays == null) {
        break missingId;
      }

      id = R.id.date_month;
      TextView dateMonth = (TextView) AppUtils.findChildViewById(id, rootView);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.date_panel;
      LinearLayout datePanel = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (datePanel == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.date_today;
      TextView dateToday = (TextView) AppUtils.findChildViewById(id, rootView);
      if (dateToday == null) {
        break missingId;
      }

      id = R.id.date_toggle;
      LinearLayout dateToggle = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (dateToggle == null) {
        break missingId;
      }

      // The root is cast only after all seven children were found, and throws ClassCastException
      // if it is not a LinearLayout.
      return new ViewDailyDateStripBinding((LinearLayout) rootView, dateArrow, dateDays, dateMonth,
          datePanel, dateTitle, dateToday, dateToggle);
    }
    // id holds the ID whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
