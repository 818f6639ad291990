package app.membersub;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class MemberSubHelper {
    private MemberSubHelper() {
    }

    public static int memberLevel() {
        return 0;
    }
}
