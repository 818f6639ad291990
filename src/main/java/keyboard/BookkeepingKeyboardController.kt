package keyboard

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.ScrollToViewRunnable

/**
 * Switches the add-record screen between its amount keypad and the soft keyboard of the note
 * field: showKeypad hides the soft keyboard and shows the keypad panel; focusing the note hides
 * the panel and scrolls the note into view above the soft keyboard. The edit screen has no panel:
 * its keypad stays in place.
 */
class BookkeepingKeyboardController(
    val activity: Activity,
    val root: View,
    val keypad: View,
    @JvmField val inputView: EditText,
    val panel: View?
) {
    init {
        inputView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideKeypad()
                inputView.postDelayed(ScrollToViewRunnable(this, 0), SCROLL_DELAY_MS)
            }
        }
    }

    fun showKeypad() {
        inputView.clearFocus()
        WindowCompat.getInsetsController(activity.window, root).hide(WindowInsetsCompat.Type.ime())
        keypad.visibility = View.VISIBLE
        panel?.visibility = View.VISIBLE
    }

    fun hideKeypad() {
        panel?.visibility = View.GONE
    }

    private companion object {
        /** Time for the soft keyboard to open before the note is scrolled into view. */
        const val SCROLL_DELAY_MS = 250L
    }
}
