// Plain stand-in for the Tencent QQ SDK's UiError (com.tencent.tauth; the SDK is not served here
// and QQ sign-in is not rebuilt): the error that a sign-in listener receives.
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
