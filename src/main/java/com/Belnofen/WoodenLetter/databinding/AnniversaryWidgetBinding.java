/*
 * Wraps an inflated anniversary_widget layout so callers reach its parts through typed final
 * fields instead of repeated id lookups. inflate builds the view tree and hands its root to bind.
 * bind looks up twenty-one children by resource id, casts each to its declared class and passes
 * them all, with the root, to the private constructor in one call. An instance therefore exists
 * only when every lookup succeeded. The root is a FrameLayout, returned by getRoot and
 * getRootLayout and also stored as the background field.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class AnniversaryWidgetBinding {
  /**
   * Root of the inflated tree; bind casts the same view to FrameLayout for both this field and
   * background, so the two always refer to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView annWidgetBg;

  @NonNull
  public final ImageView annWidgetCalendar;

  @NonNull
  public final LinearLayout annWidgetContent;

  @NonNull
  public final ImageView annWidgetDot;

  @NonNull
  public final LinearLayout annWidgetEmpty;

  @NonNull
  public final TextView annWidgetEmptyHint;

  @NonNull
  public final TextView annWidgetEmptyTitle;

  @NonNull
  public final FrameLayout annWidgetFooter;

  @NonNull
  public final ImageView annWidgetFooterFill;

  @NonNull
  public final LinearLayout annWidgetHeader;

  @NonNull
  public final ImageView annWidgetHeaderFill;

  @NonNull
  public final ImageView annWidgetIcon;

  @NonNull
  public final TextView annWidgetNextDays;

  @NonNull
  public final TextView annWidgetNextLabel;

  @NonNull
  public final TextView annWidgetNextTitle;

  @NonNull
  public final TextView annWidgetPrefix;

  @NonNull
  public final TextView annWidgetSettings;

  @NonNull
  public final FrameLayout annWidgetSettingsHit;

  @NonNull
  public final TextView annWidgetTitle;

  @NonNull
  public final TextView annWidgetUnit;

  @NonNull
  public final TextView annWidgetValue;

  /**
   * Not found by id: bind assigns the root view itself here, so it is identical to what
   * getRootLayout returns.
   */
  @NonNull
  public final FrameLayout background;

  /**
   * Private so instances come only from bind, directly or through inflate, which passes a non-null
   * reference for every argument.
   */
  private AnniversaryWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView annWidgetBg,
      @NonNull ImageView annWidgetCalendar, @NonNull LinearLayout annWidgetContent,
      @NonNull ImageView annWidgetDot, @NonNull LinearLayout annWidgetEmpty,
      @NonNull TextView annWidgetEmptyHint, @NonNull TextView annWidgetEmptyTitle,
      @NonNull FrameLayout annWidgetFooter, @NonNull ImageView annWidgetFooterFill,
      @NonNull LinearLayout annWidgetHeader, @NonNull ImageView annWidgetHeaderFill,
      @NonNull ImageView annWidgetIcon, @NonNull TextView annWidgetNextDays,
      @NonNull TextView annWidgetNextLabel, @NonNull TextView annWidgetNextTitle,
      @NonNull TextView annWidgetPrefix, @NonNull TextView annWidgetSettings,
      @NonNull FrameLayout annWidgetSettingsHit, @NonNull TextView annWidgetTitle,
      @NonNull TextView annWidgetUnit, @NonNull TextView annWidgetValue,
      @NonNull FrameLayout background) {
    this.rootView = rootView;
    this.annWidgetBg = annWidgetBg;
    this.annWidgetCalendar = annWidgetCalendar;
    this.annWidgetContent = annWidgetContent;
    this.annWidgetDot = annWidgetDot;
    this.annWidgetEmpty = annWidgetEmpty;
    this.annWidgetEmptyHint = annWidgetEmptyHint;
    this.annWidgetEmptyTitle = annWidgetEmptyTitle;
    this.annWidgetFooter = annWidgetFooter;
    this.annWidgetFooterFill = annWidgetFooterFill;
    this.annWidgetHeader = annWidgetHeader;
    this.annWidgetHeaderFill = annWidgetHeaderFill;
    this.annWidgetIcon = annWidgetIcon;
    this.annWidgetNextDays = annWidgetNextDays;
    this.annWidgetNextLabel = annWidgetNextLabel;
    this.annWidgetNextTitle = annWidgetNextTitle;
    this.annWidgetPrefix = annWidgetPrefix;
    this.annWidgetSettings = annWidgetSettings;
    this.annWidgetSettingsHit = annWidgetSettingsHit;
    this.annWidgetTitle = annWidgetTitle;
    this.annWidgetUnit = annWidgetUnit;
    this.annWidgetValue = annWidgetValue;
    this.background = background;
  }

  /**
   * Returns the root typed as plain View by delegating to getRootLayout, for callers that do not
   * need the FrameLayout type.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a container;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AnniversaryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static AnniversaryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the step below so it happens only on request.
    View root = inflater.inflate(R.layout.anniversary_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; a view found under an expected id but of another
   * class fails with ClassCastException at its cast, not with the missing-view message.
   */
  @NonNull
  public static AnniversaryWidgetBinding bind(@NonNull View rootView) {
    // Look up every required child; leave the block at the first one that is missing.
    int id;
    // id is set before each lookup so that, after a break, it still holds the absent view's id;
    // the lookup order therefore decides which id is reported when several are missing, e.g.
    // ann_widget_bg before ann_widget_calendar.
    missingId: {
      id = R.id.ann_widget_bg;
      ImageView annWidgetBg = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetBg == null) {
        break missingId;
      }

      id = R.id.ann_widget_calendar;
      ImageView annWidgetCalendar = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetCalendar == null) {
        break missingId;
      }

      id = R.id.ann_widget_content;
      LinearLayout annWidgetContent = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (annWidgetContent == null) {
        break missingId;
      }

      id = R.id.ann_widget_dot;
      ImageView annWidgetDot = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetDot == null) {
        break missingId;
      }

      id = R.id.ann_widget_empty;
      LinearLayout annWidgetEmpty = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (annWidgetEmpty == null) {
        break missingId;
      }

      id = R.id.ann_widget_empty_hint;
      TextView annWidgetEmptyHint = (TextView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetEmptyHint == null) {
        break missingId;
      }

      id = R.id.ann_widget_empty_title;
      TextView annWidgetEmptyTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetEmptyTitle == null) {
        break missingId;
      }

      id = R.id.ann_widget_footer;
      FrameLayout annWidgetFooter = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (annWidgetFooter == null) {
        break missingId;
      }

      id = R.id.ann_widget_footer_fill;
      ImageView annWidgetFooterFill = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetFooterFill == null) {
        break missingId;
      }

      id = R.id.ann_widget_header;
      LinearLayout annWidgetHeader = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (annWidgetHeader == null) {
        break missingId;
      }

      id = R.id.ann_widget_header_fill;
      ImageView annWidgetHeaderFill = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetHeaderFill == null) {
        break missingId;
      }

      id = R.id.ann_widget_icon;
      ImageView annWidgetIcon = (ImageView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetIcon == null) {
        break missingId;
      }

      id = R.id.ann_widget_next_days;
      TextView annWidgetNextDays = (TextView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetNextDays == null) {
        break missingId;
      }

      id = R.id.ann_widget_next_label;
      TextView annWidgetNextLabel = (TextView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetNextLabel == null) {
        break missingId;
      }

      id = R.id.ann_widget_next_title;
      TextView annWidgetNextTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetNextTitle == null) {
        break missingId;
      }

      id = R.id.ann_widget_prefix;
      TextView annWidgetPrefix = (TextView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetPrefix == null) {
        break missingId;
      }

      id = R.id.ann_widget_settings;
      TextView annWidgetSettings = (TextView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetSettings == null) {
        break missingId;
      }

      id = R.id.ann_widget_settings_hit;
      FrameLayout annWidgetSettingsHit = (FrameLayout) AppUtils.findChildViewById(id, rootView);
      if (annWidgetSettingsHit == null) {
        break missingId;
      }

      id = R.id.ann_widget_title;
      TextView annWidgetTitle = (TextView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetTitle == null) {
        break missingId;
      }

      id = R.id.ann_widget_unit;
      TextView annWidgetUnit = (TextView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetUnit == null) {
        break missingId;
      }

      id = R.id.ann_widget_value;
      TextView annWidgetValue = (TextView) AppUtils.findChildViewById(id, rootView);
      if (annWidgetValue == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException after all
      // children were found.
      FrameLayout background = (FrameLayout) rootView;

      return new AnniversaryWidgetBinding((FrameLayout) rootView, annWidgetBg, annWidgetCalendar,
          annWidgetContent, annWidgetDot, annWidgetEmpty, annWidgetEmptyHint, annWidgetEmptyTitle,
          annWidgetFooter, annWidgetFooterFill, annWidgetHeader, annWidgetHeaderFill, annWidgetIcon,
          annWidgetNextDays, annWidgetNextLabel, annWidgetNextTitle, annWidgetPrefix,
          annWidgetSettings, annWidgetSettingsHit, annWidgetTitle, annWidgetUnit, annWidgetValue,
          background);
    }
    // Converts the numeric id left in id into its package:type/entry resource name, so the message
    // names the view, for example ending in id/ann_widget_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
