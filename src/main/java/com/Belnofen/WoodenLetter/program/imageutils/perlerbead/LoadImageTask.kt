/*
 * Decodes the picked image in two passes through the content resolver. The first pass reads only
 * its bounds, and the second decodes it with a computed sample size. The bitmap then goes to
 * `PreviewUpdater` on the main thread. Exceptions are printed and reported through
 * `ShowImageErrorTask` on main. If either stream cannot be opened, the method returns silently
 * without calling `onComplete`.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes the picked image in the background, downsampled so both sides fit within 1200 px. */
class LoadImageTask(
    private val activity: PerlerBeadActivity,
    private val uri: Uri,
    private val onComplete: (() -> Any?)?
) {
    suspend fun run() {
        try {
            val stream: InputStream =
                activity.contentResolver.openInputStream(uri) ?: return
            stream.use {
                val opt = BitmapFactory.Options()
                opt.inJustDecodeBounds = true
                // The bounds-only pass allocates no bitmap and just fills in `outWidth` and
                // `outHeight`; it consumes the stream, which is why the URI is opened again below.
                BitmapFactory.decodeStream(stream, null, opt)
                // Double the sample size until both sides fit within 1200 px
                var sampleSize = 1
                // For a 4000×3000 image: size 1 gives 4000 and size 2 gives 2000 (both above
                // 1200), so the loop stops at 4 with 1000×750. If the bounds are unknown (-1), the
                // loop never runs and the size stays 1.
                while ((opt.outWidth / sampleSize) > 1200 ||
                    (opt.outHeight / sampleSize) > 1200
                ) {
                    sampleSize *= 2
                }
                val optDecode = BitmapFactory.Options()
                optDecode.inSampleSize = sampleSize
                val stream2: InputStream =
                    activity.contentResolver.openInputStream(uri) ?: return
                stream2.use {
                    // The result can be null when decoding fails, and it is passed on unchanged.
                    val decodedBitmap = BitmapFactory.decodeStream(stream2, null, optDecode)
                    withContext(Dispatchers.Main) {
                        PreviewUpdater(decodedBitmap, activity, onComplete).update()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                ShowImageErrorTask(
                    activity,
                    e
                ).run()
            }
        }
    }
}
