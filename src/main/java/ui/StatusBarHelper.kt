package ui

import android.view.Window
import com.Belnofen.WoodenLetter.util.WoodUtils

/** Sets up the system bars of a light screen. */
object StatusBarHelper {
    @JvmStatic
    fun setup(window: Window) = WoodUtils.setSystemBarsLight(window, true)
}
