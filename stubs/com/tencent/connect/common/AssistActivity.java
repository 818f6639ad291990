// Plain stand-in for the Tencent QQ SDK's AssistActivity (com.tencent.connect.common; the SDK is
// not served here and QQ sign-in is not rebuilt): the screen that would hand a sign-in to the QQ
// app; it ends at once with RESULT_CANCELED.
package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
