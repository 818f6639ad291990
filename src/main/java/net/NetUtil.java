package net;

/**
 * Network names shared by the app.
 */
public final class NetUtil {
    /** The HTTP client's name, which its thread names start with. */
    public static final String CLIENT_NAME = okhttp3.internal.Util.okHttpName;

    private NetUtil() {
    }
}
