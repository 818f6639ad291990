package download

/**
 * A download in progress: the [path] its bytes are written to, the [ref] that wants the finished
 * file (an UpdateDownloadTarget, or null) and the [handler] that failures are posted to.
 */
class CacheRefer(@JvmField var path: Any?, @JvmField var ref: Any?, @JvmField var handler: Any?)
