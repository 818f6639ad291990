/*
 * Builds the message shown when a storage clean finishes and passes it, with the cleaner's confirm
 * dialog, to FileCleaner.showCleanComplete. CleanTask posts this task to the UI thread once a scan
 * ends, so the text reads the cleaner's deletedCount and freedBytes as the scan left them.
 */
package com.Belnofen.WoodenLetter.routers;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.FileHelper;

public final class CleanResultTask implements Runnable {
   public final int kind;
   public final FileCleaner cleaner;
   public final long elapsedSeconds;

   public CleanResultTask(FileCleaner cleaner, long elapsedSeconds, int kind) {
      this.kind = kind;
      this.cleaner = cleaner;
      this.elapsedSeconds = elapsedSeconds;
   }

   @Override
   public final void run() {
      // Kinds 0 and 1 format the same resource. For example, a deletedCount of 12 and 3 elapsed
      // seconds fill its two arguments as 12 and 3.
      switch(this.kind) {
      case 0:
         FileCleaner.showCleanComplete(this.cleaner.confirmDialog, this.cleaner.activity.getString(R.string.clean_empty_file_result, new Object[]{this.cleaner.deletedCount, this.elapsedSeconds}));
         break;
      case 1:
         FileCleaner.showCleanComplete(this.cleaner.confirmDialog, this.cleaner.activity.getString(R.string.clean_empty_file_result, new Object[]{this.cleaner.deletedCount, this.elapsedSeconds}));
         break;
      default:
         FileCleaner.showCleanComplete(this.cleaner.confirmDialog, this.cleaner.activity.getString(R.string.clean_apk_result, new Object[]{this.cleaner.deletedCount, this.elapsedSeconds, FileHelper.formatSize(this.cleaner.freedBytes)}));
      }

   }
}
