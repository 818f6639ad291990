/*
 * Binds the views of the dialog_daily_create_task layout, whose root is a FrameLayout, to typed
 * final fields. Both inflate overloads inflate the layout without attaching through the inflater
 * and pass the root to bind. bind looks up 15 child ids in a fixed order and builds a binding only
 * when all are found. The first missing id ends the process with a NullPointerException carrying
 * its resource name.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.util.AppUtils;

/**
 * Binding for {@code res/layout/dialog_daily_create_task.xml}.
 */
public final class DialogDailyCreateTaskBinding {
  /**
   * bind casts the supplied root to FrameLayout only after every child lookup succeeds, so a root
   * of another class fails with ClassCastException rather than the missing-view error.
   */
  private final FrameLayout rootView;

  /**
   * The three date chips below are required fields of their own and are looked up by id from the
   * root, not through this group, so bind checks each separately.
   */
  public final ChipGroup dateChoices;

  public final Chip dateChoose;

  public final Chip dateToday;

  public final Chip dateTomorrow;

  public final TextView selectedDate;

  public final TextView taskAdd;

  public final AppCompatEditText taskBody;

  public final TextView taskCancel;

  public final TextView taskError;

  public final NestedScrollView taskFormScroll;

  public final TextView taskHeading;

  public final TextView taskHint;

  public final TextView taskRetry;

  public final AppCompatEditText taskTitle;

  public final Chip timeChoose;

  /**
   * Private; only bind calls it, after checking every reference for null, so each public field is
   * guaranteed non-null.
   */
  private DialogDailyCreateTaskBinding(FrameLayout rootView,
      ChipGroup dateChoices, Chip dateChoose, Chip dateToday,
      Chip dateTomorrow, TextView selectedDate, TextView taskAdd,
      AppCompatEditText taskBody, TextView taskCancel, TextView taskError,
      NestedScrollView taskFormScroll, TextView taskHeading,
      TextView taskHint, TextView taskRetry,
      AppCompatEditText taskTitle, Chip timeChoose) {
    this.rootView = rootView;
    this.dateChoices = dateChoices;
    this.dateChoose = dateChoose;
    this.dateToday = dateToday;
    this.dateTomorrow = dateTomorrow;
    this.selectedDate = selectedDate;
    this.taskAdd = taskAdd;
    this.taskBody = taskBody;
    this.taskCancel = taskCancel;
    this.taskError = taskError;
    this.taskFormScroll = taskFormScroll;
    this.taskHeading = taskHeading;
    this.taskHint = taskHint;
    this.taskRetry = taskRetry;
    this.taskTitle = taskTitle;
    this.timeChoose = timeChoose;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogDailyCreateTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The inflater itself never attaches, so
   * bind receives the inflated root and not the parent an attaching inflate would return.
   */
  public static DialogDailyCreateTaskBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in declaration order, so if task_body and time_choose were both absent the
   * error would name task_body, the earlier one.
   */
  public static DialogDailyCreateTaskBinding bind(View rootView) {
    int id;
    // A break from this block skips the return and reaches the throw, where id still holds the
    // lookup that failed.
    missingId: {
      id = R.id.date_choices;
      // A found view of a class other than ChipGroup throws ClassCastException at this cast,
      // before the null check is reached.
      ChipGroup dateChoices = (ChipGroup) AppUtils.findChildViewById(id, rootView);
      if (dateChoices == null) {
        break missingId;
      }

      id = R.id.date_choose;
      Chip dateChoose = (Chip) AppUtils.findChildViewById(id, rootView);
      if (dateChoose == null) {
        break missingId;
      }

      id = R.id.date_today;
      Chip dateToday = (Chip) AppUtils.findChildViewById(id, rootView);
      if (dateToday == null) {
        break missingId;
      }

      id = R.id.date_tomorrow;
      Chip dateTomorrow = (Chip) AppUtils.findChildViewById(id, rootView);
      if (dateTomorrow == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = (TextView) AppUtils.findChildViewById(id, rootView);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.task_add;
      TextView taskAdd = (TextView) AppUtils.findChildViewById(id, rootView);
      if (taskAdd == null) {
        break missingId;
      }

      id = R.id.task_body;
      AppCompatEditText taskBody = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (taskBody == null) {
        break missingId;
      }

      id = R.id.task_cancel;
      TextView taskCancel = (TextView) AppUtils.findChildViewById(id, rootView);
      if (taskCancel == null) {
        break missingId;
      }

      id = R.id.task_error;
      TextView taskError = (TextView) AppUtils.findChildViewById(id, rootView);
      if (taskError == null) {
        break missingId;
      }

      id = R.id.task_form_scroll;
      NestedScrollView taskFormScroll = (NestedScrollView) AppUtils.findChildViewById(id, rootView);
      if (taskFormScroll == null) {
        break missingId;
      }

      id = R.id.task_heading;
      TextView taskHeading = (TextView) AppUtils.findChildViewById(id, rootView);
      if (taskHeading == null) {
        break missingId;
      }

      id = R.id.task_hint;
      TextView taskHint = (TextView) AppUtils.findChildViewById(id, rootView);
      if (taskHint == null) {
        break missingId;
      }

      id = R.id.task_retry;
      TextView taskRetry = (TextView) AppUtils.findChildViewById(id, rootView);
      if (taskRetry == null) {
        break missingId;
      }

      id = R.id.task_title;
      AppCompatEditText taskTitle = (AppCompatEditText) AppUtils.findChildViewById(id, rootView);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.time_choose;
      Chip timeChoose = (Chip) AppUtils.findChildViewById(id, rootView);
      if (timeChoose == null) {
        break missingId;
      }

      // Reached only when all 15 lookups returned views.
      return new DialogDailyCreateTaskBinding((FrameLayout) rootView, dateChoices, dateChoose,
          dateToday, dateTomorrow, selectedDate, taskAdd, taskBody, taskCancel, taskError,
          taskFormScroll, taskHeading, taskHint, taskRetry, taskTitle, timeChoose);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
