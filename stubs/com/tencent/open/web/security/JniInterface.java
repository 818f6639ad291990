// Plain stand-in for the Tencent QQ SDK's JniInterface (com.tencent.open.web.security; the SDK is
// not served here and QQ sign-in is not rebuilt): only records whether the SDK's native library
// was loaded.
package com.tencent.open.web.security;

public final class JniInterface {
    public static boolean isJniOk;

    private JniInterface() {
    }

    /** The stand-in keeps no passwords, so there is nothing to clear. */
    public static void clearAllPWD() {
    }
}
