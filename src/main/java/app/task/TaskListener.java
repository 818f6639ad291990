/*
 * Callbacks for a task's start, finish, and failure with its exception.
 */
package app.task;

import app.dispatch.Task;

public interface TaskListener {
    void onStart(Task task);
    void onFinish(Task task);
    void onFailure(Task task, Exception exception);
}
