package prefs

import android.content.SharedPreferences
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.afollestad.rxkprefs.StoredPref

/** Typed preferences over the app's default shared preferences. */
class MoveResult(private val prefs: SharedPreferences) {

    /** The preferences made through this store; callers add the ones they build themselves. */
    val registeredPrefs = ArrayList<Any?>()

    val sharedPreferences: SharedPreferences get() = prefs

    /** The int preference under [key], registered with this store. */
    fun intPref(default: Int, key: String): StoredPref<Int> = preference(default, key).also { registeredPrefs.add(it) }

    /** The int preference under [key]; it reads [default] while unset. */
    fun preference(default: Int, key: String): StoredPref<Int> =
        StoredPref(prefs, key, default, PrefCodec.INT_CODEC)

    companion object {
        @JvmStatic
        fun instance(): MoveResult = MoveResult(SettingsStore.getDefaultPrefs())
    }
}
