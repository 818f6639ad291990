/*
 * Builds an e_2 backed by d_2, from either a Context with a preferences file name and mode, or an
 * existing SharedPreferences.
 */
@file:JvmName("b_2")

package com.afollestad.rxkprefs

import android.content.Context
import android.content.SharedPreferences

fun a(context: Context, key: String, mode: Int): e_2 {
  return b(checkNotNull(context.getSharedPreferences(key, mode)) {
    "context.getSharedPreferences(String, Int) returned null!"
  })
}

fun b(sharedPrefs: SharedPreferences): e_2 {
  return d_2(sharedPrefs)
}
