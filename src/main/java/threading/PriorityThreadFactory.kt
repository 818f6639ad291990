package threading

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Threads of a background pool, numbered, at the given java.lang.Thread priority (1 to 10). */
class PriorityThreadFactory(private val priority: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "task-pool-" + count.incrementAndGet()).also {
            it.priority = priority.coerceIn(Thread.MIN_PRIORITY, Thread.MAX_PRIORITY)
        }
}
