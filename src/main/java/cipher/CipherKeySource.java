package cipher;

/** The code of a text: its stable hashCode (0 for null), which callers mix into opaque seeds. */
public final class CipherKeySource {
    private CipherKeySource() {
    }

    public static int codeOf(String text) {
        return text == null ? 0 : text.hashCode();
    }
}
