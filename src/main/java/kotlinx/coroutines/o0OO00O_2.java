package kotlinx.coroutines;

/**
 * OooO0o0 marks a completion that still waits for its children; SheetUtils.runUndispatched then
 * returns the suspension marker.
 */
public final class o0OO00O_2 {
    public static final Object OooO0o0 = new Object();

    private o0OO00O_2() {
    }
}
