/*
 * Gives the life-grid screen typed, non-null references to the views of
 * R.layout.activity_life_grid that bind looks up. inflate builds the view tree from that layout
 * and hands its root to bind, and bind can also be called directly on a tree built elsewhere. bind
 * finds thirty-one child views by id, casts each to its widget type, and passes them with the root
 * to the private constructor. A binding therefore exists only once every lookup has succeeded. If
 * any id is absent, bind throws a NullPointerException naming the first missing id, and no binding
 * is built.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.lifegrid.LifeGridView;
import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * views for its whole life. A new view tree needs a new call to bind and a new instance.
 */
public final class ActivityLifeGridBinding {
  /**
   * Private and reached through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialButton btnSelectBirth;

  @NonNull
  public final LinearLayout cardBirthDate;

  @NonNull
  public final LinearLayout cardExplanation;

  @NonNull
  public final LinearLayout cardGrid;

  @NonNull
  public final LinearLayout cardStats;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final LinearLayout containerEmptyState;

  /**
   * Typed as the app's own LifeGridView, so the lookup in bind also checks at run time that this
   * id sits on a view of that class.
   */
  @NonNull
  public final LifeGridView lifeGridView;

  @NonNull
  public final ProgressBar progressLife;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvPastDays;

  @NonNull
  public final TextView tvPastHours;

  @NonNull
  public final TextView tvPastMinutes;

  @NonNull
  public final TextView tvPastMonths;

  @NonNull
  public final TextView tvPastSeconds;

  @NonNull
  public final TextView tvPastYears;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvRemainDays;

  @NonNull
  public final TextView tvRemainHours;

  @NonNull
  public final TextView tvRemainMinutes;

  @NonNull
  public final TextView tvRemainMonths;

  @NonNull
  public final TextView tvRemainSeconds;

  @NonNull
  public final TextView tvRemainYears;

  /**
   * The seven legend fields are kept as plain View, so bind applies no cast to them and accepts
   * any widget type that carries these ids.
   */
  @NonNull
  public final View viewLegendChild;

  @NonNull
  public final View viewLegendParents;

  @NonNull
  public final View viewLegendPast;

  @NonNull
  public final View viewLegendRetired;

  @NonNull
  public final View viewLegendSleep;

  @NonNull
  public final View viewLegendSurplus;

  @NonNull
  public final View viewLegendWork;

  /**
   * Private, so bind is the only way to make an instance. It stores each argument as given and
   * relies on bind having null-checked all of them first.
   */
  private ActivityLifeGridBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull MaterialButton btnSelectBirth,
      @NonNull LinearLayout cardBirthDate, @NonNull LinearLayout cardExplanation,
      @NonNull LinearLayout cardGrid, @NonNull LinearLayout cardStats,
      @NonNull LinearLayout containerContent, @NonNull LinearLayout containerEmptyState,
      @NonNull LifeGridView lifeGridView, @NonNull ProgressBar progressLife,
      @NonNull TextView tvBirthDate, @NonNull TextView tvPastDays, @NonNull TextView tvPastHours,
      @NonNull TextView tvPastMinutes, @NonNull TextView tvPastMonths,
      @NonNull TextView tvPastSeconds, @NonNull TextView tvPastYears,
      @NonNull TextView tvProgressPercent, @NonNull TextView tvRemainDays,
      @NonNull TextView tvRemainHours, @NonNull TextView tvRemainMinutes,
      @NonNull TextView tvRemainMonths, @NonNull TextView tvRemainSeconds,
      @NonNull TextView tvRemainYears, @NonNull View viewLegendChild,
      @NonNull View viewLegendParents, @NonNull View viewLegendPast,
      @NonNull View viewLegendRetired, @NonNull View viewLegendSleep,
      @NonNull View viewLegendSurplus, @NonNull View viewLegendWork) {
    this.rootView = rootView;
    this.back = back;
    this.btnSelectBirth = btnSelectBirth;
    this.cardBirthDate = cardBirthDate;
    this.cardExplanation = cardExplanation;
    this.cardGrid = cardGrid;
    this.cardStats = cardStats;
    this.containerContent = containerContent;
    this.containerEmptyState = containerEmptyState;
    this.lifeGridView = lifeGridView;
    this.progressLife = progressLife;
    this.tvBirthDate = tvBirthDate;
    this.tvPastDays = tvPastDays;
    this.tvPastHours = tvPastHours;
    this.tvPastMinutes = tvPastMinutes;
    this.tvPastMonths = tvPastMonths;
    this.tvPastSeconds = tvPastSeconds;
    this.tvPastYears = tvPastYears;
    this.tvProgressPercent = tvProgressPercent;
    this.tvRemainDays = tvRemainDays;
    this.tvRemainHours = tvRemainHours;
    this.tvRemainMinutes = tvRemainMinutes;
    this.tvRemainMonths = tvRemainMonths;
    this.tvRemainSeconds = tvRemainSeconds;
    this.tvRemainYears = tvRemainYears;
    this.viewLegendChild = viewLegendChild;
    this.viewLegendParents = viewLegendParents;
    this.viewLegendPast = viewLegendPast;
    this.viewLegendRetired = viewLegendRetired;
    this.viewLegendSleep = viewLegendSleep;
    this.viewLegendSurplus = viewLegendSurplus;
    this.viewLegendWork = viewLegendWork;
  }

  /**
   * Returns the root view that bind was given; the other fields point at views found from it by
   * id.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container and stays detached.
   */
  @NonNull
  public static ActivityLifeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater would
    // return the parent instead of the layout's root, and bind would then cast the parent to
    // LinearLayout. The parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_life_grid, parent, false);
    // Attachment is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent, which receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of a tree built from activity_life_grid, whether from inflate or elsewhere. It
   * returns a binding or throws, and never returns null.
   */
  @NonNull
  public static ActivityLifeGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block holds the success path. A full set of lookups returns from inside it, so
    // control reaches the code after the block only through a break, with id still holding the
    // resource id that failed.
    missingId: {
      // Lookup order decides which id is reported when several are missing. For example, if both
      // back and tv_birth_date are absent, the block stops at back and the message names back.
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_select_birth;
      MaterialButton btnSelectBirth = (MaterialButton) AppUtils.findChildViewById(id, rootView);
      if (btnSelectBirth == null) {
        break missingId;
      }

      id = R.id.card_birth_date;
      LinearLayout cardBirthDate = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cardBirthDate == null) {
        break missingId;
      }

      id = R.id.card_explanation;
      LinearLayout cardExplanation = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cardExplanation == null) {
        break missingId;
      }

      id = R.id.card_grid;
      LinearLayout cardGrid = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cardGrid == null) {
        break missingId;
      }

      id = R.id.card_stats;
      LinearLayout cardStats = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.container_content;
      LinearLayout containerContent = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.container_empty_state;
      LinearLayout containerEmptyState = (LinearLayout) AppUtils.findChildViewById(id, rootView);
      if (containerEmptyState == null) {
        break missingId;
      }

      id = R.id.life_grid_view;
      // If this id were on a view of another class, the cast would throw ClassCastException here
      // instead of the missing-view exception.
      LifeGridView lifeGridView = (LifeGridView) AppUtils.findChildViewById(id, rootView);
      if (lifeGridView == null) {
        break missingId;
      }

      id = R.id.progress_life;
      ProgressBar progressLife = (ProgressBar) AppUtils.findChildViewById(id, rootView);
      if (progressLife == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_past_days;
      TextView tvPastDays = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPastDays == null) {
        break missingId;
      }

      id = R.id.tv_past_hours;
      TextView tvPastHours = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPastHours == null) {
        break missingId;
      }

      id = R.id.tv_past_minutes;
      TextView tvPastMinutes = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPastMinutes == null) {
        break missingId;
      }

      id = R.id.tv_past_months;
      TextView tvPastMonths = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPastMonths == null) {
        break missingId;
      }

      id = R.id.tv_past_seconds;
      TextView tvPastSeconds = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPastSeconds == null) {
        break missingId;
      }

      id = R.id.tv_past_years;
      TextView tvPastYears = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvPastYears == null) {
        break missingId;
      }

      id = R.id.tv_progress_percent;
      TextView tvProgressPercent = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tv_remain_days;
      TextView tvRemainDays = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvRemainDays == null) {
        break missingId;
      }

      id = R.id.tv_remain_hours;
      TextView tvRemainHours = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvRemainHours == null) {
        break missingId;
      }

      id = R.id.tv_remain_minutes;
      TextView tvRemainMinutes = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvRemainMinutes == null) {
        break missingId;
      }

      id = R.id.tv_remain_months;
      TextView tvRemainMonths = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvRemainMonths == null) {
        break missingId;
      }

      id = R.id.tv_remain_seconds;
      TextView tvRemainSeconds = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvRemainSeconds == null) {
        break missingId;
      }

      id = R.id.tv_remain_years;
      TextView tvRemainYears = (TextView) AppUtils.findChildViewById(id, rootView);
      if (tvRemainYears == null) {
        break missingId;
      }

      id = R.id.view_legend_child;
      // No cast here, matching the View type of the legend fields, so only absence makes this
      // check fail.
      View viewLegendChild = AppUtils.findChildViewById(id, rootView);
      if (viewLegendChild == null) {
        break missingId;
      }

      id = R.id.view_legend_parents;
      View viewLegendParents = AppUtils.findChildViewById(id, rootView);
      if (viewLegendParents == null) {
        break missingId;
      }

      id = R.id.view_legend_past;
      View viewLegendPast = AppUtils.findChildViewById(id, rootView);
      if (viewLegendPast == null) {
        break missingId;
      }

      id = R.id.view_legend_retired;
      View viewLegendRetired = AppUtils.findChildViewById(id, rootView);
      if (viewLegendRetired == null) {
        break missingId;
      }

      id = R.id.view_legend_sleep;
      View viewLegendSleep = AppUtils.findChildViewById(id, rootView);
      if (viewLegendSleep == null) {
        break missingId;
      }

      id = R.id.view_legend_surplus;
      View viewLegendSurplus = AppUtils.findChildViewById(id, rootView);
      if (viewLegendSurplus == null) {
        break missingId;
      }

      id = R.id.view_legend_work;
      View viewLegendWork = AppUtils.findChildViewById(id, rootView);
      if (viewLegendWork == null) {
        break missingId;
      }

      // The root is cast only after all thirty-one lookups pass. A layout whose root is not a
      // LinearLayout therefore fails here with ClassCastException.
      return new ActivityLifeGridBinding((LinearLayout) rootView, back, btnSelectBirth,
          cardBirthDate, cardExplanation, cardGrid, cardStats, containerContent, containerEmptyState,
          lifeGridView, progressLife, tvBirthDate, tvPastDays, tvPastHours, tvPastMinutes,
          tvPastMonths, tvPastSeconds, tvPastYears, tvProgressPercent, tvRemainDays, tvRemainHours,
          tvRemainMinutes, tvRemainMonths, tvRemainSeconds, tvRemainYears, viewLegendChild,
          viewLegendParents, viewLegendPast, viewLegendRetired, viewLegendSleep, viewLegendSurplus,
          viewLegendWork);
    }
    // Resources.getResourceName turns the numeric id back into its full name in package:type/entry
    // form, so the message shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_past_days were absent, the message would end in id/tv_past_days, because
    // that lookup set id just before its break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
