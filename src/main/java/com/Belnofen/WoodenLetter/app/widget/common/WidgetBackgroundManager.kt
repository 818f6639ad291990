/*
 * Stores, renders and migrates per-widget background images for home-screen widgets.
 * importBackground copies an image into the app's files directory, and saveBinding records that
 * file's path under a per-widget SharedPreferences key built by preferenceKey. renderBackground
 * reads the binding back and draws a downsampled, center-cropped, rounded and darkened bitmap;
 * widgetSize and layoutFor derive pixel sizes and insets from the widget options bundle. When
 * widget ids change, moveBackgrounds copies the files first, then rewrites the bindings in one
 * commit, then deletes files that are no longer referenced. The instance methods are synchronized
 * per instance, so multi-step edits made through one instance do not interleave.
 */
package com.Belnofen.WoodenLetter.app.widget.common

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.TransactionTooLargeException
import android.util.AtomicFile
import android.util.Log
import android.widget.RemoteViews
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.math.min
import kotlin.math.sqrt

/**
 * The instance methods lock on the object itself, so instance and spareInstance each have their
 * own lock and do not exclude each other.
 */
class WidgetBackgroundManager {

    companion object {
        @JvmField
        val instance = WidgetBackgroundManager()

        @JvmField
        val spareInstance = WidgetBackgroundManager()

        /**
         * Anniversary widgets use "bg_<id>" and the others use "<kind.key>_<id>", so id 42 maps to
         * "bg_42" for an anniversary widget. reassignBackgrounds parses these same prefixes back
         * into ids, so both places must change together.
         */
        @JvmStatic
        fun preferenceKey(kind: WidgetType, appWidgetId: Int): String =
            if (kind == WidgetType.ANNIVERSARY) {
                "bg_$appWidgetId"
            } else {
                "${kind.key}_$appWidgetId"
            }

        @JvmStatic
        fun bindSlots(
            views: RemoteViews,
            valueViewIds: IntArray?,
            dateIds: IntArray,
            slots: ArrayList<WidgetSlot>,
            pillBackground: Int,
        ) {
            // Both size checks throw IllegalArgumentException before any view is touched; a null
            // valueViewIds means only the date views are written.
            require(valueViewIds == null || valueViewIds.size == slots.size) {
                "value slots do not match ids"
            }
            require(dateIds.size == slots.size) { "date slots do not match ids" }
            slots.forEachIndexed { index, slot ->
                valueViewIds?.let {
                    views.setTextViewText(it[index], slot.value)
                    views.setTextColor(it[index], slot.valueColor)
                    views.setContentDescription(it[index], slot.valueDescription)
                }
                views.setTextViewText(dateIds[index], slot.date)
                views.setTextColor(dateIds[index], slot.dateColor)
                views.setContentDescription(dateIds[index], slot.dateDescription)
                // A date view without the today pill gets a transparent background, so a pill set
                // by an earlier update does not linger.
                views.setInt(
                    dateIds[index],
                    "setBackgroundResource",
                    if (slot.todayPill) pillBackground else android.R.color.transparent,
                )
            }
        }

        /**
         * Returns null when there is no binding, the bound file is missing, its bounds can't be
         * read, or any Exception occurs; the caller owns the returned bitmap.
         */
        @JvmStatic
        fun renderBackground(
            context: Context,
            kind: WidgetType,
            appWidgetId: Int,
            rawWidth: Int,
            rawHeight: Int,
            radiusDp: Float,
            densityDpi: Int,
        ): Bitmap? {
            val file = backgroundPath(context, kind, appWidgetId)?.let(::File)?.takeIf(File::isFile) ?: return null
            val width = rawWidth.coerceAtLeast(1).toDouble()
            val height = rawHeight.coerceAtLeast(1).toDouble()
            // Limit the rendered bitmap to roughly 90,000 pixels.
            val ratio = min(1.0, sqrt(90_000.0 / width / height))
            // For a 400x300 widget the ratio is sqrt(90000/120000) ≈ 0.866, giving a 346x259
            // target; the ratio is capped at 1, so small widgets are never upscaled.
            val targetWidth = (width * ratio).toInt().coerceAtLeast(1)
            val targetHeight = (height * ratio).toInt().coerceAtLeast(1)
            var source: Bitmap? = null
            var bitmap: Bitmap? = null
            return try {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.path, bounds)
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
                var sampleSize = 1
                // Doubles the sample size while a further halving still covers the target on both
                // axes. For a 4000x3000 source and a 346x259 target it goes 1→2→4→8 and stops
                // because 4000/16 = 250 < 346, so the image decodes at 500x375.
                while (
                    bounds.outWidth / (sampleSize * 2) >= targetWidth &&
                    bounds.outHeight / (sampleSize * 2) >= targetHeight
                ) {
                    sampleSize *= 2
                }
                // Whatever the target, the decoded image is kept at or below 360,000 pixels; in
                // the example above, 12,000,000/64 = 187,500 already passes.
                while ((bounds.outWidth.toLong() * bounds.outHeight) / sampleSize / sampleSize > 600L * 600L) {
                    sampleSize *= 2
                }
                val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                source = BitmapFactory.decodeFile(file.path, decodeOptions) ?: return null
                bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                bitmap.density = densityDpi
                val canvas = Canvas(bitmap)
                val rect = RectF(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat())
                // The corner radius is scaled by the same ratio as the bitmap, so corners shrink
                // along with the downscaled size.
                val radius = (radiusDp * ratio).toFloat().coerceAtLeast(0f)
                // The clip is set before drawing, so both the image and the dark overlay keep the
                // rounded corners.
                canvas.clipPath(Path().apply { addRoundRect(rect, radius, radius, Path.Direction.CW) })
                val targetAspect = rect.width() / rect.height()
                val imageAspect = source.width.toFloat() / source.height
                // Center-crop the source image to the target aspect ratio.
                val src = if (imageAspect > targetAspect) {
                    // Example: an 800x400 source (aspect 2.0) drawn into a square target keeps a
                    // width of 400 starting at left 200, so it samples columns 200 to 600.
                    val visibleWidth = (source.height * targetAspect).toInt().coerceIn(1, source.width)
                    val left = (source.width - visibleWidth) / 2
                    Rect(left, 0, left + visibleWidth, source.height)
                } else {
                    val visibleHeight = (source.width / targetAspect).toInt().coerceIn(1, source.height)
                    val top = (source.height - visibleHeight) / 2
                    Rect(0, top, source.width, top + visibleHeight)
                }
                canvas.drawBitmap(source, src, rect, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
                // The alpha byte 0x40 gives roughly 25% black over the image.
                canvas.drawRect(rect, Paint().apply { color = 0x40000000 })
                source.recycle()
                bitmap
            } catch (_: Exception) {
                source?.recycle()
                bitmap?.recycle()
                null
            } catch (error: Throwable) {
                source?.recycle()
                bitmap?.recycle()
                throw error
            }
        }

        /**
         * Option values are in dp and are multiplied by the display density and by a scale clamped
         * to 0.25..1. With no options, density 2 and scale 1, the result is 600x300 pixels.
         */
        @JvmStatic
        fun widgetSize(context: Context, options: Bundle?, scale: Float): Pair<Int, Int> {
            val density = context.resources.displayMetrics.density
            val factor = scale.coerceIn(0.25f, 1f) * density
            val width = (clampedOption(options, "appWidgetMinWidth", "appWidgetMaxWidth", 300, 140..600) * factor).toInt()
            val height = (clampedOption(options, "appWidgetMinHeight", "appWidgetMaxHeight", 150, 90..400) * factor).toInt()
            return Pair(width.coerceAtLeast(1), height.coerceAtLeast(1))
        }

        @JvmStatic
        fun clampedOption(options: Bundle?, minKey: String, maxKey: String, fallback: Int, range: IntRange): Int {
            // The larger of the min and max option is used. A missing or zero value returns the
            // fallback without clamping it.
            val value = maxOf(options?.getInt(minKey, 0) ?: 0, options?.getInt(maxKey, 0) ?: 0)
            return if (value > 0) value.coerceIn(range) else fallback
        }

        /**
         * The scale is floored at 0.5 and the top inset is capped at a third of the height. The
         * bottom edge stays at least 1px below the top, and the horizontal insets are zero.
         * Example: height 200, top inset 20, bottom inset 10, scale 1 gives top 20 and bottom 190.
         */
        @JvmStatic
        fun layoutFor(scale: Float, topInset: Float, bottomInset: Float, width: Int, height: Int): WidgetScale {
            val boundWidth = width.coerceAtLeast(1).toFloat()
            val boundHeight = height.coerceAtLeast(1).toFloat()
            val layoutScale = scale.coerceAtLeast(0.5f)
            val top = (topInset * layoutScale).coerceIn(0f, boundHeight / 3f)
            val bottom = (boundHeight - bottomInset * layoutScale).coerceIn(top + 1f, boundHeight)
            val left = (0f * layoutScale).coerceIn(0f, boundWidth / 3f)
            val right = (boundWidth - 0f * layoutScale).coerceIn(1f + left, boundWidth)
            return WidgetScale(layoutScale, 7, WidgetRect(left, top, right, bottom))
        }

        @JvmStatic
        fun deleteBackgroundFile(context: Context, kind: WidgetType, path: String?) {
            val file = path?.let(::File) ?: return
            // Only files directly inside filesDir whose names carry this kind's import prefix, or
            // "anniversary_bg_" for anniversary, are eligible for deletion.
            if (file.parentFile != context.filesDir) return
            if (
                !file.name.startsWith("widget_bg_${kind.key}_") &&
                !(kind == WidgetType.ANNIVERSARY && file.name.startsWith("anniversary_bg_"))
            ) return
            // The file survives while any key in the kind's store still holds this exact path, so
            // callers must remove or replace the binding before calling this.
            val isStillReferenced = widgetPreferences(context, kind).all.values.any { value -> value == path }
            if (!isStillReferenced) AtomicFile(file).delete()
        }

        @JvmStatic
        fun hasBackground(context: Context, kind: WidgetType, appWidgetId: Int): Boolean =
            backgroundPath(context, kind, appWidgetId) != null

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun applyValues(preferences: SharedPreferences, values: Map<String, Any?>): Boolean {
            val editor = preferences.edit()
            for ((key, value) in values) {
                when (value) {
                    null -> editor.remove(key)
                    is String -> editor.putString(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Set<*> -> editor.putStringSet(key, value as Set<String>)
                    else -> throw IllegalStateException("Unsupported widget preference type")
                }
            }
            return editor.commit()
        }

        @JvmStatic
        fun createNightContext(context: Context, kind: WidgetType, appWidgetId: Int): Context {
            if (!hasBackground(context, kind, appWidgetId)) return context
            val configuration = Configuration(context.resources.configuration)
            configuration.uiMode =
                (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
            return context.createConfigurationContext(configuration)
        }

        @JvmStatic
        fun remapValues(values: Map<String, *>, preferenceKeys: List<String>, oldWidgetIds: IntArray?, newWidgetIds: IntArray?): Map<String, Any?> = buildMap {
            if (oldWidgetIds == null || newWidgetIds == null || oldWidgetIds.size != newWidgetIds.size || oldWidgetIds.any { it <= 0 } || newWidgetIds.any { it <= 0 } || oldWidgetIds.toSet().size != oldWidgetIds.size || newWidgetIds.toSet().size != newWidgetIds.size) return@buildMap

            val movedWidgetIds = oldWidgetIds.indices.filter { oldWidgetIds[it] != newWidgetIds[it] }
            // All removals of old keys are written before the copies, so a later put wins. For old
            // [3,4] and new [4,5], key 4 is first nulled and then receives the value of 3, and key
            // 5 receives the value of 4. Values come from the passed snapshot, so chains and swaps
            // read their pre-migration values.
            movedWidgetIds.forEach { index ->
                preferenceKeys.forEach { prefix ->
                    put(prefix + oldWidgetIds[index], null)
                }
            }
            movedWidgetIds.forEach { index ->
                val source = oldWidgetIds[index]
                val target = newWidgetIds[index]
                preferenceKeys.forEach { prefix ->
                    put(prefix + target, values["$prefix$source"])
                }
            }
        }

        @JvmStatic
        fun backgroundPath(context: Context, kind: WidgetType, appWidgetId: Int): String? =
            if (appWidgetId <= 0) null else widgetPreferences(context, kind).getString(preferenceKey(kind, appWidgetId), null)

        @JvmStatic
        fun widgetPreferences(context: Context, kind: WidgetType): SharedPreferences =
            context.getSharedPreferences(
                if (kind == WidgetType.ANNIVERSARY) "anniversary_widget" else "widget_backgrounds",
                Context.MODE_PRIVATE,
            )

        @JvmStatic
        fun <A, B> updateWithFallback(
            manager: AppWidgetManager,
            appWidgetId: Int,
            tag: String,
            applyStable: (B) -> Unit,
            applyLive: (A) -> Unit,
            sourceFor: (Float) -> Pair<A, B>,
        ) {
            val stable = sourceFor(1f)
            try {
                applyLive(stable.first)
            } catch (error: RuntimeException) {
                // Walks the whole cause chain, matching either the exception type or a message
                // that mentions it, since the failure may be wrapped.
                if (generateSequence(error as Throwable) { it.cause }.any { it is TransactionTooLargeException || it.message?.contains("TransactionTooLarge", ignoreCase = true) == true }) {
                    Log.w(tag, "Widget update was too large; retrying with a smaller payload")
                    val reduced = sourceFor(0.5f)
                    try {
                        applyLive(reduced.first)
                    } finally {
                        applyStable(reduced.second)
                    }
                } else {
                    throw error
                }
            } finally {
                applyStable(stable.second)
            }
        }

        @JvmStatic
        fun saveBinding(context: Context, kind: WidgetType, appWidgetId: Int, newPath: String?) {
            val preferences = widgetPreferences(context, kind)
            val key = preferenceKey(kind, appWidgetId)
            val oldPath = preferences.getString(key, null)
            try {
                val editor = preferences.edit()
                if (newPath == null) {
                    editor.remove(key)
                } else {
                    editor.putString(key, newPath)
                }
                if (!editor.commit()) error("Could not save widget background binding")
            } catch (error: Exception) {
                runCatching {
                    val rollback = preferences.edit()
                    if (oldPath == null) {
                        rollback.remove(key)
                    } else {
                        rollback.putString(key, oldPath)
                    }
                    rollback.commit()
                }
                throw error
            }
        }

        @JvmStatic
        fun importBackground(
            context: Context,
            kind: WidgetType,
            appWidgetId: Int,
            uri: Uri,
        ): File {
            // Each import gets a new random file name, so an existing bound file is never
            // overwritten. The name prefix matches what deleteBackgroundFile will accept; the file
            // is not bound here.
            val target = File(
                context.filesDir,
                "widget_bg_${kind.key}_${appWidgetId}_${UUID.randomUUID()}.jpg",
            )
            val output = AtomicFile(target)
            var stream: FileOutputStream? = null
            try {
                // AtomicFile writes to a temporary file and only puts it under the final name in
                // finishWrite, so a failed copy leaves no partial image.
                stream = output.startWrite()
                context.contentResolver.openInputStream(uri)?.use { input ->
                    input.copyTo(stream!!)
                } ?: throw IOException("Unreadable background image")
                output.finishWrite(stream)
                // Clearing the stream keeps the catch from calling failWrite after a successful
                // finishWrite.
                stream = null
            } catch (error: Throwable) {
                try {
                    stream?.let { output.failWrite(it) }
                } finally {
                    output.delete()
                }
                throw error
            }
            try {
                // Only the image bounds are decoded; a file that BitmapFactory cannot size is
                // deleted and rejected.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(target.path, options)
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    throw IllegalStateException("Invalid background image")
                }
            } catch (error: Throwable) {
                output.delete()
                throw error
            }
            return target
        }
    }

    @Synchronized
    fun clearBackground(context: Context, kind: WidgetType, appWidgetId: Int) {
        if (appWidgetId <= 0) return
        val path = backgroundPath(context, kind, appWidgetId)
        saveBinding(context, kind, appWidgetId, null)
        deleteBackgroundFile(context, kind, path)
    }

    @Synchronized
    fun migrateValues(
        preferences: SharedPreferences,
        preferenceKeys: List<String>,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?,
    ): Boolean {
        val all = preferences.all
        val changes = remapValues(all, preferenceKeys, oldWidgetIds, newWidgetIds)
        if (changes.isEmpty()) return true
        return try {
            if (applyValues(preferences, changes)) {
                true
            } else {
                applyValues(preferences, changes.keys.associateWith { all[it] })
                false
            }
        } catch (error: Exception) {
            runCatching { applyValues(preferences, changes.keys.associateWith { all[it] }) }
            false
        }
    }

    @Synchronized
    fun reassignBackgrounds(context: Context, kind: WidgetType, activeWidgetIds: IntArray) {
        if (activeWidgetIds.isEmpty()) return
        val prefix = if (kind == WidgetType.ANNIVERSARY) "bg_" else "${kind.key}_"
        val boundIds = widgetPreferences(context, kind).all.keys.mapNotNull { key ->
            if (key.startsWith(prefix)) key.removePrefix(prefix).toIntOrNull()?.takeIf { it > 0 } else null
        }.toSet()
        // Pair bindings of widgets that no longer exist with active widgets that have none.
        val staleIds = (boundIds - activeWidgetIds.toSet()).sorted()
        val unboundIds = activeWidgetIds.filter { it !in boundIds }.sorted()
        if (staleIds.isNotEmpty() && staleIds.size == unboundIds.size) {
            moveBackgrounds(context, kind, staleIds.toIntArray(), unboundIds.toIntArray())
        }
    }

    @Synchronized
    fun moveBackgrounds(
        context: Context,
        kind: WidgetType,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?,
    ) {
        // Invalid id arrays are ignored silently, using the same rules as remapValues.
        if (oldWidgetIds == null || newWidgetIds == null || oldWidgetIds.size != newWidgetIds.size) {
            return
        }
        if (oldWidgetIds.any { it <= 0 } || newWidgetIds.any { it <= 0 }) {
            return
        }
        if (oldWidgetIds.toSet().size != oldWidgetIds.size || newWidgetIds.toSet().size != newWidgetIds.size) {
            return
        }
        val mappings = oldWidgetIds.zip(newWidgetIds) { old, new -> old to new }
            .filterNot { (old, new) -> old == new }
            .map { (old, new) -> Triple(old, new, backgroundPath(context, kind, old)) }
        if (mappings.isEmpty()) return

        val preferences = widgetPreferences(context, kind)
        // Both old and new keys are backed up, so a rollback also restores any binding the new ids
        // had before.
        val backupKeys = mappings
            .flatMap { (old, new, _) -> listOf(preferenceKey(kind, old), preferenceKey(kind, new)) }
            .distinct()
        val backupValues = backupKeys.associateWith { preferences.getString(it, null) }
        val copied = mutableMapOf<Int, File>()
        var committed = false
        try {
            // File copies are the only non-atomic part; perform them before
            // touching preference storage so a copy failure cannot affect
            // the existing bindings.
            mappings.forEach { (_, new, path) ->
                path?.let {
                    // Each moved background becomes a fresh copy named for the new id, so the old
                    // file stays intact until the commit succeeds.
                    copied[new] = importBackground(context, kind, new, Uri.fromFile(File(it)))
                }
            }
            val editor = preferences.edit()
            mappings.forEach { (_, new, _) ->
                val file = copied[new]
                // A target whose source had no background loses any binding it had.
                if (file == null) editor.remove(preferenceKey(kind, new)) else editor.putString(preferenceKey(kind, new), file.path)
            }
            // An old key is removed only when its id is not itself a target, since a target key
            // was just rewritten in this same edit.
            mappings.filterNot { (old, _, _) -> old in newWidgetIds }.forEach { (old, _, _) ->
                editor.remove(preferenceKey(kind, old))
            }
            try {
                if (!editor.commit()) error("Could not restore widget backgrounds")
            } catch (error: Exception) {
                val rollback = preferences.edit()
                backupValues.forEach { (key, value) ->
                    if (value == null) rollback.remove(key) else rollback.putString(key, value)
                }
                runCatching { rollback.commit() }
                throw error
            }
            committed = true
            // After the commit, every previously bound path from the backup is offered for
            // deletion, and a file is deleted only when nothing references it anymore.
            backupValues.values.forEach { deleteBackgroundFile(context, kind, it) }
        } catch (_: Exception) {
        } finally {
            // When the commit did not succeed, including when the copying threw, the new copies
            // are deleted so no unreferenced files remain; the exception itself is swallowed, so
            // the caller gets no error.
            if (!committed) copied.values.forEach { AtomicFile(it).delete() }
        }
    }
}
