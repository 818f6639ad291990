/*
 * Builds the home-screen widget views for one note. It returns locked views when
 * WidgetUpdater.isMember() is false. Otherwise it draws the snapshot into a single bitmap sized
 * from the launcher's size options and makes the card open the note. resolveDimension and
 * computeCardWidth turn the size options into a pixel width. On a worker thread, preview art is
 * loaded synchronously through Glide, then the card is drawn on NotePreviewRenderer.mainHandler
 * while the caller waits.
 */
package com.Belnofen.WoodenLetter.app.widget.note

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.WidgetOpenActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.daily.DailyNoteSkins
import com.Belnofen.WoodenLetter.daily.computeChartScale
import com.Belnofen.WoodenLetter.daily.loadAssetImage
import com.Belnofen.WoodenLetter.daily.loadResourceImage
import com.bumptech.glide.Glide

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.roundToInt

import com.bumptech.glide.load.engine.DiskCacheStrategy

object NoteWidgetRenderer {
    /**
     * Picks one dp size from a min/max option pair, then clamps it into range. It takes the larger
     * value if both are present, else whichever one is present, else defaultDp. Example: min 250
     * and max 410 with range 300..520 gives 410.
     */
    private fun resolveDimension(
        options: Bundle?,
        minKey: String,
        maxKey: String,
        defaultDp: Int,
        range: IntRange,
    ): Int {
        // A null bundle, a missing key (read as 0) or a non-positive value all count as absent.
        val minValue = options?.getInt(minKey, 0).takeIf { value -> value != null && value > 0 }
        val maxValue = options?.getInt(maxKey, 0).takeIf { value -> value != null && value > 0 }
        val selected =
            when {
                minValue != null && maxValue != null -> maxOf(minValue, maxValue)
                maxValue != null -> maxValue
                minValue != null -> minValue
                else -> defaultDp
            }
        return selected.coerceIn(range.first, range.last)
    }

    private fun computeCardWidth(
        context: Context,
        options: Bundle?,
        scale: Float,
    ): Int {
        // Dimensions are read in pixels and divided by density to get dp. The results are floored
        // at 300 dp wide and 110 dp high.
        val density = context.resources.displayMetrics.density.coerceAtLeast(1f)
        val minWidth =
            (context.resources.getDimension(R.dimen.note_widget_min_width) / density).roundToInt().coerceAtLeast(300)
        val minHeight =
            (context.resources.getDimension(R.dimen.note_widget_min_height) / density).roundToInt().coerceAtLeast(110)
        val widthDp =
            resolveDimension(
                options = options,
                minKey = AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH,
                maxKey = AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH,
                defaultDp = minWidth,
                range = IntRange(minWidth, 520),
            )
        val heightDp =
            resolveDimension(
                options = options,
                minKey = AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT,
                maxKey = AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT,
                defaultDp = minHeight,
                range = IntRange(minHeight, 280),
            )
        val height = maxOf(minHeight, heightDp).toFloat()
        val width = maxOf(minWidth, widthDp).toFloat()
        // The card is never wider than 3.6 times its height.
        val candidateWidthDp = minOf(width, height * 3.6f)
        // Converts dp back to pixels, enlarged by 1.5 and the card scale. Example: 400 x 110 dp
        // caps the width at 396 dp. At density 2.75 and scale 1 this gives 1633 px, which
        // buildRemoteViews later clamps to 1600.
        return (candidateWidthDp * density * 1.5f * scale).toInt().coerceAtLeast(1)
    }

    /**
     * From a worker thread this call blocks while the art loads and for up to 8 s of card
     * rendering. It throws on timeout and rethrows any render failure.
     */
    fun buildRemoteViews(
        context: Context,
        snapshot: NoteWidgetSnapshot,
        appWidgetId: Int,
        scale: Float = 1f,
    ): NoteWidgetFrame {
        val title = snapshot.title
        if (!WidgetUpdater.isMember()) {
            return NoteWidgetFrame(
                views = WidgetUpdater.createLockedViews(context, R.string.note_widget_title),
                bitmaps = emptyList(),
            )
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.note_widget)
        val metrics = context.resources.displayMetrics
        val cardScale = scale.coerceIn(0.25f, 1f)
        // If the size options cannot be read, options stay null and the layout dimension defaults
        // are used.
        val options = runCatching { AppWidgetManager.getInstance(context)?.getAppWidgetOptions(appWidgetId) }.getOrNull()
        val cardWidth = computeCardWidth(context, options, cardScale)
        val densityDpi = metrics.densityDpi
        // Limits the bitmap width to 120..1600 px, whatever the launcher size and scale.
        val renderWidth = cardWidth.coerceIn(120, 1600)
        val dailyNote = snapshot.item
        val bitmap: Bitmap =
            if (dailyNote == null) {
                // With no note attached, a placeholder showing the snapshot title is drawn
                // instead.
                NotePreviewRenderer.createPlaceholderBitmap(context, title, renderWidth, densityDpi)
            } else {
                val appContext = context.applicationContext
                val skin = DailyNoteSkins.findSkin(dailyNote.noteSkin)
                // Blocking on Glide and the latch here would stall the main thread. So the card is
                // rendered directly, without preview art.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Log.w("NoteWidget", "Note widget card render fell back without preview art on main")
                    NotePreviewRenderer.renderPreviewBitmap(appContext, dailyNote, renderWidth, densityDpi, null)
                } else {
                    val artAsset = skin.previewOriginal
                    val artResId = skin.preview
                    val art: Drawable? =
                        if (artAsset == null && (artResId == 0 || skin.asset?.drawable == artResId)) {
                            null
                        } else {
                            val artScale = computeChartScale(skin.previewSpec, renderWidth, artAsset)
                            // Art is sized on a 900 base. Example: widthFactor 0.5 gives 450 px
                            // wide; heightFactor 600 then gives 450 * 600 / 900 = 300 px high.
                            val artWidth = (artScale.widthFactor * 900f).roundToInt().coerceIn(1, 1200)
                            try {
                                val artHeight = (artWidth * artScale.heightFactor / 900f).toInt().coerceAtLeast(1)
                                val asset = skin.previewOriginal
                                if (asset != null) {
                                    Glide.with(appContext).asDrawable()
                                        .loadAssetImage(appContext, asset.assetPath)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .override(artWidth, artHeight)
                                        .dontAnimate()
                                        .submit()
                                } else {
                                    Glide.with(appContext).asDrawable()
                                        .loadResourceImage(appContext, artResId)
                                        .override(artWidth, artHeight)
                                        .dontAnimate()
                                        .submit()
                                }.get()
                            } catch (e: Exception) {
                                Log.w("NoteWidget", "Unavailable note preview art: " + skin.ref.toStorageString(), e)
                                null
                            }
                        }
                    // Renders on the main thread and waits up to 8 seconds for the result.
                    val result = AtomicReference<Bitmap>()
                    val failure = AtomicReference<Throwable>()
                    val latch = CountDownLatch(1)
                    // The render is posted to the main handler and the result or throwable is
                    // carried back through atomics. countDown is in finally, so the latch is
                    // released even when rendering throws.
                    NotePreviewRenderer.mainHandler.post {
                        try {
                            result.set(NotePreviewRenderer.renderPreviewBitmap(appContext, dailyNote, renderWidth, densityDpi, art))
                        } catch (t: Throwable) {
                            failure.set(t)
                        } finally {
                            latch.countDown()
                        }
                    }
                    if (!latch.await(8L, TimeUnit.SECONDS)) {
                        throw IllegalStateException("Timed out rendering note widget card")
                    }
                    val error = failure.get()
                    if (error != null) {
                        throw error
                    }
                    // A null render result falls back to a placeholder with the note's own title.
                    result.get() ?: NotePreviewRenderer.createPlaceholderBitmap(appContext, dailyNote.title, renderWidth, densityDpi)
                }
            }
        remoteViews.setInt(android.R.id.background, "setBackgroundColor", Color.TRANSPARENT)
        remoteViews.setImageViewBitmap(R.id.note_widget_card, bitmap)
        val noteId = snapshot.noteId
        val openNoteIntent =
            Intent(context, WidgetOpenActivity::class.java).apply {
                action = "com.Belnofen.WoodenLetter.action.OPEN_NOTE"
                setPackage(context.packageName)
                // The data URI includes the widget id. Intent equality compares data, so each
                // widget gets a distinct PendingIntent.
                data = Uri.parse("woodbox://widget/note/open/$appWidgetId")
                putExtra("id", noteId)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        val openPendingIntent =
            PendingIntent.getActivity(
                context,
                appWidgetId + 19969,
                openNoteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        // The whole widget and the card both open the same note.
        remoteViews.setOnClickPendingIntent(android.R.id.background, openPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.note_widget_card, openPendingIntent)
        remoteViews.setContentDescription(
            R.id.note_widget_card,
            context.getString(R.string.note_widget_description) + " " + title,
        )
        // The rendered bitmap is returned alongside the views in the frame.
        return NoteWidgetFrame(remoteViews, listOf(bitmap))
    }
}
