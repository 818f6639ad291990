// Plain stand-in for the Tencent QQ SDK's IUiListener (com.tencent.tauth; the SDK is not served
// here and QQ sign-in is not rebuilt): receives the outcome of a QQ sign-in.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
