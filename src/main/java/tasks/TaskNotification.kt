package tasks

/** A task whose progress is reported to a [TaskCallback]. */
interface Task

/** Receives the stages of a [Task] and the pausing and resuming of its queue. */
interface TaskCallback {
    fun onTaskStarted(task: Task)
    fun onTaskFinished(task: Task)
    fun onTaskCancelled(task: Task)
    fun onPaused()
    fun onResumed()
}

/** Passes one stage of a task to its callback. */
fun interface TaskNotification {
    fun dispatch(callback: TaskCallback, task: Task)
}
