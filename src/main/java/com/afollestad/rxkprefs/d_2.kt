/*
 * Creates typed preference items over one SharedPreferences and routes its change events to them.
 * Every item made by the factory methods is kept in list a. The single listener registered at
 * construction finds the items whose key matches the changed key and calls c() on each, so their
 * callbacks run.
 */
package com.afollestad.rxkprefs

import adapters.BooleanPrefsAccessor
import adapters.FloatPrefsAccessor
import adapters.IntPrefsAccessor
import android.content.SharedPreferences

class d_2 internal constructor(private val prefs: SharedPreferences) : e_2 {

  private val a: MutableList<c_2<*>> = mutableListOf()

  // SharedPreferences 只弱引用监听器, 这里保留强引用
  private val b: SharedPreferences.OnSharedPreferenceChangeListener

  init {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { pref, key ->
      d()
          .asSequence()
          .filter { it.b() == key }
          .forEach(c_2<*>::c)
    }
    prefs.registerOnSharedPreferenceChangeListener(listener)
    b = listener
  }

  /**
   * Each call builds a new item, even for a key already used, and appends it to a.
   */
  override fun a(key: String, default: Float): a_2<Float> {
    return c_2(
        prefs = prefs,
        key = key,
        e = default,
        adapter = FloatPrefsAccessor
    ).also(a::add)
  }

  override fun b(key: String, default: Boolean): a_2<Boolean> {
    return c_2(
        prefs = prefs,
        key = key,
        e = default,
        adapter = BooleanPrefsAccessor
    ).also(a::add)
  }

  override fun c(key: String, default: Int): a_2<Int> {
    return c_2(
        prefs = prefs,
        key = key,
        e = default,
        adapter = IntPrefsAccessor
    ).also(a::add)
  }

  fun d(): List<c_2<*>> {
    return a
  }
}
