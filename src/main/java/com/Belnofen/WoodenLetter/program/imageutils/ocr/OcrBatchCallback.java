/*
 * Declares three callbacks: a result list, an integer progress value and an error message.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import java.util.ArrayList;

// OCR批量处理的回调
public interface OcrBatchCallback {
    //接口方法
    void onResult(ArrayList results);

    void onProgress(int progress);

    void onError(String message);
}
