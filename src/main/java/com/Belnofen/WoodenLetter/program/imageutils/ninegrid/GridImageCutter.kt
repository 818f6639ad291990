/*
 * Slices the preset bitmap into a grid of tiles and saves each tile as a PNG through MediaSaver
 * into "woodbox", returning the saved URIs. cutGrid takes free column and row counts and a tile
 * size; cutSquares takes an n by n grid of square tiles. Both throw if bitmap is null. They walk
 * rows top to bottom and columns left to right, then recycle each tile after saving it.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.livedata.MediaSaver

class GridImageCutter {
    var bitmap: Bitmap? = null

    /**
     * 动态网格切图
     *
     * @param cols       要切的列数
     * @param rows       要切的行数
     * @param itemWidth  每个块块的宽
     * @param itemHeight 每个块块的高
     * @return 返回切好的图
     */
    @Throws(Exception::class)
    fun cutGrid(context: Context, cols: Int, rows: Int, itemWidth: Int, itemHeight: Int): ArrayList<Uri?> {
        // A tile whose save returns null is left out, so the list can be shorter than rows times
        // cols.
        val uriList = ArrayList<Uri?>()
        val bitmap = bitmap ?: throw Exception("bitmap is null")

        for (i in 0 until rows) {
            val y = i * itemHeight
            for (j in 0 until cols) {
                bitmap.run {
                    width
                    height
                    val x = j * itemWidth
                    // Tile (i, j) starts at x = j*itemWidth and y = i*itemHeight; with itemWidth
                    // 100 and j 2, x is 200. createBitmap throws if the tile runs past the
                    // bitmap's edge.
                    val segmentBitmap: Bitmap = Bitmap.createBitmap(this, x, y, itemWidth, itemHeight)
                    MediaSaver.saveBitmap(segmentBitmap, context, "cupped_${i}_${j}_${System.currentTimeMillis()}.png", "woodbox")?.let { uri ->
                        uriList.add(uri)
                    }
                    // Only the tile is recycled here; the source bitmap stays usable for later
                    // cuts.
                    segmentBitmap.recycle()
                }
            }
        }
        return uriList
    }


    /**
     * 动态网格切图
     *
     * @param gridSize 一行要切的行数
     * @param width    每个块块的边长
     * @return 返回切好的图
     */
    @Throws(Exception::class)
    fun cutSquares(context: Context, gridSize: Int, width: Int): ArrayList<Uri?> {
        val uriList = ArrayList<Uri?>()
        val bitmap = bitmap ?: throw Exception("bitmap is null")

        for (i in 0 until gridSize) {
            val y = i * width
            for (j in 0 until gridSize) {
                bitmap.run {
                    this.width
                    this.height
                    // Inside run, plain width is the parameter, because it outranks the bitmap's
                    // member; gridSize 3 and width 300 give x values of 0, 300 and 600.
                    val x = j * width
                    val segmentBitmap: Bitmap = Bitmap.createBitmap(this, x, y, width, width)
                    MediaSaver.saveBitmap(segmentBitmap, context, "fragment_${i}_${j}_${System.currentTimeMillis()}.png", "woodbox")?.let { uri ->
                        uriList.add(uri)
                    }
                    segmentBitmap.recycle()
                }
            }
        }

        return uriList
    }
}
