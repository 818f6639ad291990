/*
 * Runs one clean step for a FileCleaner, picked by kind. Kinds 0 to 2 call deleteApkFiles,
 * deleteEmptyDirs or deleteEmptyFiles on the external storage root, time the call and post a
 * CleanResultTask to the UI thread. The remaining kinds only rewrite the confirm dialog message
 * with the cleaner's current deletedCount. The cleaner is the shared state that both the scan and
 * the result read.
 */
package com.Belnofen.WoodenLetter.routers;

import android.os.Environment;

import com.Belnofen.WoodenLetter.R;

public final class CleanTask implements Runnable {
   public final int kind;
   public final FileCleaner cleaner;

   public CleanTask(FileCleaner cleaner, int kind) {
      this.kind = kind;
      this.cleaner = cleaner;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         long apkStart = System.currentTimeMillis();
         this.cleaner.deleteApkFiles(Environment.getExternalStorageDirectory());
         System.gc();
         // The elapsed time is in whole seconds and is truncated: a 2,999 ms scan reports 2, and
         // anything under one second reports 0.
         long apkSeconds = (System.currentTimeMillis() - apkStart) / 1000L;
         // Result kinds do not equal scan kinds: the APK scan posts kind 2, the folder scan kind 0
         // and the file scan kind 1.
         this.cleaner.activity.runOnUiThread(new CleanResultTask(this.cleaner, apkSeconds, 2));
         break;
      case 1:
         long dirStart = System.currentTimeMillis();
         this.cleaner.deleteEmptyDirs(Environment.getExternalStorageDirectory());
         System.gc();
         long dirSeconds = (System.currentTimeMillis() - dirStart) / 1000L;
         this.cleaner.activity.runOnUiThread(new CleanResultTask(this.cleaner, dirSeconds, 0));
         break;
      case 2:
         long fileStart = System.currentTimeMillis();
         this.cleaner.deleteEmptyFiles(Environment.getExternalStorageDirectory());
         System.gc();
         long fileSeconds = (System.currentTimeMillis() - fileStart) / 1000L;
         this.cleaner.activity.runOnUiThread(new CleanResultTask(this.cleaner, fileSeconds, 1));
         break;
      case 3:
         this.cleaner.confirmDialog.setMessage(this.cleaner.activity.getString(R.string.prompt_already_deleted_empty_files, new Object[]{this.cleaner.deletedCount}));
         break;
      case 4:
         this.cleaner.confirmDialog.setMessage(this.cleaner.activity.getString(R.string.prompt_already_deleted_empty_folders, new Object[]{this.cleaner.deletedCount}));
         break;
      default:
         this.cleaner.confirmDialog.setMessage(this.cleaner.activity.getString(R.string.prompt_already_deleted_apks, new Object[]{this.cleaner.deletedCount}));
      }

   }
}
