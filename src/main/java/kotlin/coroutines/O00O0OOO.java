package kotlin.coroutines;

/** Filler call of the account listener's obfuscated loops: it has nothing to do. */
public final class O00O0OOO {
    private O00O0OOO() {
    }

    public static void Oooo000() {
    }
}
