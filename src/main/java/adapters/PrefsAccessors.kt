package adapters

import android.content.SharedPreferences
import app.store.PrefsAccessor

/** Float values; a missing key reads as 0. */
object FloatPrefsAccessor : PrefsAccessor<Float> {
    override fun getValue(key: String, prefs: SharedPreferences): Float = prefs.getFloat(key, 0f)

    override fun putValue(key: String, value: Float, editor: SharedPreferences.Editor) {
        editor.putFloat(key, value)
    }
}

/** Boolean values; a missing key reads as false. */
object BooleanPrefsAccessor : PrefsAccessor<Boolean> {
    override fun getValue(key: String, prefs: SharedPreferences): Boolean = prefs.getBoolean(key, false)

    override fun putValue(key: String, value: Boolean, editor: SharedPreferences.Editor) {
        editor.putBoolean(key, value)
    }
}

/** Int values; a missing key reads as 0. */
object IntPrefsAccessor : PrefsAccessor<Int> {
    override fun getValue(key: String, prefs: SharedPreferences): Int = prefs.getInt(key, 0)

    override fun putValue(key: String, value: Int, editor: SharedPreferences.Editor) {
        editor.putInt(key, value)
    }
}
