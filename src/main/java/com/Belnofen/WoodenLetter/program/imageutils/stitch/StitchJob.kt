/*
 * Computes the canvas size for stitching a list of photos, off the main thread on the Default
 * dispatcher. One PhotoOptionsIterator over the photos is stored on affixEngine and walked twice:
 * first to find the largest and smallest edge across all photos, then to add up each photo's
 * scaled length along the stitch direction. The boolean read from v2 picks horizontal sizing (a
 * shared height and summed widths) or vertical sizing (a shared width and summed heights). The
 * boolean from v5 picks scaling to the largest or to the smallest edge, and the result or error is
 * handed to the owner behind onProcessCallback.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.app.Application
import android.util.TypedValue
import app.payment.AppUtils
import app.geometry.Size2
import app.geometry.SizingResult
import app.model.Photo
import app.payment.toPositiveRoundInt
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.afollestad.rxkprefs.StoredPref
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import iterators.PhotoOptionsIterator
import toolcontext.ToolDependencies

suspend fun runStitchJob(affixEngine: ToolDependencies, photos: List<Photo>, onProcessCallback: StitchMarker) {
    withContext(Dispatchers.Default) {
        // Every branch ends in return@with, so outcome is a SizingResult holding either a size or
        // an error, and no exception escapes this block.
        val outcome = with(affixEngine.settings!!) {
            val iterator = PhotoOptionsIterator(photos, affixEngine.archiveManager)
            // fileSource gets this same iterator, so other code reading affixEngine sees its index
            // as left here.
            affixEngine.fileSource = iterator
            val application = (v1 as DispatchListener).target as Application
            if ((v2 as StoredPref<Boolean>).get()) {
                // The int from v4 is taken as dp and converted to pixels with the device's display
                // metrics; toInt truncates the result.
                val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (v4 as StoredPref<Int>).get().toFloat(), application.resources.displayMetrics).toInt()
                // Setting index to -1 before each loop makes the hasNext/next pass start at the
                // first photo. The resets after a failure or the last pass leave the iterator at
                // that same start.
                iterator.index = -1
                // -1 means no value yet, so the first height read becomes both extremes. With an
                // empty list both stay -1.
                var maxHeight = -1
                var minHeight: Int
                try {
                    minHeight = -1
                    while (iterator.hasNext()) {
                        val height = iterator.next().outHeight
                        if (maxHeight == -1 || height > maxHeight) {
                            maxHeight = height
                        }
                        if (minHeight == -1 || height < minHeight) {
                            minHeight = height
                        }
                    }
                } catch (e: Exception) {
                    iterator.index = -1
                    return@with SizingResult(error = Exception("Unable to process horizontal sizing", e))
                }
                iterator.index = -1
                // When set, photos are scaled up to the largest size, otherwise down to the smallest
                val scaleToLargest = (v5 as StoredPref<Boolean>).get()
                var totalWidth = 0
                try {
                    while (iterator.hasNext()) {
                        val options = iterator.next()
                        val outWidth = options.outWidth
                        val outHeight = options.outHeight
                        // Width over height; scaling a photo to the target height keeps this
                        // ratio. Example: for 150x100 and 300x200 photos, scaling up gives 1.5*200
                        // = 300 plus 300, total 600; scaling down gives 150 plus 1.5*100 = 150,
                        // total 300.
                        val aspectRatio = outWidth.toFloat() / outHeight
                        if (scaleToLargest) {
                            if (outHeight < maxHeight) {
                                totalWidth += (aspectRatio * maxHeight).toPositiveRoundInt()
                                continue
                            } else {
                                totalWidth += outWidth
                                continue
                            }
                        } else if (outHeight > minHeight) {
                            totalWidth += (aspectRatio * minHeight).toPositiveRoundInt()
                            continue
                        } else {
                            totalWidth += outWidth
                            continue
                        }
                    }
                } catch (e: Exception) {
                    iterator.index = -1
                    return@with SizingResult(error = Exception("Unable to process horizontal sizing", e))
                }
                // One gap is added between each neighbouring pair, so n photos get n-1 gaps.
                totalWidth = totalWidth + spacing * (photos.size - 1)
                // The height is the shared target edge the widths above were scaled against.
                return@with SizingResult(size = Size2(totalWidth, if (scaleToLargest) maxHeight else minHeight))
            } else {
                val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (v3 as StoredPref<Int>).get().toFloat(), application.resources.displayMetrics).toInt()
                iterator.index = -1
                var maxWidth = -1
                var minWidth: Int
                try {
                    minWidth = -1
                    while (iterator.hasNext()) {
                        val width = iterator.next().outWidth
                        if (maxWidth == -1 || width > maxWidth) {
                            maxWidth = width
                        }
                        if (minWidth == -1 || width < minWidth) {
                            minWidth = width
                        }
                    }
                } catch (e: Exception) {
                    iterator.index = -1
                    return@with SizingResult(error = Exception("Unable to process vertical sizing", e))
                }
                iterator.index = -1
                val scaleToLargest = (v5 as StoredPref<Boolean>).get()
                var totalHeight = 0
                try {
                    while (iterator.hasNext()) {
                        val options = iterator.next()
                        val width = options.outWidth
                        val height = options.outHeight
                        // Height over width, mirroring the horizontal pass: a photo whose width
                        // differs from the target width has its height rescaled by this ratio, and
                        // a photo already at that width adds its own height.
                        val aspectRatio = height.toFloat() / width
                        if (scaleToLargest) {
                            if (width < maxWidth) {
                                totalHeight += (aspectRatio * maxWidth).toPositiveRoundInt()
                            } else {
                                totalHeight += height
                            }
                        } else {
                            if (width > minWidth) {
                                totalHeight += (aspectRatio * minWidth).toPositiveRoundInt()
                            } else {
                                totalHeight += height
                            }
                        }
                    }
                } catch (e: Exception) {
                    iterator.index = -1
                    return@with SizingResult(error = Exception("Unable to process vertical sizing", e))
                }
                totalHeight = totalHeight + spacing * (photos.size - 1)
                return@with SizingResult(size = Size2(if (scaleToLargest) maxWidth else minWidth, totalHeight))
            }
        }
        with(onProcessCallback as SeekBarListener) {
            // On failure, a toast shows the exception text and no size is stored.
            outcome.error?.let {
                AppUtils.showToastMessage(owner.requireActivity(), it.toString())
            }
            outcome.size?.let {
                // Width goes into sizeValue and height into selectedFormat before
                // ImageTaskRunnable(10, this) is posted to the UI thread, so both fields are
                // already set when it runs.
                owner.sizeValue = it.width
                owner.selectedFormat = it.height
                owner.requireActivity().runOnUiThread(ImageTaskRunnable(10, this))
            }
        }
    }
}
