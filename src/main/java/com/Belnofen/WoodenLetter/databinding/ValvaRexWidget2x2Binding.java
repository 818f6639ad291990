/*
 * Inflates or wraps a flip_clock_widget_2x2 layout and collects thirteen required child views,
 * plus the root under a second name, into one immutable object. The inflate overloads produce the
 * root view and pass it to bind. bind fetches the children in a fixed order and throws on the
 * first absent id. The hour and minute views follow the same pattern: a TextClock, a panel
 * FrameLayout, and three ImageViews named left, right and seam.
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
 * Holds typed references to the views of flip_clock_widget_2x2. Every field is set once in bind
 * and never reassigned. Unlike ValvaRexWidgetBinding, this layout also requires flip_clock_date.
 */
public final class ValvaRexWidget2x2Binding {
  /**
   * The same object as valvaRexRoot; bind passes the root into both constructor arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView valvaRexColon;

  @NonNull
  public final TextClock valvaRexDate;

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
   * Not looked up by id; it is the root itself cast to FrameLayout, so it cannot be reported as
   * missing.
   */
  @NonNull
  public final FrameLayout valvaRexRoot;

  @NonNull
  public final TextClock valvaRexSecond;

  private ValvaRexWidget2x2Binding(@NonNull FrameLayout rootView, @NonNull TextView valvaRexColon,
      @NonNull TextClock valvaRexDate, @NonNull TextClock valvaRexHour,
      @NonNull ImageView valvaRexHourLeft, @NonNull FrameLayout valvaRexHourPanel,
      @NonNull ImageView valvaRexHourRight, @NonNull ImageView valvaRexHourSeam,
      @NonNull TextClock valvaRexMinute, @NonNull ImageView valvaRexMinuteLeft,
      @NonNull FrameLayout valvaRexMinutePanel, @NonNull ImageView valvaRexMinuteRight,
      @NonNull ImageView valvaRexMinuteSeam, @NonNull FrameLayout valvaRexRoot,
      @NonNull TextClock valvaRexSecond) {
    this.rootView = rootView;
    this.valvaRexColon = valvaRexColon;
    this.valvaRexDate = valvaRexDate;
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
  public static ValvaRexWidget2x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is free of parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValvaRexWidget2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only shapes layout params. addView
    // below attaches when asked, and a null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.flip_clock_widget_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvaRexWidget2x2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Thirteen lookups run in this order. If several views are missing, only the first in the
      // sequence is named; for example, with both flip_clock_hour_seam and flip_clock_second
      // absent, the message names flip_clock_hour_seam.
      id = R.id.flip_clock_colon;
      TextView valvaRexColon = (TextView) AppUtils.findChildViewById(id, rootView);
      if (valvaRexColon == null) {
        break missingId;
      }

      id = R.id.flip_clock_date;
      // The cast throws ClassCastException if this id resolves to a view that is not a TextClock;
      // only a null result counts as missing.
      TextClock valvaRexDate = (TextClock) AppUtils.findChildViewById(id, rootView);
      if (valvaRexDate == null) {
        break missingId;
      }

      id = R.id.flip_clock_hour;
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

      // Taken from the root rather than looked up, so it can fail only by ClassCastException.
      // Because id is not changed here, the value from flip_clock_minute_seam is kept until the
      // next lookup replaces it.
      FrameLayout valvaRexRoot = (FrameLayout) rootView;

      // id is reassigned before this lookup, so a missing second view is reported as
      // flip_clock_second and not as the earlier minute seam.
      id = R.id.flip_clock_second;
      TextClock valvaRexSecond = (TextClock) AppUtils.findChildViewById(id, rootView);
      if (valvaRexSecond == null) {
        break missingId;
      }

      // The root is cast again and passed as the first argument, so rootView and valvaRexRoot are
      // the same object.
      return new ValvaRexWidget2x2Binding((FrameLayout) rootView, valvaRexColon, valvaRexDate,
          valvaRexHour, valvaRexHourLeft, valvaRexHourPanel, valvaRexHourRight,
          valvaRexHourSeam, valvaRexMinute, valvaRexMinuteLeft, valvaRexMinutePanel,
          valvaRexMinuteRight, valvaRexMinuteSeam, valvaRexRoot, valvaRexSecond);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into the view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
