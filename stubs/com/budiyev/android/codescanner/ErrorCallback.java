// Stand-in for the code-scanner library's ErrorCallback (com.budiyev.android.codescanner, not
// served here): told when the camera can't be opened or used.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}
