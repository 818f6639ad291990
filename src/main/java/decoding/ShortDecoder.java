package decoding;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 * The screens' strings stay encoded: the decode members decode nothing and return null.
 */
public final class ShortDecoder {
    private ShortDecoder() {
    }

    public static String decode(short[] data, int a, int b, int c) {
        return null;
    }
}
