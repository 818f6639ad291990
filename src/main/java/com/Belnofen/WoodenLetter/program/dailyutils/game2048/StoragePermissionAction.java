/*
 * Supplier that exports a session through the 2048 activity, choosing the path by task id. Id 0
 * checks that storage may be written before exporting with the flag true, and any other id exports
 * at once with the flag false. Both paths return the unit result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import blocks.ResultSupplier;
import app.camera.CommonUtils;
import outcome.UnitResult;

/** Storage permission action. */
public final class StoragePermissionAction implements ResultSupplier {
  public final Game2048Activity activity;
  public final SessionRecord callback;
  public final int taskId;

  public StoragePermissionAction(Game2048Activity activity, SessionRecord action, int taskId) {
    this.taskId = taskId;
    this.activity = activity;
    this.callback = action;
  }

  @Override
  public final Object invoke() {
    UnitResult result = UnitResult.INSTANCE;
    SessionRecord action = callback;
    Game2048Activity activity = this.activity;
    switch (taskId) {
      case 0:
        // Before Android Q, writing to shared storage needs WRITE_EXTERNAL_STORAGE granted at
        // runtime. If it is missing, the session is stored on the activity as the pending share
        // and the permission is requested with request code 2048; otherwise the export runs with
        // the flag true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            && CommonUtils.checkPermissionState(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
          activity.setPendingShare(action);
          activity.requestPermissions(
              new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2048);
        } else {
          activity.exportShare(action, true);
        }
        break;
      default:
        activity.exportShare(action, false);
        break;
    }
    return result;
  }
}
