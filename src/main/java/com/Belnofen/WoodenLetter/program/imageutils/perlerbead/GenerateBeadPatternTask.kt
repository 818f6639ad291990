/*
 * Turns the chosen source bitmap and settings into a bead pattern, then installs it in the editor.
 * `generate` runs on the default dispatcher and the result builder on IO. Only after both succeed
 * are the activity fields, canvas, palette summary and adapter updated, and the editor page shown.
 * `run` must resume on the main thread, since it touches views and shows toasts after each
 * `withContext`. `generatingPattern` is cleared in `finally` whatever the outcome.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.graphics.Bitmap
import android.widget.Toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Generates the bead pattern in the background and shows the result in the editor. */
class GenerateBeadPatternTask(
    private val activity: PerlerBeadActivity,
    private val generationCatalogId: String,
    private val generationWidth: Int,
    private val generationHeight: Int,
    private val srcBitmap: Bitmap,
    private val generationMode: ColorMode,
    private val generationColors: List<PerlerBeadColor>,
    private val generationMergeStrength: Int
) {
    suspend fun run() {
        try {
            val (indices, palette) = withContext(Dispatchers.Default) {
                BeadPatternGenerator(
                    srcBitmap, generationWidth, generationHeight, generationMode, generationColors,
                    generationMergeStrength
                )
                    .generate()
            }
            // An exception here or in the build below skips every activity update, so the previous
            // pattern stays in place.
            DeviceIdHelper.persistDeviceId(activity)
            withContext(Dispatchers.IO) {
                PatternResultBuilder(
                    srcBitmap, generationWidth, generationHeight, indices, generationMode, palette,
                    generationCatalogId, generationMergeStrength
                ).build()
            }
            // Activity fields are assigned before the canvas and adapter refresh, because pill
            // binding reads `currentPatternIndices` and the canvas indices.
            activity.currentPatternIndices = indices
            activity.currentPalette = palette
            activity.patternCatalogId = generationCatalogId
            activity.gridWidth = generationWidth
            activity.gridHeight = generationHeight
            activity.canvasView?.let { patternCanvas ->
                PerlerBeadCanvasView.applyPattern(
                    patternCanvas, generationWidth, generationHeight, indices, palette
                )
            }
            activity.refreshPaletteSummary()
            // The adapter gets a fresh copy of the palette, so row positions line up with the
            // palette indices used in `indices`.
            activity.paletteAdapter?.setNewInstance(palette.toMutableList())
            activity.showPage(PageState.EDITOR)
            Toast.makeText(activity, "拼豆图纸生成成功！", Toast.LENGTH_SHORT).show()
        } catch (generationError: CancellationException) {
            // Cancellation is rethrown so the coroutine is cancelled properly instead of being
            // reported as a failed generation.
            throw generationError
        } catch (generationError: Exception) {
            Toast.makeText(activity, "图纸生成失败，请重试", Toast.LENGTH_SHORT).show()
        } finally {
            activity.generatingPattern = false
        }
    }
}
