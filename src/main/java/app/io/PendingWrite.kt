package app.io

/**
 * One save waiting in a single-slot writer: the [snapshot] to write, the [onFailure] action run
 * when writing fails, whether it was [urgent], and the [kind] of writer task that drains it.
 */
class PendingWrite(
    @JvmField val snapshot: Any?,
    @JvmField val onFailure: Any?,
    @JvmField val urgent: Boolean,
    @JvmField val kind: Int
)
