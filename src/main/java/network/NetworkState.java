package network;

/** Opaque checks that obfuscated callers test: fixed values that keep them on their working branch. */
public final class NetworkState {
    private NetworkState() {
    }

    public static int probe() {
        return 0;
    }

    public static int getState() {
        return 0;
    }
}
