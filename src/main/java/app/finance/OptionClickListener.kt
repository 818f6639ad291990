package app.finance

import android.content.DialogInterface
import android.net.Uri
import com.theartofdev.edmodo.cropper.CropImageView

/**
 * Click listener of list dialogs; [kind] decides what [target] and [data] are:
 * - 2: an action taking a Uri and the list of output files; the picked file goes to the action;
 * - 5: the crop screen and its CropImageView; item 0 flips the image horizontally, item 1
 *   vertically.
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
            5 -> {
                val cropImageView = data as CropImageView
                if (which == 0) cropImageView.flipImageHorizontally() else cropImageView.flipImageVertically()
            }
        }
    }
}
