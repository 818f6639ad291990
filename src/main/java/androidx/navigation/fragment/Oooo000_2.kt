/*
 * Casts the given entry to OooOOO0_2 and returns a new ActivityStackObserver built from the owner,
 * 0 and that entry.
 */
package androidx.navigation.fragment

import functions.ActionHandler
import kotlin.jvm.internal.Lambda

class Oooo000_2(private val owner: OooOO0_2) :
    Lambda<Any>(1), ActionHandler {
    override fun invoke(entry: Any): Any {
        val navEntry = entry as androidx.navigation.OooOOO0_2
        return ActivityStackObserver(owner, 0, navEntry)
    }
}
