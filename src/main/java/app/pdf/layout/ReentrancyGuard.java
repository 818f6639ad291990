package app.pdf.layout;

/**
 * Runs a body at most once until {@link #release()} is called, unless the state already reports it is done.
 * Returns {@code true} when the state is done, {@code false} otherwise.
 */
public final class ReentrancyGuard {
    private boolean running;

    /**
     * The flag is never cleared after a normal run. The caller must call release before the body
     * can run again.
     */
    public boolean runOnce(final CellState state, final Runnable body) {
        boolean done;
        try {
            done = state.isDone();
        } catch (RuntimeException swallowed) {
            done = false;
        }
        if (done) {
            return true;
        }
        if (running) {
            return false;
        }
        running = true;
        try {
            body.run();
        } catch (RuntimeException runtimeException) {
            running = false;
            throw runtimeException;
        }
        // false here also covers the case where the body just ran.
        return false;
    }

    public void release() {
        running = false;
    }
}
