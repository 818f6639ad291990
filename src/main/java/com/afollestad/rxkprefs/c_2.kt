/*
 * Wraps one SharedPreferences key as a typed a_2 value. Reads and writes go through the
 * PrefsAccessor, and c() runs the callbacks in list a when the owner reports a change.
 */
package com.afollestad.rxkprefs

import app.store.PrefsAccessor
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * 基于 SharedPreferences 的单个偏好项
 */
open class c_2<T>(
  private val prefs: SharedPreferences,
  private val key: String,
  private val e: T,
  private val adapter: PrefsAccessor<T>
) : a_2<T> {

  private val a = mutableListOf<(a_2<T>) -> Unit>()
  private val b = mutableListOf<(a_2<T>) -> Unit>()

  /** 是否已保存该键 */
  open fun a(): Boolean {
    return prefs.contains(key)
  }

  /** 返回该偏好项的键 */
  open fun b(): String {
    return key
  }

  /** 依次通知已注册的监听器 */
  open fun c() {
    a.forEach { it(this) }
  }

  @Synchronized override fun get(): T {
    // A missing key returns the constructor default e without calling the accessor.
    if (a()) {
      return adapter.getValue(key, prefs)
    } else {
      return e
    }
  }

  @Synchronized override fun set(value: T) {
    // The androidx edit helper applies the change asynchronously by default.
    prefs.edit {
      adapter.putValue(key, value, this)
    }
  }
}
