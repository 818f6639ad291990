package cn.lanrofen.webapp;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class WebAppUtils {
    private WebAppUtils() {
    }

    public static int getStatus() {
        return 0;
    }
}
