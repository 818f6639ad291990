package app.tools2

import android.content.Context
import android.view.Window
import android.view.WindowManager
import app.compat.NotchAdapter
import androidx.preference.Preference
import com.Belnofen.WoodenLetter.app.widget.VerseWidgetUpdater
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.ui.shell.ToolListStyle

/**
 * The stored layout of the all-tools list, and a small typed holder whose role is chosen by
 * [kind] (a lock or a slot for one value). As the listener of the verse widget's text size
 * setting (kind 12) it restyles the verse widgets and keeps the new size. As the notch strategy
 * below Android 8 (kind 25) and on Vivo (kind 26), where no cutout API exists, the window is
 * kept full screen.
 */
class ToolsHelper<T>(@JvmField val kind: Int) : Preference.OnPreferenceChangeListener, NotchAdapter {
    @JvmField
    var value: T? = null

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (kind == 12) VerseWidgetUpdater.setEnabled(true)
        return true
    }

    override fun adjustWindow(window: Window) = window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

    companion object {
        /** Preference key, in the "data" preferences, under which the style dialog saves the choice. */
        const val STYLE_KEY = "all_tools_list_style"

        /** The style with this stored value, or null. */
        @JvmStatic
        fun toolStyleOf(value: String): ToolListStyle? = ToolListStyle.entries.firstOrNull { it.storageValue() == value }

        /** The saved style; the recommended grid when none was saved. */
        @JvmStatic
        fun loadToolStyle(): ToolListStyle {
            val saved = WoodApplication.appContext
                .getSharedPreferences("data", Context.MODE_PRIVATE)
                .getString(STYLE_KEY, null)
            return saved?.let { toolStyleOf(it) } ?: ToolListStyle.GRID
        }
    }
}
