package prefs

import android.content.SharedPreferences
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.afollestad.rxkprefs.OooO00o_2

/** Typed preferences over the app's default shared preferences. */
class MoveResult(private val prefs: SharedPreferences) {

    /** The int preference under [key]; it reads [default] while unset. */
    fun preference(default: Int, key: String): OooO00o_2<Int> =
        OooO00o_2(prefs, key, default, PrefCodec.INT_CODEC)

    companion object {
        @JvmStatic
        fun instance(): MoveResult = MoveResult(SettingsStore.getDefaultPrefs())
    }
}
