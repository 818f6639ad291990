/*
 * Tracks one print job as an atomic TaskState shared between threads: it starts RUNNING, may move
 * to CANCEL_REQUESTED, and ends SUCCEEDED, FAILED or CANCELLED. Worker code calls
 * throwIfCancelled, directly or through ensureActive and checkCancelled, to stop once cancellation
 * is requested, the thread is interrupted or the authority reports false. tryFinish moves the job
 * to a final state once; later calls return null.
 */
package app.pdf.layout;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class PrintListItem implements pdf.ErrorLog, pdflayout.ErrorLog {
    public final Authority authority;
    public final AtomicReference<TaskState> state =
            new AtomicReference<>(TaskState.RUNNING);

    public PrintListItem(Authority authority) {
        if (authority == null) {
            throw new IllegalArgumentException("MISSING_AUTHORITY");
        }
        this.authority = authority;
    }

    /**
     * Only RUNNING becomes CANCEL_REQUESTED, and any other state is left as it is; the loop
     * retries only while the state still reads RUNNING.
     */
    public final void requestCancel() {
        AtomicReference<TaskState> current = state;
        while (true) {
            if (current.compareAndSet(TaskState.RUNNING, TaskState.CANCEL_REQUESTED)) {
                return;
            }
            if (current.get() != TaskState.RUNNING) {
                return;
            }
        }
    }

    @Override
    public void cancel() {
        requestCancel();
    }

    @Override
    public void ensureActive() {
        throwIfCancelled();
    }

    @Override
    public void checkCancelled() {
        throwIfCancelled();
    }

    public final void throwIfCancelled() {
        TaskState current = state.get();
        // Interruption is read without clearing the thread's flag.
        if (current == TaskState.CANCEL_REQUESTED
                || current == TaskState.CANCELLED
                || Thread.currentThread().isInterrupted()) {
            throw new CancellationException();
        }
        // The authority is consulted only while RUNNING; an exception from it counts as invalid,
        // which requests cancellation and throws CancelledException rather than
        // CancellationException.
        if (current == TaskState.RUNNING) {
            boolean valid = false;
            try {
                valid = authority.isValid();
            } catch (RuntimeException ignored) {
                valid = false;
            }
            if (!valid) {
                requestCancel();
                throw new CancelledException();
            }
        }
    }

    /**
     * Returns the final state set by this call, or null when the job had already ended.
     */
    public final TaskState tryFinish(boolean success) {
        AtomicReference<TaskState> current = state;
        while (true) {
            TaskState observed = current.get();
            if (observed == TaskState.SUCCEEDED
                    || observed == TaskState.FAILED) {
                return null;
            }
            if (observed == TaskState.CANCELLED) {
                return null;
            }
            // A success is recorded only while the authority still holds; otherwise the state
            // moves to CANCEL_REQUESTED and the loop repeats, so the job ends CANCELLED.
            if (success && observed == TaskState.RUNNING) {
                boolean valid = false;
                try {
                    valid = authority.isValid();
                } catch (RuntimeException ignored) {
                    valid = false;
                }
                if (!valid) {
                    while (!current.compareAndSet(TaskState.RUNNING, TaskState.CANCEL_REQUESTED)
                            && current.get() == TaskState.RUNNING) {
                    }
                    continue;
                }
            }
            // A pending cancel wins over the reported outcome: a success after requestCancel
            // yields CANCELLED.
            TaskState result = observed == TaskState.CANCEL_REQUESTED
                    ? TaskState.CANCELLED
                    : success ? TaskState.SUCCEEDED : TaskState.FAILED;
            // If another thread changes the state first, the outer loop reads it again.
            while (true) {
                if (current.compareAndSet(observed, result)) {
                    return result;
                }
                TaskState latest = current.get();
                if (latest != observed) {
                    break;
                }
            }
        }
    }
}
