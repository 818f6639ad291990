/*
 * Supplier whose task id picks an action on the 2048 activity: id 0 undoes, id 1 asks for a
 * restart, id 2 reports a save error, and any other id builds a number format. Ids 0 to 2 return
 * the unit result, while the default returns an integer NumberFormat for the configured locale.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import android.os.Build;

import java.text.NumberFormat;

import blocks.ResultSupplier;
import app.dispatch.LocaleCompat;
import holder.TypedHolder;
import outcome.UnitResult;

public final class GameQuerySupplier implements ResultSupplier {
  public final Game2048Activity activity;
  public final int taskId;

  public GameQuerySupplier(Game2048Activity activity, int taskId) {
    this.taskId = taskId;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    UnitResult result = UnitResult.INSTANCE;
    Game2048Activity activity = this.activity;
    switch (taskId) {
      case 0:
        activity.commitState();
        TypedHolder holder = activity.getGame();
        UndoRecord record = (UndoRecord) holder.source;
        GameBoard backupState = record.backupState;
        // Undo runs only when a backup exists. The record is replaced by one whose current state
        // is the backup and whose backup is null, keeping the generation and validity, so an
        // immediate second undo finds no backup and does nothing.
        if (backupState != null) {
          holder.source = new UndoRecord(backupState, null, record.generation, record.valid);
          activity.saveSessionsAsync();
          activity.refreshStatus(true);
          activity.showEndDialog();
        }
        break;
      case 1:
        activity.commitState();
        activity.setRestartPending(true);
        activity.showEndDialog();
        break;
      case 2:
        // runOnUiThread makes the toast task run on the main thread, whichever thread invokes this
        // supplier.
        activity.runOnUiThread(new ActivityTask(activity, 1));
        break;
      default:
        // From Android N the configuration holds a locale list, so the primary entry is taken;
        // older versions expose a single locale field.
        NumberFormat format =
            NumberFormat.getIntegerInstance(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? LocaleCompat.getPrimaryLocale(
                    activity.getResources().getConfiguration().getLocales())
                    : activity.getResources().getConfiguration().locale);
        return format;
    }
    return result;
  }
}
