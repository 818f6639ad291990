/*
 * Handles a click in one of two modes: mode 0 opens an image picker, and any other mode compresses
 * the fragment's images one after another in a coroutine on the main dispatcher. Each Ready item
 * is marked Compressing, handed to compressItemJob, then marked Compressed or CompressFailed, and
 * its row is refreshed before and after.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imagecompress

import android.view.View
import android.widget.Toast
import cn.lanrofen.databinding.model.CompressItem
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.ext.scopeWhileAttached
import com.Belnofen.WoodenLetter.util.ThreadUtils
import com.Belnofen.WoodenLetter.util.WoodUtils
import common.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mime.MimeTypeSets
import support.createHandler
import support.requireComponentActivity
import app.host.DelayedToastRunnable
import ui.setVisible

class CompressClickListener(
    val fragment: ImageCompressFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                WoodUtils.startMatisseFromFragment(
                    fragment,
                    21,
                    500,
                    MimeTypeSets.imageTypes(),
                    null
                )
            }

            else -> {
                // With nothing to compress, a toast is shown and the method returns before the
                // progress bar appears.
                if (fragment.items.isEmpty()) {
                    fragment.requireContext().showToast(R.string.prompt_please_select_the_image_first)
                    return
                }
                fragment.progressbar.setVisible(true)
                fragment.requireComponentActivity().scopeWhileAttached(Dispatchers.Main).launch {
                    var successful = false
                    for (compressItem in fragment.items) {
                        // Only Ready items are compressed, so items already Compressed or
                        // CompressFailed are skipped on a later click and not redone.
                        if (compressItem.status != CompressItem.Status.Ready) continue

                        // The position is found once and reused for both row refreshes of this
                        // item.
                        val index = fragment.items.indexOf(compressItem)

                        compressItem.status = CompressItem.Status.Compressing
                        fragment.adapter.notifyItemRangeChanged(index, 1)

                        // compressItemJob switches to the IO dispatcher and suspends here, so
                        // items are processed one at a time in list order.
                        val result = compressItemJob(compressItem, fragment)

                        if (result.isSuccess) {
                            compressItem.status = CompressItem.Status.Compressed
                            successful = true
                        }

                        // A failure leaves successful unchanged; when the exception has no
                        // message, failureMessage becomes the text "null".
                        result.exceptionOrNull()?.let {
                            compressItem.status = CompressItem.Status.CompressFailed
                            compressItem.failureMessage = it.message.toString()
                        }

                        fragment.adapter.notifyItemRangeChanged(index, 1)
                    }

                    fragment.progressbar.setVisible(false)
                    // One success is enough for the toast, even if other items failed.
                    if (successful) {
                        val context = fragment.requireContext()
                        val string = fragment.getString(
                            R.string.prompt_saved_to_album,
                            "woodbox"
                        )
                        // Toasts must be shown on the main thread
                        if (!ThreadUtils.isMainThread()) {
                            createHandler(context.mainLooper).post(DelayedToastRunnable(context, 1, string))
                        } else {
                            Toast.makeText(context, string, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }
}
