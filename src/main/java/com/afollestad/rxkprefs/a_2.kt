package com.afollestad.rxkprefs

/** One stored preference: its current value ([get]) and a way to store a new one ([set]). */
interface a_2<T> {
    fun get(): T

    fun set(value: T)
}
