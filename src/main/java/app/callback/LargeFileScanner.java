/*
 * Background thread that walks external storage depth-first and collects every file of at least 30
 * MiB. It reports progress to the UI thread with a UiTaskRunnable for each directory entered and a
 * count update for each hit. After the walk it sorts the list and posts a type 0 FileListUpdater
 * to show it. The activity's scanning flag marks a run in progress, and the walk checks it at
 * every step, so clearing it from elsewhere ends the walk early.
 */
package app.callback;

import android.os.Environment;

import app.capture.AppSortComparator;

import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity;
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class LargeFileScanner extends Thread {

    public final BigFileActivity activity;
    /**
     * Replaced with a new list at the start of run, so it is null until the thread starts.
     */
    public ArrayList largeFiles;
    public String rootPath;

    public LargeFileScanner(BigFileActivity activity) {
        this.activity = activity;
    }

    /**
     * Recursive. If scanning is false, the method returns without listing, and entries after the
     * flag clears are skipped, so an early stop unwinds without more work.
     */
    public final void scanDirectory(File s) {
        if (activity.scanning) {
            activity.activity.runOnUiThread(new UiTaskRunnable(this, 27, s));
            // listFiles gives null for a path it cannot list; an empty array stands in, so the
            // loop just ends.
            File[] files = s.listFiles();
            for (File f : (files == null ? new File[0] : files)) {
                if (activity.scanning) {
                    if (f.isFile()) {
                        long a = f.length();
                        // files of 30 MiB or more
                        if (a >= 31457280L) {
                            largeFiles.add(f);
                            activity.activity.runOnUiThread(new FileListUpdater(this, 1));
                        }
                    } else {
                        // Anything that is not a plain file is descended into as a directory.
                        scanDirectory(f);
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        activity.scanning = true;
        largeFiles = new ArrayList();
        File s = Environment.getExternalStorageDirectory();
        rootPath = s.getAbsolutePath();
        scanDirectory(s);
        // Sorting happens only after the whole walk, so the count updates see the list in
        // discovery order.
        Collections.sort(largeFiles, new AppSortComparator(8));
        activity.activity.runOnUiThread(new FileListUpdater(this, 0));
        // The flag is cleared after the final update is posted, and that update may run on the UI
        // thread after this.
        activity.scanning = false;
        super.run();
    }
}
