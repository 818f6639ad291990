package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import androidx.lifecycle.y_2
import kotlin.jvm.internal.h_2
import qc.c_2
import rx.functions.l_2

// Passes each received value on to the wrapped function; equality and hash follow that function.
private class FlowHolder<T>(private val source: l_2<T, Unit>) : y_2, h_2 {
    override fun a(): c_2<*> {
        return source
    }

    override fun d(t: T) {
        source.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Only objects implementing both interfaces can compare equal; anything else, null
        // included, gives false.
        if (other is h_2 && other is y_2) {
            return a() == (other as h_2).a()
        }
        return false
    }

    override fun hashCode(): Int {
        // Must stay in step with a(), which returns source, so equal holders hash alike.
        return source.hashCode()
    }
}
