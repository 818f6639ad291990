package g4;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class G4Flags {
    private G4Flags() {
    }

    public static int checkFlag() {
        return 0;
    }
}
