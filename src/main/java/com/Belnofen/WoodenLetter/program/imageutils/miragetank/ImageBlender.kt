/*
 * Builds one ARGB bitmap that shows the back image when laid over black and the fore image when
 * laid over white, wherever clamping allows. Each pixel gets alpha = 1 − fore + back and color =
 * back / alpha. Both inputs are first scaled to the requested size. blendGray works on luma, and
 * blendColorized works per channel with adjustable saturation.
 */
package com.Belnofen.WoodenLetter.program.imageutils.miragetank

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

/**
 * Only reads the two source bitmaps; each blend draws into a new result bitmap.
 */
class ImageBlender(
	private val foreImage: Bitmap,
	private val backImage: Bitmap
) {
	fun blendColorized(
		width: Int,
		height: Int,
		checkBoard: Boolean,
		foreLight: Float,
		backLight: Float,
		foreColor: Float,
		backColor: Float
	): Bitmap {
		val foreImg = Bitmap.createScaledBitmap(foreImage, width, height, true)
		val backImg = Bitmap.createScaledBitmap(backImage, width, height, true)

		val res = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

		for (x in 0 until width) {
			for (y in 0 until height) {
				var foreColor1 = foreImg.getPixel(x, y)
				var backColor1 = backImg.getPixel(x, y)
				// In checkerboard mode, cells with even x+y force back to white and cells with odd
				// x+y force fore to black, so (0,0) keeps fore and (1,0) keeps back.
				if (checkBoard) {
					if ((x + y) % 2 == 0) {
						backColor1 = Color.WHITE
					} else {
						foreColor1 = Color.BLACK
					}
				}

				val foreRgb = DoubleArray(3) {
					when (it) {
						0 -> Color.red(foreColor1) / 255.0 * foreLight
						1 -> Color.green(foreColor1) / 255.0 * foreLight
						else -> Color.blue(foreColor1) / 255.0 * foreLight
					}
				}
				val backRgb = DoubleArray(3) {
					when (it) {
						0 -> Color.red(backColor1) / 255.0 * backLight
						1 -> Color.green(backColor1) / 255.0 * backLight
						else -> Color.blue(backColor1) / 255.0 * backLight
					}
				}

				val backGray = (backRgb[0] + backRgb[1] + backRgb[2]) / 3
				val foreGray = (foreRgb[0] + foreRgb[1] + foreRgb[2]) / 3

				for (i in 0..2) {
					// foreColor and backColor blend from the channel mean at 0 to the original
					// channel at 1; at 0.5 each channel moves halfway toward the gray.
					foreRgb[i] = foreGray * (1 - foreColor.toDouble()) + foreRgb[i] * foreColor
					backRgb[i] = backGray * (1 - backColor.toDouble()) + backRgb[i] * backColor
				}

				// Rec.709 luma weights fold the three per-channel alphas into one; equal fore and
				// back give alpha 1, fully opaque.
				val alpha = ((1 - foreRgb[0] + backRgb[0]) * 0.2126 +
						(1 - foreRgb[1] + backRgb[1]) * 0.7152 +
						(1 - foreRgb[2] + backRgb[2]) * 0.0722).coerceIn(0.0, 1.0)

				// Dividing by alpha removes the premultiplication, so alpha times color gives back
				// the back channel.
				val cf1 = (backRgb[0] / alpha * 255).coerceIn(0.0, 255.0).toInt()
				val cf2 = (backRgb[1] / alpha * 255).coerceIn(0.0, 255.0).toInt()
				val cf3 = (backRgb[2] / alpha * 255).coerceIn(0.0, 255.0).toInt()

				res.setPixel(
					x, y, Color.argb(
						(alpha * 255).toInt(), cf1, cf2, cf3
					)
				)
			}
		}
		return res
	}

	fun blendGray(
		width: Int,
		height: Int,
		checkBoard: Boolean,
		foreLight: Float,
		backLight: Float
	): Bitmap {
		val foreImg = Bitmap.createScaledBitmap(foreImage, width, height, true)
		val backImg = Bitmap.createScaledBitmap(backImage, width, height, true)

		val res = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

		for (x in 0 until width) {
			for (y in 0 until height) {
				var foreColor1 = foreImg.getPixel(x, y)
				var backColor1 = backImg.getPixel(x, y)
				if (checkBoard) {
					if ((x + y) % 2 == 0) {
						backColor1 = Color.WHITE
					} else {
						foreColor1 = Color.BLACK
					}
				}

				// Rec.601 luma, scaled by the light factor, stays within 0..255 while the factor
				// is at most 1.
				val foreGray = (
						Color.red(foreColor1) * 0.299 +
								Color.green(foreColor1) * 0.587 +
								Color.blue(foreColor1) * 0.114
						) * foreLight
				val backGray = (
						Color.red(backColor1) * 0.299 +
								Color.green(backColor1) * 0.587 +
								Color.blue(backColor1) * 0.114
						) * backLight

				// With fore gray 200 and back gray 50, alpha is 105 and gray is 121: 121·105/255 ≈
				// 50 over black, and about 200 over white.
				val alpha = (255 - foreGray + backGray).coerceIn(0.0, 255.0).toInt()
				val gray = (backGray / alpha * 255).coerceIn(0.0, 255.0).toInt()

				res.setPixel(
					x, y, Color.argb(
						alpha, gray, gray, gray
					)
				)
			}
		}
		return res
	}

	companion object {
		/**
		 * decodeFile returns null for an unreadable file, and passing that null to the non-null
		 * constructor throws NullPointerException.
		 */
		fun create(foreImagePath: String, backImagePath: String): ImageBlender {
			val foreImage = BitmapFactory.decodeFile(foreImagePath)
			val backImage = BitmapFactory.decodeFile(backImagePath)
			return ImageBlender(foreImage, backImage)
		}
	}
}
