package kotlinx.coroutines;

/**
 * A coroutine outcome that ended with an exception: SheetUtils.runUndispatched wraps a throw from
 * its block in one and rethrows cause when the completion reports it.
 */
public class ExceptionalOutcome {
    public final Throwable cause;
    public final boolean handled;

    public ExceptionalOutcome(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
