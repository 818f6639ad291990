/*
 * Wraps one date cell inflated from item_daily_date, exposing its badge, cell container, number
 * and weekday views. bind resolves the four children in order under a FrameLayout root and throws
 * on the first missing one. inflate only creates the tree and delegates to bind.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class ItemDailyDateBinding {
  /**
   * The cell's outer FrameLayout; dateCell is a separate LinearLayout inside it.
   */
  private final FrameLayout rootView;

  public final TextView dateBadge;

  public final LinearLayout dateCell;

  public final TextView dateNumber;

  public final TextView dateWeekday;

  private ItemDailyDateBinding(FrameLayout rootView, TextView dateBadge, LinearLayout dateCell,
      TextView dateNumber, TextView dateWeekday) {
    this.rootView = rootView;
    this.dateBadge = dateBadge;
    this.dateCell = dateCell;
    this.dateNumber = dateNumber;
    this.dateWeekday = dateWeekday;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public View getRoot() {
    return getRootView();
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not applied until it
   * is added somewhere.
   */
  public static ItemDailyDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDailyDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches it when asked, and
    // fails if parent is null.
    View root = inflater.inflate(R.layout.item_daily_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike its sibling bindings, it has no null annotations, but a null rootView still fails at
   * the first lookup or at getResources.
   */
  public static ItemDailyDateBinding bind(View rootView) {
    int id;
    // The label missingId and the String local below share a name, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      id = R.id.date_badge;
      TextView dateBadge = (TextView) AppUtils.findChildViewById(id, rootView);
      if (dateBadge == null) {
        break missingId;
      }

      id = R.id.date_cell;
      LinearLayout dateCell = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (dateCell == null) {
        break missingId;
      }

      id = R.id.date_number;
      TextView dateNumber = (TextView) AppUtils.findChildViewById(id, rootView);
      if (dateNumber == null) {
        break missingId;
      }

      id = R.id.date_weekday;
      TextView dateWeekday = (TextView) AppUtils.findChildViewById(id, rootView);
      if (dateWeekday == null) {
        break missingId;
      }

      return new ItemDailyDateBinding((FrameLayout) rootView, dateBadge, dateCell, dateNumber,
          dateWeekday);
    }
    // id keeps the failed lookup's value; for example, a missing date_number leaves id as
    // R.id.date_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
