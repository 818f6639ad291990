/*
 * Checks, under Robolectric, that Direction built over a dialog's buttons layout runs only the
 * handler of the button it is given. Here that is actionButtons[1], which the assertion shows is
 * the negative button.
 */
package app.dispatch

import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A dialog's action button runs the action of its own button. */
@RunWith(RobolectricTestRunner::class)
class DialogActionButtonTest {
    @Test
    fun actionButtonRunsItsAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each handler appends its button's text, so the final string shows which handlers ran.
        var clicked = ""
        val dialog = MaterialDialog(activity)
            .positiveButton(text = "确定") { clicked += "确定" }
            .negativeButton(text = "取消") { clicked += "取消" }
        val layout = dialog.view.buttonsLayout!!
        Direction(layout, 1).onClick(layout.actionButtons[1])
        assertEquals("取消", clicked)
    }
}
