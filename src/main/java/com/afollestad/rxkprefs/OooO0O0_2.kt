package com.afollestad.rxkprefs

/**
 * Matches an OooO00o_2 whose OooO0OO equals the given key.
 */
internal class OooO0O0_2 internal constructor(private val key: String) :
  (OooO00o_2<*>) -> Boolean {
  override fun invoke(it: OooO00o_2<*>): Boolean {
    return it.OooO0OO == key
  }
}
