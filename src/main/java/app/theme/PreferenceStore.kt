package app.theme

import android.content.Context
import android.content.SharedPreferences
import com.Belnofen.WoodenLetter.WoodApplication
import org.json.JSONArray

/**
 * The app's "data" preferences (the file that SettingsStore also uses), with typed getters and
 * setters; string lists are kept as JSON arrays.
 */
open class PreferenceStore protected constructor() {
    @JvmField
    val preferences: SharedPreferences =
        WoodApplication.appContext.getSharedPreferences("data", Context.MODE_PRIVATE)

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun putInt3(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getFloat(key: String, defValue: Float): Float = preferences.getFloat(key, defValue)

    fun putFloat(key: String, value: Float) = preferences.edit().putFloat(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /** The stored list, or [defValue] when there is none or it cannot be read. */
    fun getStringList(key: String, defValue: List<String>): List<String> {
        val json = preferences.getString(key, null) ?: return defValue
        return try {
            val array = JSONArray(json)
            List(array.length()) { array.getString(it) }
        } catch (e: org.json.JSONException) {
            defValue
        }
    }

    /** The stored list, or [defValue] (which may be null) when there is none or it cannot be read. */
    fun getList(key: String, defValue: List<String>?): List<String>? =
        if (preferences.contains(key)) getStringList(key, defValue ?: emptyList()) else defValue

    fun putList(key: String, list: List<*>) = putString(key, JSONArray(list).toString())

    companion object {
        private var instance: PreferenceStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PreferenceStore = instance ?: PreferenceStore().also { instance = it }
    }
}
