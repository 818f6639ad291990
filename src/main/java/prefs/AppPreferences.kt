package prefs

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.Belnofen.WoodenLetter.WoodApplication

/** The app's default SharedPreferences, where its settings screens store their values. */
object AppPreferences {
    @JvmStatic
    fun get(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(WoodApplication.appContext)

    @JvmStatic
    fun getPreferences(): SharedPreferences = get()
}
