/*
 * Task states: running, cancel requested, succeeded, failed and cancelled.
 */
package app.pdf.layout;

public enum TaskState {
    RUNNING,
    CANCEL_REQUESTED,
    SUCCEEDED,
    FAILED,
    CANCELLED,
}
