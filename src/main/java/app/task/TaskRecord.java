/*
 * Holds one task's fixed settings, its manager and listener, plus mutable running and status
 * fields that callers update directly.
 */
package app.task;

import java.util.HashMap;
import java.util.HashSet;

import dispatch.Dispatcher;

import retry.RetryPolicy;

public final class TaskRecord {
    public final TaskManager manager;

    public final String url;
    public final int priority;
    public final long timeout;
    public final int retries;
    public final RetryPolicy policy;
    /**
     * Both collections start empty and are raw-typed; final fixes the reference, not the contents.
     */
    public final HashMap headers = new HashMap();
    public final HashSet tags = new HashSet();
    public final Dispatcher progress;
    public final TaskListener callback;
    /**
     * Left false and 0 by the constructor; only code outside this class changes them.
     */
    public boolean running;
    public int status;

    public TaskRecord(
        TaskManager manager,
        String url,
        int priority,
        long timeout,
        int retries,
        RetryPolicy policy,
        TaskListener callback
    ) {
        this.manager = manager;
        this.progress = new Dispatcher(11, this);
        this.url = url;
        this.priority = priority;
        this.timeout = timeout;
        this.retries = retries;
        this.policy = policy;
        this.callback = callback;
    }
}
