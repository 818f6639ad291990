// Stand-in for the code-scanner library's DecodeCallback (com.budiyev.android.codescanner, not
// served here): told the barcode that the scanner decoded (on a background thread).
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
