package com.Belnofen.WoodenLetter.util

import android.app.Activity

/**
 * 绑定 Activity 的对象
 */
class ActivityHolder
/**
 * 构造器
 * @param activity 绑定的 Activity 对象
 */(
  /**
   * 获取绑定的 Activity 对象
   */
  val activity: Activity) {
  /**
   * 绑定的集合, 未设置时为空.
   */
  var items: ArrayList<Any>? = null
    get() = field
    set(value) {
      field = value
    }

// Separate from items and always non-null, starting empty.
val entries = ArrayList<Any>()
}
