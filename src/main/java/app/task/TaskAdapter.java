/*
 * Base class with empty lifecycle hooks, so a subclass overrides only the events it handles.
 */
package app.task;

import app.dispatch.Task;

public abstract class TaskAdapter {
    /**
     * Default declines every retry; override to allow one.
     */
    public boolean shouldRetry(Task task) {
        return false;
    }

    public void onResponse(Task task, String url, int code) {

    }

    public void onStarted(Task task) {

    }

    public void onDeleted(String url) {

    }

    public void onNetworkChanged(boolean connected) {

    }

    public void onEnqueued(String url, TaskListener listener, long timeout) {

    }

    public void onRemoved(String url) {

    }
}
