package app.layout

import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.MiscUtils
import com.Belnofen.WoodenLetter.services.SettingsStore

/** Reads the signed-in account's stored token: null or empty when no one is signed in. */
object AccountInfoReader {
    @JvmStatic
    fun getValue(source: MiscUtils): String? = SettingsStore.getStoredValue()
}
