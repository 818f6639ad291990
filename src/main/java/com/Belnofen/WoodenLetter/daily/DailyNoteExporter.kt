package com.Belnofen.WoodenLetter.daily

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.Belnofen.WoodenLetter.daily.exportNote as exportNoteImage

/**
 * Renders a note as a PNG image [width] px wide in the app's cache: the read-only page in the
 * note's skin, on the skin's paper. The views are built and drawn on the main thread; the file is
 * written where the caller runs.
 */
internal class DailyNoteExporter(
    private val width: Int,
    private val activity: DailyNotePreviewActivity,
    private val item: DailyItem,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val skin = DailyNoteSkins.findSkin(item.noteSkin)
        val paper = skin.asset?.let { BitmapFactory.decodeResource(activity.resources, it.drawable) }
        val image = withContext(Dispatchers.Main) {
            val page = loadReadonlyNoteView(
                activity,
                Ref.ObjectRef(),
                item,
                Ref.ObjectRef<NoteSkinDescriptor>().apply { element = skin },
                width,
                Ref.ObjectRef<Bitmap>().apply { if (paper != null) element = paper },
                Ref.ObjectRef(),
            )
            Bitmap.createBitmap(width, page.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
                page.draw(Canvas(it))
            }
        }
        val file = File(activity.cacheDir, "daily_note_${System.currentTimeMillis()}.png")
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        /**
         * Saves the note's image to the gallery, or shares it when the flag is false. The preview
         * passes true for its save entry and after the storage permission that saving needs.
         */
        suspend fun export(activity: DailyNotePreviewActivity, note: DailyItem, share: Boolean) =
            activity.exportNoteImage(note, share)
    }
}
