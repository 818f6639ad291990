/*
 * Converts a bitmap into a bead grid of palette indices, with -1 marking a transparent cell, and
 * returns it together with the palette colours it uses. It first walks every grid cell, takes the
 * source pixels the cell covers weighted by their alpha and area, and picks one palette index for
 * the cell. It then folds colours whose Oklab distance is below the merge threshold into more-used
 * colours. Finally it renumbers the palette so the returned indices point into the returned colour
 * list.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.graphics.Bitmap
import com.Belnofen.WoodenLetter.daily.DailyLambda
import com.Belnofen.WoodenLetter.daily.MapValueComparator
import app.log.AppUtils
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/** 拼豆图纸生成器：按区域采样并量化到调色板 → 合并相近颜色 → 按使用量重排调色板 */
internal class BeadPatternGenerator(
    private val srcBitmap: Bitmap,
    private val generationWidth: Int,
    private val generationHeight: Int,
    private val generationMode: ColorMode,
    private val generationColors: List<PerlerBeadColor>,
    private val generationMergeStrength: Int
) {

    /** 生成图纸：返回每个网格的调色板索引（-1 表示镂空）及实际使用的颜色列表 */
    fun generate(): Pair<IntArray, List<PerlerBeadColor>> {
        val bitmap = srcBitmap
        val targetWidth = generationWidth
        val targetHeight = generationHeight
        val mode = generationMode
        val colors = generationColors
        val mergeStrength = generationMergeStrength
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Fills the array row by row with a stride of the bitmap width, so pixel (x, y) is at y *
        // width + x, the layout the sampling loop reads.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val srcWidth = bitmap.width
        val srcHeight = bitmap.height

        val averageMode = mode == ColorMode.AVERAGE ||
            mode == ColorMode.TRUE_COLOR ||
            mode == ColorMode.HIGH_FIDELITY
        require(mergeStrength in 0..100)
        // Merge strength 0..100 becomes a threshold of 0..10. Strength 30 gives 3.0, and because
        // the Oklab distance is multiplied by 100 before the comparison, only colours closer than
        // 0.03 are merged.
        val mergeThreshold = mergeStrength / 10.0

        require(colors.isNotEmpty())
        val availableColors = colors
        val paletteOklab = availableColors.map { AppUtils.rgbToOklab(it.colorInt) }
        val labCache = HashMap<Int, DoubleArray>()
        val linearLookup = ColorSpaceUtils.linearLookup
        val paletteSize = availableColors.size
        val oklabCacheRef = labCache
        val oklabDerived = paletteOklab
        val nearestColor = DailyLambda(oklabCacheRef, 19, oklabDerived)
        // Casts the DailyLambda result to a palette index; both the cell weights and the result
        // array are indexed by it.
        val colorMatcher: (Int) -> Int = { argb -> (nearestColor.invoke(argb) as Number).toInt() }

        require(srcWidth > 0 && srcHeight > 0)
        require(pixels.size.toLong() == srcWidth.toLong() * srcHeight)
        val gridWidth = targetWidth
        val gridHeight = targetHeight
        require(gridWidth > 0 && gridHeight > 0)
        require(gridWidth.toLong() * gridHeight <= 1_000_000L)
        require(paletteSize > 0)
        val result = IntArray(gridWidth * gridHeight)
        val cellWeight = DoubleArray(paletteSize)
        // Reads the R, G and B bytes through linearLookup, so the average modes add up light in
        // linear space rather than in raw sRGB bytes.
        fun argbLinear(argb: Int): DoubleArray = doubleArrayOf(
            linearLookup[(argb ushr 16) and 0xFF],
            linearLookup[(argb ushr 8) and 0xFF],
            linearLookup[argb and 0xFF]
        )

        for (gridIndex in result.indices) {
            // 计算当前目标网格对应原图的区域边界
            val gridX = gridIndex % gridWidth
            val gridY = gridIndex / gridWidth
            // The cell centre in source coordinates. With srcWidth 100 and gridWidth 200, gridX 5
            // gives 5.5 * 100 / 200 = 2.75, so centerSrcX is 2.
            val naturalX = (gridX + 0.5) * srcWidth / gridWidth
            val naturalY = (gridY + 0.5) * srcHeight / gridHeight
            val centerSrcX = floor(naturalX).toInt()
                .let { if (it > srcWidth - 1) srcWidth - 1 else it }
            val centerSrcY = floor(naturalY).toInt()
                .let { if (it > srcHeight - 1) srcHeight - 1 else it }
            // When upscaling, each cell becomes exactly one source pixel (the centre pixel, right
            // edge = left + 1). When downscaling, the cell keeps its fractional bounds: with
            // srcWidth 100 and gridWidth 40, gridX 3 spans 7.5 to 10.0.
            val cellLeft = when {
                gridWidth >= srcWidth -> centerSrcX.toDouble()
                else -> gridX.toDouble() * srcWidth / gridWidth
            }
            val cellTop = when {
                gridHeight >= srcHeight -> centerSrcY.toDouble()
                else -> gridY.toDouble() * srcHeight / gridHeight
            }
            val cellRight = when {
                gridWidth >= srcWidth -> 1 + cellLeft
                else -> (gridX + 1.0) * srcWidth / gridWidth
            }
            val cellBottom = when {
                gridHeight >= srcHeight -> 1 + cellTop
                else -> (gridY + 1.0) * srcHeight / gridHeight
            }
            // Used only for the transparency test below. Together with per-pixel coverage it keeps
            // partly covered edge pixels in proportion.
            val cellArea = (cellBottom - cellTop) * (cellRight - cellLeft)

            // Weights are reset for each cell only in the palette-vote modes. The average modes
            // never read them.
            if (!averageMode) cellWeight.fill(0.0)
            var alphaSum = 0.0
            var accumR = 0.0
            var accumG = 0.0
            var accumB = 0.0

            val startRow = floor(cellTop).toInt()
            val endRow = ceil(cellBottom).toInt().coerceAtMost(srcHeight)
            for (row in startRow until endRow) {
                // Fraction of this source row inside the cell. In the 7.5..10.0 example, row or
                // column 7 covers min(8, 10) - max(7, 7.5) = 0.5.
                val rowOverlap = min(row + 1.0, cellBottom) - max(row.toDouble(), cellTop)
                val startCol = floor(cellLeft).toInt()
                val endCol = ceil(cellRight).toInt().coerceAtMost(srcWidth)
                for (col in startCol until endCol) {
                    val listColor = pixels[row * srcWidth + col]
                    val colOverlap = min(col + 1.0, cellRight) - max(col.toDouble(), cellLeft)
                    val coverage = colOverlap * rowOverlap
                    // Alpha is scaled by coverage, so a fully opaque pixel half inside the cell
                    // adds 0.5 and a fully transparent one adds nothing.
                    val alpha = (listColor ushr 24).toDouble() * coverage / 255.0
                    if (alpha <= 0.0) continue
                    alphaSum += alpha
                    if (averageMode) {
                        // 平均类模式（含高保真）按线性 RGB 以不透明度加权累积
                        accumR += argbLinear(listColor)[0] * alpha
                        accumG += argbLinear(listColor)[1] * alpha
                        accumB += argbLinear(listColor)[2] * alpha
                    } else {
                        // Alpha is removed before matching, so only the RGB picks the palette
                        // entry. Its alpha has already gone into the vote weight.
                        val srgb = listColor and 0xFFFFFF
                        cellWeight[colorMatcher(srgb)] += alpha
                    }
                }
            }

            // 网格面积一半以上为镂空（含低不透明度）才视为镂空
            val outputQuantized = if (alphaSum + 1e-10 < cellArea * 0.5) {
                -1
            } else if (averageMode) {
                // Divides by alphaSum to get the alpha-weighted mean in linear space, converts it
                // back to sRGB bytes and matches the packed colour once for the whole cell.
                colorMatcher(
                    (ColorSpaceUtils.toSrgbByte(accumR / alphaSum) shl 16) or
                        (ColorSpaceUtils.toSrgbByte(accumG / alphaSum) shl 8) or
                        ColorSpaceUtils.toSrgbByte(accumB / alphaSum)
                )
            } else {
                // Index with the largest vote. The 1e-10 margin means that when weights tie, the
                // lower palette index wins.
                var dominantIndex = 0
                for (i in 1 until paletteSize) {
                    if (cellWeight[i] > cellWeight[dominantIndex] + 1e-10) {
                        dominantIndex = i
                    }
                }
                val srcColor = pixels[centerSrcY * srcWidth + centerSrcX]
                // 中心像素不透明度不低于 50% 时优先采用中心像素的颜色
                if (srcColor ushr 24 >= 128) {
                    val centerQuantized = colorMatcher(srcColor and 0xFFFFFF)
                    // Keeps the centre pixel's colour unless its weight falls short of the
                    // dominant weight beyond the tolerance. This preserves fine detail when the
                    // centre colour ties with the dominant one.
                    if (cellWeight[centerQuantized] >= cellWeight[dominantIndex] - 1e-10) {
                        centerQuantized
                    } else {
                        // 中心色的权重低于主导色时使用最大权重色
                        dominantIndex
                    }
                } else dominantIndex
            }
            result[gridIndex] = outputQuantized
        }

        // 按使用量从多到少，把 Oklab 距离小于阈值的颜色合并到用量更多的颜色
        require(mergeThreshold.isFinite() && mergeThreshold >= 0.0 && mergeThreshold <= 100.0)
        // Counts how many cells use each valid palette index. Transparent cells (-1) are left out.
        val usage = LinkedHashMap<Int, Int>()
        val usedIndices = ArrayList<Int>()
        for (cell in 0 until result.size) {
            val index = result[cell]
            if (index >= 0 && index < colors.size) {
                usedIndices.add(index)
            }
        }
        for (index in usedIndices) {
            usage[index] = (usage[index] ?: 0) + 1
        }
        // Merge candidates are visited in the order MapValueComparator gives over these counts. An
        // earlier colour absorbs later ones.
        val usageOrder = usage.keys.sortedWith(MapValueComparator(usage, 2))
        val mergeOklab = colors.map { AppUtils.rgbToOklab(it.colorInt) }
        val mergeSize = colors.size
        // Each palette index starts out mapped to itself. A merged index is then pointed at a
        // colour that still maps to itself.
        val mergeTarget = IntArray(mergeSize) { it }
        for (i in 0 until usageOrder.size) {
            val keepIndex = usageOrder[i]
            // A colour already merged away is skipped both as a keeper and as a candidate. A
            // keeper can never be reassigned later, so targets never form chains and one remapping
            // pass is enough.
            if (mergeTarget[keepIndex] == keepIndex) {
                for (j in i + 1 until usageOrder.size) {
                    val otherIndex = usageOrder[j]
                    if (mergeTarget[otherIndex] == otherIndex) {
                        val keepLab = mergeOklab[keepIndex]
                        val otherLab = mergeOklab[otherIndex]
                        val deltaL = keepLab[0] - otherLab[0]
                        val deltaA = keepLab[1] - otherLab[1]
                        val deltaB = keepLab[2] - otherLab[2]
                        // Euclidean Oklab distance scaled by 100.
                        if (sqrt(deltaB * deltaB + (deltaA * deltaA + deltaL * deltaL)) * 100 < mergeThreshold) {
                            mergeTarget[otherIndex] = keepIndex
                        }
                    }
                }
            }
        }
        // Rewrites every non-transparent cell to its merge target.
        for (cell in 0 until result.size) {
            val index = result[cell]
            if (index >= 0 && index < mergeSize) {
                result[cell] = mergeTarget[index]
            }
        }

        // 按合并后的使用量重新排列调色板，并把网格索引映射到新顺序
        val finalUsage = LinkedHashMap<Int, Int>()
        val finalIndices = ArrayList<Int>()
        for (cell in 0 until result.size) {
            val index = result[cell]
            if (index >= 0 && index < colors.size) {
                finalIndices.add(index)
            }
        }
        for (index in finalIndices) {
            finalUsage[index] = (finalUsage[index] ?: 0) + 1
        }
        // Recounts usage after merging to set the final palette order. MapValueComparator here
        // gets 1 instead of the 2 used above.
        var colorOrder: List<Int> = finalUsage.keys.sortedWith(MapValueComparator(finalUsage, 1))
        // If every cell is transparent there are no counts, so palette entry 0 is used and the
        // returned colour list is never empty.
        if (colorOrder.isEmpty()) {
            colorOrder = listOf(0)
        }
        val remapSize = colors.size
        // Maps old palette index to its new position. Every index still in use after merging is in
        // colorOrder, so used cells never end up as -1 here.
        val remap = IntArray(remapSize) { -1 }
        colorOrder.forEachIndexed { order, index ->
            remap[index] = order
        }
        val patternIndices = IntArray(result.size)
        for (cell in 0 until result.size) {
            val index = result[cell]
            patternIndices[cell] = if (index >= 0 && index < remapSize) remap[index] else -1
        }
        // The returned colours follow colorOrder, so patternIndices[cell] is a direct index into
        // this list.
        val usedColors = colorOrder.map { colors[it] }
        return Pair(patternIndices, usedColors)
    }
}
