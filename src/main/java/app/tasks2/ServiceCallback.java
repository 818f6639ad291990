/*
 * Callback for start, finish and failure events, each with no arguments.
 */
package app.tasks2;

public interface ServiceCallback {
    void onStarted();

    void onFinished();

    void onFailed();
}
