/*
 * Mutable record of a task's status, start and end times and retry count; reset sets it to
 * waiting, both times to -1 and the retries to zero.
 */
package app.magnetic;

/**
 * 任务状态数据类
 */
public final class TaskState {
    public DetectStatus status;
    public long startTime;
    public long endTime;
    public int retryCount;

    /**
     * 重置任务状态
     */
    public final void reset() {
        this.status = DetectStatus.WAITING;
        this.startTime = -1;
        this.endTime = -1;
        this.retryCount = 0;
    }
}
