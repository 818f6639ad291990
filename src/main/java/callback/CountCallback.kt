package callback

import android.view.View
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import gifmaker.ArgonPresenter
import mediatype.MediaType
import java.util.EnumSet

/**
 * The GIF maker's buttons by kind: 0 picks the images to join (request 7), 1 picks one GIF to
 * split into frames (request 21), 2 (the fab, shown once images are there) opens the generate
 * dialog.
 */
class CountCallback(private val activity: GifActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> WoodUtils.startMatisse(activity, 7, 100, MediaType.ofImage())
            1 -> WoodUtils.startMatisse(activity, 21, 1, EnumSet.of(MediaType.GIF))
            else -> ArgonPresenter(activity).show()
        }
    }
}
