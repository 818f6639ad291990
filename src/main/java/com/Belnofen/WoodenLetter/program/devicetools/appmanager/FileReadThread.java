/*
 * Computes the MD5 digest of the file at path on its own thread. When the file exists, it posts
 * the digest, the item list and the adapter to the UI thread as MultiTaskRunnable code 17.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import com.Belnofen.WoodenLetter.util.FileHelper;

import java.io.File;
import java.util.ArrayList;

import app.capture.MultiTaskRunnable;

public final class FileReadThread extends Thread {
    /**
     * The constructor does not set this field, so it must be assigned before start(), since run()
     * builds a File from it.
     */
    public String path;
    public final AppManagerActivity activity;
    public final app.adapter.SimpleInfoAdapter callback;
    public final ArrayList items;

    public FileReadThread(AppManagerActivity activity, ArrayList arrayList, app.adapter.SimpleInfoAdapter simpleInfoAdapter) {
        this.activity = activity;
        this.items = arrayList;
        this.callback = simpleInfoAdapter;
    }

    @Override
    public final void run() {
        File file = new File(path);
        // A missing file posts nothing, so the list is left unchanged.
        if (file.exists()) {
            String md5 = FileHelper.fileMd5(file);
            activity.activity.runOnUiThread(new MultiTaskRunnable(17, this.items, md5, this.callback));
        }
    }
}
