/*
 * Runs one of several unrelated jobs, chosen by an integer kind, and casts the payload to the type
 * that job expects. Kind 0 runs a refresh thread's task and then updates the pixel color. Kind 1
 * updates crop info, and kind 2 splits a GIF into saved PNG frames, posting progress, errors and
 * the final Uri list to the main thread. Kind 4 repeats a search with a raised offset, kind 5
 * invokes a dismiss action and kind 7 reapplies a carousel alignment. Any other kind does nothing.
 */
package app.colorpicker

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.camera.task.AttributeReader
import app.dispatch.BaseActivity
import app.tordano.TordanoFragment
import app.livedata.MediaSaver
import cache.BoundedCache
import com.Belnofen.WoodenLetter.DispatchAction
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.SearchFragment
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeLambda
import com.Belnofen.WoodenLetter.routers.DismissWindowAction
import com.Belnofen.WoodenLetter.ui.shell.ActionDispatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import gif.GifDecoder
import gif.GifFrame
import org.slf4j.helpers.OooOOO0_2
import java.io.File

 /**
  * If the payload's type does not match its kind, the cast makes run throw ClassCastException.
  */
 class DispatchRunnable(val kind: Int, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val thread: ColorRefreshThread = payload as ColorRefreshThread
                // The action runs before the refresh, so the updated color reflects whatever the
                // action changed.
                thread.task.run()
                thread.owner.updatePixelColor()
            }
            1 -> {
                val activity: WoodboxCropActivity = payload as WoodboxCropActivity
                val i1: Int = WoodboxCropActivity.RESULT_NONE
                activity.updateCropInfo()
            }
            
            2 -> {
                // Decode every GIF frame and save each one as a PNG image
                val reader: AttributeReader = payload as AttributeReader
                val list = ArrayList<Uri>()
                val decoder = GifDecoder()
                // With no source file, null is handed to the decoder instead of bytes.
                val file = reader.sourceFile as File?
                decoder.read(if (file != null) file.readBytes() else null)
                // Posted once the bytes are read, before any frame is saved.
                OooOOO0_2.runOnMainThread(QRCodeLambda(reader, 8, decoder))
                val frameCount = decoder.frameCount
                ArrayList<Any>()
                for (i1 in 0 until frameCount) {
                    try {
                        // The pointer wraps modulo the frame count, so with 3 frames pointer 2
                        // becomes 0. A count of 0 never enters the loop, so there is no division
                        // by zero.
                        decoder.framePointer = (decoder.framePointer + 1) % decoder.frameCount
                        val bitmap = decoder.getNextFrame()
                        if (i1 >= 0 && i1 < decoder.frameCount) {
                            val delay = (decoder.frames[i1] as GifFrame).delay
                        }
                        // The index separates the frames of one run, and the millisecond timestamp
                        // separates repeated runs.
                        val s = "gif_frame_" + i1 + "_" + System.currentTimeMillis() + ".png"
                        val uri = MediaSaver.saveBitmap(bitmap!!, reader.activity as BaseActivity, s, "woodbox")
                        // Frames that fail to save are left out, so the list can be shorter than
                        // frameCount.
                        if (uri != null) {
                            list.add(uri)
                        }
                        // Progress is posted once per saved frame, together with that frame's
                        // index.
                        OooOOO0_2.runOnMainThread(DispatchAction(i1, 8, reader))
                    } catch (e: Exception) {
                        OooOOO0_2.runOnMainThread(QRCodeLambda(reader, 9, e))
                    }
                }
                // Posted after every frame has been tried, with only the Uris that were saved.
                OooOOO0_2.runOnMainThread(ActionDispatcher(reader, list))
            }
            
            4 -> {
                val fragment: TordanoFragment = payload as TordanoFragment
                val controller = fragment.queryHelper
                // The prefix ++ raises the stored offset before the call, so an offset of 0
                // searches with 1. The items must be a String, or the cast throws.
                controller.searchPhrase(++controller.offset, controller.items as String)
            }
            5 -> {
                val action: DismissWindowAction = payload as DismissWindowAction
                action.invoke()
            }
            7 -> {
                val layoutManager: CarouselLayoutManager = payload as CarouselLayoutManager
                // Re-setting the alignment makes the layout manager rebuild its keylines for the
                // new size.
                layoutManager.carouselAlignment = layoutManager.carouselAlignment
            }
        }
    }
}
