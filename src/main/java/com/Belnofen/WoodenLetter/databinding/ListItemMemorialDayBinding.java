/*
 * Holds typed references to the thirteen child views of the list_item_memorial_day layout, plus
 * its root, so callers can reach them without repeated lookups. Callers either inflate the layout
 * through one of the inflate overloads, which hand the new root to bind, or call bind directly on
 * a view that already exists. bind resolves every required child by id in a fixed order. It builds
 * the holder only when all of them are found, and otherwise throws naming the first missing id.
 * All fields are final and set once in the private constructor.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.util.AppUtils;

public final class ListItemMemorialDayBinding {
  /**
   * The root is kept private and exposed through getRoot and getRootView; the public fields below
   * are the views that bind resolved by id under this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView days;

  @NonNull
  public final ConstraintLayout daysLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout memorialCardContent;

  @NonNull
  public final FrameLayout memorialCardDate;

  @NonNull
  public final MaterialProgressBar memorialCycleProgress;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView top;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final AppCompatImageView topIcon;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null.
   */
  private ListItemMemorialDayBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView date, @NonNull TextView days, @NonNull ConstraintLayout daysLayout,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout memorialCardContent,
      @NonNull FrameLayout memorialCardDate, @NonNull MaterialProgressBar memorialCycleProgress,
      @NonNull TextView name, @NonNull CardView summaryCard, @NonNull TextView top,
      @NonNull CardView topCard, @NonNull AppCompatImageView topIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.days = days;
    this.daysLayout = daysLayout;
    this.icon = icon;
    this.memorialCardContent = memorialCardContent;
    this.memorialCardDate = memorialCardDate;
    this.memorialCycleProgress = memorialCycleProgress;
    this.name = name;
    this.summaryCard = summaryCard;
    this.top = top;
    this.topCard = topCard;
    this.topIcon = topIcon;
  }

  /**
   * Returns the same object as getRootView, typed as a plain View for callers that only need the
   * generic type.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so the root gets no parent-derived layout params and
   * is left detached.
   */
  @NonNull
  public static ListItemMemorialDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ListItemMemorialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while still returning
    // the layout's own root rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.list_item_memorial_day, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view whether or not it
    // is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree has these ids, whether freshly inflated or reused; the root
   * itself must be a FrameLayout or the final cast fails with ClassCastException.
   */
  @NonNull
  public static ListItemMemorialDayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path with id
    // still holding the id that failed; if several views are missing, the first in this order
    // (card_view, then date, and so on) is the one reported.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) AppUtils.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) AppUtils.findChildViewById(id, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = (TextView) AppUtils.findChildViewById(id, rootView);
      if (days == null) {
        break missingId;
      }

      id = R.id.days_layout;
      ConstraintLayout daysLayout = (ConstraintLayout) AppUtils.findChildViewById(id, rootView);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.memorial_card_content;
      LinearLayout memorialCardContent = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (memorialCardContent == null) {
        break missingId;
      }

      id = R.id.memorial_card_date;
      FrameLayout memorialCardDate = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (memorialCardDate == null) {
        break missingId;
      }

      id = R.id.memorial_cycle_progress;
      MaterialProgressBar memorialCycleProgress = (MaterialProgressBar) AppUtils.findChildViewById(id, rootView);
      if (memorialCycleProgress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) AppUtils.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.summary_card;
      CardView summaryCard = (CardView) AppUtils.findChildViewById(id, rootView);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = (TextView) AppUtils.findChildViewById(id, rootView);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_card;
      CardView topCard = (CardView) AppUtils.findChildViewById(id, rootView);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.top_icon;
      AppCompatImageView topIcon = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (topIcon == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new ListItemMemorialDayBinding((FrameLayout) rootView, cardView, date, days,
          daysLayout, icon, memorialCardContent, memorialCardDate, memorialCycleProgress, name,
          summaryCard, top, topCard, topIcon);
    }
    // getResourceName gives the full package:type/entry form, so a missing date view yields a
    // message ending in ":id/date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
