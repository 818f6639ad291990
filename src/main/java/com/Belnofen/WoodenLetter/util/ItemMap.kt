package com.Belnofen.WoodenLetter.util

/** One row of a list: values by key. */
open class ItemMap<K, V> : HashMap<K, V>() {
    fun getString(key: K): String? = get(key)?.toString()
}
