/*
 * Inflates or wraps a flip_clock_widget layout and gathers twelve required child views, plus the
 * root under a second name, into an immutable object. Both inflate overloads pass the inflated
 * root to bind. bind fetches each child in a fixed order and throws when it hits the first id that
 * returns null. The hour and minute groups are laid out the same way: a TextClock, a FrameLayout
 * panel, and ImageViews named left, right and seam.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

/**
 * Holds typed references to the views of flip_clock_widget. It has the same views as
 * ValvaRexWidget2x2Binding except flip_clock_date, which is neither looked up nor required here.
 */
public final class ValvaRexWidgetBinding {
  /**
   * Refers to the same view as valvaRexRoot; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView valvaRexColon;

  @NonNull
  public final TextClock valvaRexHour;

  @NonNull
  public final ImageView valvaRexHourLeft;

  @NonNull
  public final FrameLayout valvaRexHourPanel;

  @NonNull
  public final ImageView valvaRexHourRight;

  @NonNull
  public final ImageView valvaRexHourSeam;

  @NonNull
  public final TextClock valvaRexMinute;

  @NonNull
  public final ImageView valvaRexMinuteLeft;

  @NonNull
  public final FrameLayout valvaRexMinutePanel;

  @NonNull
  public final ImageView valvaRexMinuteRight;

  @NonNull
  public final ImageView valvaRexMinuteSeam;

  /**
   * Not found by id; bind fills it by casting the root, so it is never the cause of a missing-view
   * error.
   */
  @NonNull
  public final FrameLayout valvaRexRoot;

  @NonNull
  public final TextClock valvaRexSecond;

  private ValvaRexWidgetBinding(@NonNull FrameLayout rootView, @NonNull TextView valvaRexColon,
      @NonNull TextClock valvaRexHour, @NonNull ImageView valvaRexHourLeft,
      @NonNull FrameLayout valvaRexHourPanel, @NonNull ImageView valvaRexHourRight,
      @NonNull ImageView valvaRexHourSeam, @NonNull TextClock valvaRexMinute,
      @NonNull ImageView valvaRexMinuteLeft, @NonNull FrameLayout valvaRexMinutePanel,
      @NonNull ImageView valvaRexMinuteRight, @NonNull ImageView valvaRexMinuteSeam,
      @NonNull FrameLayout valvaRexRoot, @NonNull TextClock valvaRexSecond) {
    this.rootView = rootView;
    this.valvaRexColon = valvaRexColon;
    this.valvaRexHour = valvaRexHour;
    this.valvaRexHourLeft = valvaRexHourLeft;
    this.valvaRexHourPanel = valvaRexHourPanel;
    this.valvaRexHourRight = valvaRexHourRight;
    this.valvaRexHourSeam = valvaRexHourSeam;
    this.valvaRexMinute = valvaRexMinute;
    this.valvaRexMinuteLeft = valvaRexMinuteLeft;
    this.valvaRexMinutePanel = valvaRexMinutePanel;
    this.valvaRexMinuteRight = valvaRexMinuteRight;
    this.valvaRexMinuteSeam = valvaRexMinuteSeam;
    this.valvaRexRoot = valvaRexRoot;
    this.valvaRexSecond = valvaRexSecond;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvaRexWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvaRexWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a non-null parent only supplies layout params. Attaching is done by the
    // addView call below, which throws a NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.flip_clock_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvaRexWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Twelve lookups follow. id is reassigned before each one, so a break reports the first
      // absent view in this sequence; for example, with flip_clock_colon and flip_clock_second
      // both missing, only flip_clock_colon is named.
      id = R.id.flip_clock_colon;
      TextView valvaRexColon = (TextView) AppUtils.findChildViewById(id, rootView);
      if (valvaRexColon == null) {
        break missingId;
      }

      id = R.id.flip_clock_hour;
      // A view of the wrong type under this id causes a ClassCastException here instead of the
      // missing-view error.
      TextClock valvaRexHour = (TextClock) AppUtils.findChildViewById(id, rootView);
      if (valvaRexHour == null) {
        break missingId;
      }

      id = R.id.flip_clock_hour_left;
      ImageView valvaRexHourLeft = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (valvaRexHourLeft == null) {
        break missingId;
      }

      id = R.id.flip_clock_hour_panel;
      FrameLayout valvaRexHourPanel = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (valvaRexHourPanel == null) {
        break missingId;
      }

      id = R.id.flip_clock_hour_right;
      ImageView valvaRexHourRight = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (valvaRexHourRight == null) {
        break missingId;
      }

      id = R.id.flip_clock_hour_seam;
      ImageView valvaRexHourSeam = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (valvaRexHourSeam == null) {
        break missingId;
      }

      id = R.id.flip_clock_minute;
      TextClock valvaRexMinute = (TextClock) AppUtils.findChildViewById(id, rootView);
      if (valvaRexMinute == null) {
        break missingId;
      }

      id = R.id.flip_clock_minute_left;
      ImageView valvaRexMinuteLeft = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (valvaRexMinuteLeft == null) {
        break missingId;
      }

      id = R.id.flip_clock_minute_panel;
      FrameLayout valvaRexMinutePanel = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (valvaRexMinutePanel == null) {
        break missingId;
      }

      id = R.id.flip_clock_minute_right;
      ImageView valvaRexMinuteRight = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (valvaRexMinuteRight == null) {
        break missingId;
      }

      id = R.id.flip_clock_minute_seam;
      ImageView valvaRexMinuteSeam = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (valvaRexMinuteSeam == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it can fail only as a ClassCastException. id
      // is left unchanged and still holds flip_clock_minute_seam until the next lookup.
      FrameLayout valvaRexRoot = (FrameLayout) rootView;

      // id is updated first, so a missing second view is reported under its own name.
      id = R.id.flip_clock_second;
      TextClock valvaRexSecond = (TextClock) AppUtils.findChildViewById(id, rootView);
      if (valvaRexSecond == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as valvaRexRoot, so both fields
      // point to one object.
      return new ValvaRexWidgetBinding((FrameLayout) rootView, valvaRexColon, valvaRexHour,
          valvaRexHourLeft, valvaRexHourPanel, valvaRexHourRight, valvaRexHourSeam,
          valvaRexMinute, valvaRexMinuteLeft, valvaRexMinutePanel, valvaRexMinuteRight,
          valvaRexMinuteSeam, valvaRexRoot, valvaRexSecond);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
