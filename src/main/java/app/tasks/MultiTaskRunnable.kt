package app.tasks

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFragment
import java.io.File

/**
 * Runnable whose work is chosen by [kind]:
 * - 5: (face merge screen, picker request code, picked image file) puts the image into the
 *   picker that asked for it (shown on the card), request 1 the source face and request 2 the target;
 * - 7: (financial calculator, result card, height in px) after a calculation, scrolls the card's
 *   top, that high, into view while the form is still shown.
 */
class MultiTaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                val fragment = first as FaceMergeFragment
                val picker = if (second as Int == 1) fragment.binding.select else fragment.binding.selectTarget
                picker.setBackgroundImage(third as File)
            }
            7 -> {
                val card = second as View
                if ((first as Fragment).isAdded) card.requestRectangleOnScreen(Rect(0, 0, card.width, third as Int))
            }
        }
    }
}
