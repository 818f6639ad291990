/*
 * Receives the Uri picked in a document picker and hands it to activity.launchBackup. Action 0
 * passes true as the second argument, and any other action passes false. A null Uri, which the
 * picker returns when cancelled, is dropped without calling the activity.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.net.Uri;

/**
 * 备份文件选择结果回调
 * 处理从文件选择器返回的结果
 */
public final class ImportResultCallback implements androidx.activity.result.ActivityResultCallback<Uri> {

    public final SchulteGridActivity activity;
    public final int action;

    public ImportResultCallback(SchulteGridActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (action == 0) {
            if (uri == null) {
                return;
            }
            activity.launchBackup(uri, true);
        } else {
            if (uri == null) {
                return;
            }
            activity.launchBackup(uri, false);
        }
    }
}
