package app.finance

import android.content.DialogInterface
import android.net.Uri
import com.theartofdev.edmodo.cropper.CropImageView

/**
 * Click listener of list dialogs; [kind] decides what [target] and [data] are:
 * - 2: an action taking a Uri and the list of output files; the picked file goes to the action;
 * - 5: the crop screen and its CropImageView; item 0 flips the image horizontally, item 1
 *   vertically;
 * - 0, 4, 6, 7: the steps of [RowClickListener]'s modes 0, 4, 6 and else: the financial calculator
 *   and its saved plans (the tapped plan's details), the zoom-size slider and the colour picker (the
 *   slider's value becomes the zoom size), the learning tool and its instrument-error labels (the
 *   tapped kind is reset or asks for its value), the learning tool and its history (the tapped
 *   record's input is applied and the page scrolls to the top).
 */
class OptionClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val data: Any?,
) : DialogInterface.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            2 -> (target as (Uri) -> Unit)((data as List<Uri>)[which])
            0, 4, 6, 7 -> RowClickListener(target!!, kind, data!!).onClick(dialog, which)
            5 -> {
                val cropImageView = data as CropImageView
                if (which == 0) cropImageView.flipImageHorizontally() else cropImageView.flipImageVertically()
            }
        }
    }
}
