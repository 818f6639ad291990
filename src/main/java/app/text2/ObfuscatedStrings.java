package app.text2;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused.
 */
public final class ObfuscatedStrings {
    private ObfuscatedStrings() {
    }

    public static int obfuscatedConstant() {
        return 1;
    }
}
