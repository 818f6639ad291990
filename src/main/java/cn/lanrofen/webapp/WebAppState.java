package cn.lanrofen.webapp;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class WebAppState {
    private WebAppState() {
    }

    public static int status() {
        return 0;
    }
}
