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
    // Ignores cancels from a dialog that has already been replaced, so a stale dialog cannot clear
    // or alter the current one's state.
    if (activity.dialog != dialogToken) {
      return;
    }
    activity.dialog = null;
    String action = this.action;
    // A cancelled restart prompt drops the pending restart; cancelling the win prompt or any other
    // prompt sets a game flag instead.
    if (action.equals("restart")) {
      activity.restartPending = false;
    } else if (action.equals("win")) {
      activity.getGame().setFlagForStateTwo();
    } else {
      activity.getGame().setFlagForStateThree();
    }
    activity.saveSessionsAsync();
    activity.refreshStatus(true);
    View pageView = activity.pageView;
    if (pageView != null) {
      // Posting defers the end-dialog task to a later pass of the view's queue; it is skipped when
      // no page view exists.
      pageView.post(new ActivityTask(activity, 4));
    }
  }
}
