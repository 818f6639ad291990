package app.core;

import java.util.concurrent.Executor;

/** Runs each task directly on the calling thread. */
public final class DirectExecutor implements Executor {

    /**
     * No thread hop: the task runs, and any exception propagates, inside execute.
     */
    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
