/*
 * Click handler for an ImagePreviewDialog: type 0 closes its dialog, and any other type saves or
 * shares its images.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.view.View
import app.capture.MultiListener
import com.Belnofen.WoodenLetter.R

class ImageDialogClickListener(
    val owner: ImagePreviewDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> run {
                owner.dialog.dismiss()
            }

            else -> {
                val theImages = owner.images
                val context = owner.activity
                // With two or more images, the user chooses between the current image and all of
                // them; MultiListener with code 14 and the owner handles that choice.
                if (theImages.size > 1) {    //多张图下载支持
                    val items = mutableListOf<String>().apply {
                        add(context.getString(R.string.label_save_current_image))
                        add(context.getString(R.string.label_save_all_image))
                    }
                    SingleChoiceDialog(context).apply {
                        setTitle(R.string.download)
                        showChoices(null, items)
                        setIconResource(R.drawable.ic_baseline_download_24)
                        setItemClickListener(MultiListener(this, 14, owner))
                        show()
                    }
                } else {
                    // A single image, or an empty list, goes straight to shareImage for the
                    // pager's current page.
                    owner.shareImage(owner.viewPager.currentItem)
                }
            }
        }
    }
}
