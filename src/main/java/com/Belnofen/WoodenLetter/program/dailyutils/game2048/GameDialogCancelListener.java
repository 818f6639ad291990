/*
 * Handles cancellation of a game dialog. It acts only if the cancelled dialog is still the
 * activity's current one, then clears it and applies the effect named by the action string. After
 * that it saves sessions, refreshes the status and posts a task that shows the end dialog.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import android.content.DialogInterface;
import android.view.View;

import app.dispatch.DialogCallback;

/** Dialog cancellation. */
public final class GameDialogCancelListener implements DialogInterface.OnCancelListener {
  public final Game2048Activity activity;
  public final String action;
  public final DialogCallback dialogToken;

  public GameDialogCancelListener(
      Game2048Activity activity, DialogCallback dialogToken, String action) {
    this.activity = activity;
    this.dialogToken = dialogToken;
    this.action = action;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    Game2048Activity activity = this.activity;
    // A listener left over from a replaced dialog returns here, so it cannot clear or change the
    // newer dialog.
    if (activity.getDialog() != dialogToken) {
      return;
    }
    activity.setDialog(null);
    String action = this.action;
    // Cancelling "restart" drops the pending restart, cancelling "win" marks the game won, and any
    // other action marks it over.
    if (action.equals("restart")) {
      activity.setRestartPending(false);
    } else if (action.equals("win")) {
      activity.getGame().markWon();
    } else {
      activity.getGame().markOver();
    }
    activity.saveSessionsAsync();
    activity.refreshStatus(true);
    View pageView = activity.getPageView();
    if (pageView != null) {
      pageView.post(new ActivityTask(activity, 4));
    }
  }
}
