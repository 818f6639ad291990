package com.afollestad.rxkprefs

/**
 * Matches a StoredPref whose key equals the given key.
 */
internal class PrefKeyMatcher internal constructor(private val key: String) :
  (StoredPref<*>) -> Boolean {
  override fun invoke(it: StoredPref<*>): Boolean {
    return it.key == key
  }
}
