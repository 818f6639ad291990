package g1;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class G1Flags {
    private G1Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
