package app.capture

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.Belnofen.WoodenLetter.daily.DailyNotePageLayout

/**
 * Window insets listener chosen by kind. Kind 29: the note page re-derives its input mode (keyboard
 * open or not) from each new set of insets; the insets pass on unchanged.
 */
class InsetsListener(@JvmField val kind: Int, @JvmField val target: Any?) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (target as DailyNotePageLayout).refreshInputMode(insets)
        return insets
    }
}
