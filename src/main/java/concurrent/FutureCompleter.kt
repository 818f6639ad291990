package concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Completes the future that a CallbackToFutureAdapter created: with a value or an exception. */
class FutureCompleter(private val completer: CallbackToFutureAdapter.Completer<Any?>) {
    fun set(value: Any?): Boolean = completer.set(value)

    fun setException(error: Throwable): Boolean = completer.setException(error)
}
