package app.dispatch

/** The tasks sent together in one upload log. */
class TaskBatch(@JvmField val tasks: List<Task>)
