/*
 * Holds a mutable list as LiveData. Each mutator edits the held list in place, skipping the edit
 * when no value is set, then re-sets the value so observers fire.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData

open class ListLiveData : MutableLiveData<Any?>() {
    fun add(data: Any?) {
        (getValue() as MutableList<Any?>?)?.add(data)
        post()
    }

    fun addAll(data: Collection<Any?>) {
        (getValue() as MutableList<Any?>?)?.addAll(data)
        post()
    }

    fun clear() {
        (getValue() as MutableList<Any?>?)?.clear()
        post()
    }

    fun remove(data: Any?) {
        (getValue() as MutableList<Any?>?)?.remove(data)
        post()
    }

    // Re-assigns the current list so that observers are notified of in-place changes.
    fun post() {
        // setValue must run on the main thread, so every mutator must too.
        setValue(getValue())
    }
}
