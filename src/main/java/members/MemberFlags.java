package members;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class MemberFlags {
    private MemberFlags() {
    }

    public static int clear() {
        return 0;
    }
}
