/*
 * Forwards batch progress to the UI thread of the activity's host and shows errors as toast
 * messages. onProgress posts ViewActionRunnable mode 4 carrying the value and this callback.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import app.error.CommonUtils;
import app.ui.runnable.ViewActionRunnable;

import java.util.ArrayList;

public final class OcrBatchCallbackImpl implements OcrBatchCallback {
    public final OCRBatchActivity activity;

    @Override
    public final void onResult(ArrayList fileNames) {
        int position = OCRBatchActivity.defaultPosition;
    }

    @Override
    public final void onProgress(int process) {
        this.activity.activity.runOnUiThread(
            //控件更新方式
                new ViewActionRunnable(process, 4, this));
    }

    @Override
    public final void onError(String msg) {
        // The message is shown on the host activity as given.
        CommonUtils.showToastMessage(this.activity.activity, msg);
    }

    public OcrBatchCallbackImpl(OCRBatchActivity activity) {
        super();
        this.activity = activity;
    }
}
