package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.net.Uri;

/**
 * 备份文件选择结果回调
 * 处理从文件选择器返回的结果
 */
public final class ImportResultCallback implements androidx.activity.result.OooO0O0_2 {

    public final SchulteGridActivity activity;
    public final int action;

    public ImportResultCallback(SchulteGridActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Action 0 exports to the chosen uri and any other code restores from it.
     */
    @Override
    public final void OooO0O0(Object uriObj) {
        Uri uri = (Uri) uriObj;
        if (action == 0) {
            // A null uri means no file was picked, so no coroutine is launched.
            if (uri == null) {
                return;
            }
            kotlinx.coroutines.o0OO00O_2.OooOOO0(androidx.lifecycle.o000O00_2.OooO0o0(activity), null, 0,
                    new ExportBackupCoroutine(activity, uri, null), 3);
        } else {
            if (uri == null) {
                return;
            }
            kotlinx.coroutines.o0OO00O_2.OooOOO0(androidx.lifecycle.o000O00_2.OooO0o0(activity), null, 0,
                    new RestoreBackup(activity, uri, null), 3);
        }
    }
}
