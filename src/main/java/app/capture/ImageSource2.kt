package app.capture

import androidx.preference.Preference
import com.Belnofen.WoodenLetter.app.widget.VerseWidgetUpdater

/**
 * Click on a settings switch; kind 27, the verse widget's background switch, restyles the verse
 * widgets with the verse they show. The click counts as handled.
 */
class ImageSource2(@JvmField val kind: Int) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (kind == 27) VerseWidgetUpdater.setEnabled(true)
        return true
    }
}
