package kotlinx.coroutines;

/**
 * A coroutine outcome that ended with an exception: SheetUtils.runUndispatched wraps a throw from
 * its block in one and rethrows OooO00o when the completion reports it.
 */
public class ExceptionalOutcome {
    public final Throwable OooO00o;
    public final boolean handled;

    public ExceptionalOutcome(Throwable cause, boolean handled) {
        this.OooO00o = cause;
        this.handled = handled;
    }
}
