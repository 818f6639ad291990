// Plain stand-in for the Tencent QQ SDK's Tencent entry class (com.tencent.tauth; the SDK is not
// served here and QQ sign-in is not rebuilt): a sign-in result is never accepted; the listener is
// told that QQ sign-in is not available.
package com.tencent.tauth;

import android.content.Intent;

public final class Tencent {
    public static final int ERROR_NOT_AVAILABLE = -6;

    private Tencent() {
    }

    /** Always false: reports to the listener that QQ sign-in is not available. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ sign-in is not available", null));
        }
        return false;
    }
}
