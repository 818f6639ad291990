package utils

import android.content.Context
import android.content.SharedPreferences
import app.log.AppUtils
import com.google.gson.Gson

/** The app's private preferences file [name]. */
fun getPrefs(name: String): SharedPreferences = AppUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

fun SharedPreferences.putStringValue(key: String, value: String) = edit().putString(key, value).apply()

/** Parses this JSON text into an object of [type]. */
fun <T> String.fromJson(type: Class<T>): T = Gson().fromJson(this, type)
