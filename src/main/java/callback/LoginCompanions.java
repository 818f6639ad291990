package callback;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class LoginCompanions {
    private LoginCompanions() {
    }

    public static int loginCompanion() {
        return 0;
    }
}
