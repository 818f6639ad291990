/*
 * Handles the two add-image buttons of OCRBatchActivity. Mode 0 opens the Matisse picker, and any
 * other mode starts the camera with a new temp file.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;

import com.Belnofen.WoodenLetter.util.FileHelper;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.io.File;

public final class OcrClickListener2 implements View.OnClickListener  {

    public final int mode;
    public final OCRBatchActivity activity;

    @Override
    public final void onClick(View view)
    {
        switch(this.mode) {
            case 0:  // 相册
                int position = OCRBatchActivity.defaultPosition;
                // Opens the picker on the host activity with the arguments 7, 10 and null.
                WoodUtils.startMatisse(this.activity.activity, 7, 10, null);
                return;
            default:  // 拍照
                position = OCRBatchActivity.defaultPosition;
                // The file name comes from the current time in milliseconds, so each press gets a
                // new path, for example a press at 1000 ms gives 1000.jpg.
                File file = new File(FileHelper.getTmpFilePath(System.currentTimeMillis() + ".jpg"));
                // The file is stored on the activity before the check below, so it is set even
                // when the check returns false.
                this.activity.mCameraTempFile = file;
                ComponentActivity hostActivity = this.activity.activity;
                // 检查权限
                if (WoodUtils.confirmCameraCall(6, hostActivity, null, file)) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The camera writes to a FileProvider content URI for the temp file, passed as
                    // the "output" extra, and request code 6 matches the number given to
                    // confirmCameraCall.
                    Uri outputUri = FileProvider.getUriForFile(hostActivity, "com.Belnofen.WoodenLetter.fileprovider", file);
                    intent.putExtra("output", outputUri);
                    hostActivity.startActivityForResult(intent, 6);
                }
        }
    }

    public OcrClickListener2(OCRBatchActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
}
