package app.net2

import androidx.lifecycle.LiveData

/** The current value of an observable. */
object ObservableHelper {
    @JvmStatic
    fun <T> getValue(observable: LiveData<T>): T? = observable.value
}
