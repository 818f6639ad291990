/* The payment SDK's page-payment callback, as the app calls it (the SDK is not served). */
package com.alipay.sdk.app;

import app.pay.PayResult;

public interface H5PayCallback {
    void onPayResult(PayResult result);
}
