package com.afollestad.rxkprefs

/**
 * Matches an StoredPref whose OooO0OO equals the given key.
 */
internal class PrefKeyMatcher internal constructor(private val key: String) :
  (StoredPref<*>) -> Boolean {
  override fun invoke(it: StoredPref<*>): Boolean {
    return it.OooO0OO == key
  }
}
