package app.listeners2

import app.download.ResultHandler
import app.pool.ValueConsumer as ValueListener
import request.PendingRequests
import request.RequestResult

/**
 * Listener that dispatches on [kind]:
 * 0 forwards to the listener held in [target],
 * 1 hands the result (or a failed one when missing) to the handler held in [target],
 * any other kind delivers the result to every listener waiting on the key held in [target].
 */
class ListenerRelay(
    val kind: Int = 0,
    var target: Any? = null
) : ValueListener {

    override fun accept(o: Any?) {
        when (kind) {
            // A null target throws with a message instead of failing on a null receiver.
            0 -> (target as ValueListener? ?: throw NullPointerException("Listener is not set.")).accept(o)
            1 -> {
                // A missing result becomes RequestResult(-3), so the handler always receives a
                // non-null result.
                val r = (o as RequestResult?) ?: RequestResult(-3)
                (target as ResultHandler).onResult(r)
            }
            else -> {
                val cs = o as RequestResult?
                // Take the waiting listeners for this key under the lock, then notify them outside it.
                val list = synchronized(PendingRequests.LOCK) {
                    (PendingRequests.REPLIES.get(target as String) as ArrayList<*>?)?.also {
                        // Removing the key means each waiting listener is notified once. A repeat
                        // call for the same key finds nothing and returns.
                        PendingRequests.REPLIES.remove(target as String)
                    }
                } ?: return
                var i = 0
                while (i < list.size) {
                    (list[i] as ValueListener).accept(cs); i++
                }
            }
        }
    }
}
