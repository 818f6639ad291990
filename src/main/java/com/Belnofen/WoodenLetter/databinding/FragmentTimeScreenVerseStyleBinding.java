/*
 * Binds the views of a time display layout, showing hour, minute, am/pm, week, year and a verse,
 * to public fields. inflate inflates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind finds each required child by id in order, but takes the root itself as the
 * parent field without any lookup. It returns a binding only when every lookup succeeds, and
 * otherwise throws an exception naming the missing id.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.chip.Chip;
import com.robinhood.ticker.TickerView;

import views.ViewLookup;

public final class FragmentTimeScreenVerseStyleBinding {
  /**
   * Private copy of the root, returned by getRoot. It refers to the same object as the public
   * parent field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amPm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TickerView hour;

  @NonNull
  public final TickerView minute;

  /**
   * Not looked up by id. bind sets it to the root view, so it and getRoot always return one
   * object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView verse;

  @NonNull
  public final CardView verseLine;

  @NonNull
  public final TextView week;

  @NonNull
  public final Chip year;

  /**
   * Called only from bind, which passes the root twice: as rootView and again as parent.
   */
  private FragmentTimeScreenVerseStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amPm, @NonNull CardView cardView, @NonNull TickerView hour,
      @NonNull TickerView minute, @NonNull ConstraintLayout parent, @NonNull TextView verse,
      @NonNull CardView verseLine, @NonNull TextView week, @NonNull Chip year) {
    this.rootView = rootView;
    this.amPm = amPm;
    this.cardView = cardView;
    this.hour = hour;
    this.minute = minute;
    this.parent = parent;
    this.verse = verse;
    this.verseLine = verseLine;
    this.week = week;
    this.year = year;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeScreenVerseStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentTimeScreenVerseStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind needs, while
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_time_screen_verse_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeScreenVerseStyleBinding bind(@NonNull View rootView) {
    // Records the id under test. After a break it is the id the exception reports.
    int id;
    missingId: {
      id = R.id.am_pm;
      TextView amPm = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewLookup.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.hour;
      TickerView hour = (TickerView) ViewLookup.findChildViewById(id, rootView);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TickerView minute = (TickerView) ViewLookup.findChildViewById(id, rootView);
      if (minute == null) {
        break missingId;
      }

      // The root layout itself is bound as "parent"
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // parent, cast just above, comes from no lookup, so it never changes id or triggers the
      // missing-view error. A root of another type fails there with ClassCastException, before
      // verse and the views after it are checked.
      id = R.id.verse;
      TextView verse = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (verse == null) {
        break missingId;
      }

      id = R.id.verse_line;
      CardView verseLine = (CardView) ViewLookup.findChildViewById(id, rootView);
      if (verseLine == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (week == null) {
        break missingId;
      }

      id = R.id.year;
      Chip year = (Chip) ViewLookup.findChildViewById(id, rootView);
      if (year == null) {
        break missingId;
      }

      // Reached only after all eight lookups found views.
      return new FragmentTimeScreenVerseStyleBinding((ConstraintLayout) rootView, amPm, cardView,
          hour, minute, parent, verse, verseLine, week, year);
    }
    // For example, if only year is missing, id is R.id.year and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
