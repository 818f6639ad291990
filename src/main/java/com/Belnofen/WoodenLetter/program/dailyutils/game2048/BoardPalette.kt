/*
 * Builds the 2048 board colours from the app accent and the night mode. The accent's hue and
 * saturation are read once, and each new shade keeps that hue while a chosen lightness goes
 * through hslToRgb. Text colours go through ensureContrast against their background, and high
 * tiles are darkened until white text on them is readable. applyPalette rescales an inflated view
 * tree and gives its texts the palette's ink.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import colors.ColorMath as ColorTools
import kotlin.math.abs
import kotlin.math.roundToInt

/** The name the game screen uses for the board colours. */
internal typealias BoardPalette = SurfaceStyle

/** Board and tile colors derived from the app accent color and the night mode. */
internal class SurfaceStyle(context: Context) {
  /**
   * True only when the night-mode bits say night; an undefined mode counts as light.
   */
  internal val dark = (context.resources.configuration.uiMode and
    Configuration.UI_MODE_NIGHT_MASK) ==
    Configuration.UI_MODE_NIGHT_YES
  internal val paper = context.getColor(R.color.game2048_paper)
  internal val ink = context.getColor(R.color.game2048_ink)
  internal val muted = context.getColor(R.color.game2048_muted)
  internal val body = context.getColor(R.color.game2048_body)
  internal val board = context.getColor(R.color.game2048_board)
  internal val accent = ColorTools.withAlpha(WoodUtils.getAccentColor(context), 255)
  /**
   * Filled with the accent's hue, saturation and lightness; only hue and saturation are read
   * later.
   */
  internal val hsv = FloatArray(3).also{ColorTools.rgbToHsl(Color.red(accent), Color.green(accent), Color.blue(accent), it)}
  /**
   * Keeps the accent hue at lightness 0.72 in dark mode or 0.33 in light mode, then adjusts the
   * colour for contrast against paper.
   */
  internal val titleInk = ensureContrast(hslToRgb(if (dark) 0.72f else 0.33f, hsv[1]), paper)
  internal val surface = ColorTools.blend(paper, if (dark) 0.28f else 0.2f, accent)
  internal val surfaceVariant = ColorTools.blend(paper, if (dark) 0.13f else 0.15f, accent)
  internal val outline = ColorTools.blend(paper, if (dark) 0.09f else 0.055f, accent)
  internal val overlay = ColorTools.blend(paper, 0.70f, accent)
  internal val onBoardInk =
    ensureContrast(hslToRgb(if (dark) 0.07f else 0.16f, hsv[1]), accent)

  internal fun createRoundedDrawable(
    color: Int,
    radius: Float
  ) = GradientDrawable().apply {
    setColor(color)
    cornerRadius = radius
  }

  internal fun tileColor(value: Int): Int {
    if (value == 0) {
      return hslToRgb(if (dark) 0.18f else 0.958f, hsv[1] * 0.36f)
    }
    // Exponent for powers of two: 2 gives 1 and 2048 gives 11.
    val power = value.countTrailingZeroBits()
    if (power == 4) return accent
    // In dark mode, small tiles get a rising lightness; for example, power 3 gives 0.2 + 3 × 0.065
    // = 0.395. Otherwise lightness falls as the value grows, down to 0.184 from 2048 up.
    val light = if (dark && power < 4) 0.2f + power * 0.065f else when (power) {
      1 -> 0.91f
      2 -> 0.845f
      3 -> 0.75f
      5 -> 0.40f
      6 -> 0.285f
      7 -> 0.235f
      8 -> 0.215f
      9 -> 0.200f
      10 -> 0.190f
      else -> 0.184f
    }
    // The factor may push saturation above 1; hslToRgb coerces it into 0..1.
    val saturation = hsv[1] * when {
      power < 4 -> 0.84f
      power == 5 -> 0.90f
      else -> 1.14f
    }
    val base = hslToRgb(light, saturation)
    if (power < 5) return base
    // High tiles are darkened step by step until white text on them is readable.
    for (step in 0..20) {
      val candidate = ColorTools.blend(base, step / 40f, Color.BLACK)
      if (ColorTools.contrast(Color.WHITE, candidate) >= 4.5) return candidate
    }
    return base
  }

  /**
   * Converts HSL to RGB with the accent's hue: chroma comes from lightness and saturation, and the
   * three channels are ordered by hue sector. For example, hue 0, saturation 1 and lightness 0.5
   * give chroma 1, base 0 and second 0, so pure red.
   */
  internal fun hslToRgb(lightness: Float, saturation: Float): Int {
    val color = floatArrayOf(hsv[0], saturation.coerceIn(0f, 1f), lightness)
    val hue = color[0]
    val chroma = (1f - abs(color[2] * 2f - 1f)) * color[1]
    val base = color[2] - 0.5f * chroma
    val second = (1f - abs(hue / 60f % 2f - 1f)) * chroma
    fun channel(value: Float) = Math.round(value * 255f)
    var red = 0
    val green: Int
    val blue: Int
    // One sector of the hue circle per 60 degrees.
    when (hue.toInt() / 60) {
      0 -> {
        red = channel(chroma + base)
        green = channel(second + base)
        blue = channel(base)
      }
      1 -> {
        red = channel(second + base)
        green = channel(chroma + base)
        blue = channel(base)
      }
      2 -> {
        red = channel(base)
        green = channel(chroma + base)
        blue = channel(second + base)
      }
      3 -> {
        red = channel(base)
        green = channel(second + base)
        blue = channel(chroma + base)
      }
      4 -> {
        red = channel(second + base)
        green = channel(base)
        blue = channel(chroma + base)
      }
      // Hue 360 falls into sector 6 and is treated like sector 5.
      5, 6 -> {
        red = channel(chroma + base)
        green = channel(base)
        blue = channel(second + base)
      }
      else -> {
        green = 0
        blue = 0
      }
    }
    return Color.rgb(ColorTools.clampChannel(red), ColorTools.clampChannel(green), ColorTools.clampChannel(blue))
  }

  companion object {
    private const val MIN_TEXT_CONTRAST = 4.5

    /** [palette]'s rounded drawable, in the static form that the game screen calls. */
    internal fun createRoundedDrawable(palette: SurfaceStyle, color: Int, radius: Float) = palette.createRoundedDrawable(color, radius)

    /** Returns [color], or [color] blended toward black or white until it is readable on [background]. */
    fun ensureContrast(color: Int, background: Int): Int {
      if (ColorTools.contrast(color, background) >= MIN_TEXT_CONTRAST) return color
      // Blends toward whichever of black or white contrasts more with the background, in 20 steps
      // of 0.05, and stops at the first readable mix; pure black or white is the last resort.
      val fallback = if (ColorTools.contrast(Color.BLACK, background) >
        ColorTools.contrast(Color.WHITE, background)) Color.BLACK else Color.WHITE
      for (step in 1..20) {
        val candidate = ColorTools.blend(color, step / 20f, fallback)
        if (ColorTools.contrast(candidate, background) >= MIN_TEXT_CONTRAST) return candidate
      }
      return fallback
    }
  }
}

/**
 * Fits a page inflated at the reference width to the screen: sizes, margins, paddings and text of
 * this view and its children are multiplied by [factor], and texts take the palette's ink.
 */
internal fun View.applyPalette(factor: Float, palette: BoardPalette) {
  // Rounds each scaled pixel value; for example, a 10px margin at factor 1.5 becomes 15px.
  fun scaled(value: Int) = (value * factor).roundToInt()
  (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
    // Only fixed sizes scale; match_parent (-1) and wrap_content (-2) stay as they are.
    if (params.width > 0) params.width = scaled(params.width)
    if (params.height > 0) params.height = scaled(params.height)
    params.setMargins(scaled(params.leftMargin), scaled(params.topMargin),
      scaled(params.rightMargin), scaled(params.bottomMargin))
  }
  setPadding(scaled(paddingLeft), scaled(paddingTop), scaled(paddingRight), scaled(paddingBottom))
  if (this is TextView) {
    // textSize is already in pixels, so the new size is set in pixels to avoid converting it a
    // second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * factor)
    setTextColor(palette.ink)
  }
  if (this is ViewGroup) {
    for (i in 0 until childCount) getChildAt(i).applyPalette(factor, palette)
  }
}
