package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.net.Uri
import com.bumptech.glide.RequestBuilder

/**
 * Size of a skin's preview art for a preview card: [widthFactor] is the card's pixels per
 * 1/900 of its width, so the whole art is widthFactor × 900 px wide; [heightFactor] is the art's
 * height for a width of 900.
 */
data class NotePreviewArtScale(val widthFactor: Float, val heightFactor: Float)

/**
 * The visible span of [spec] (in 900-wide units) fills a card [renderWidth] px wide. The art keeps
 * the shape of [original]; without one it has the card's 900:250 shape.
 */
fun computeChartScale(spec: NotePreviewSpec, renderWidth: Int, original: NotePreviewOriginal?): NotePreviewArtScale {
    val span = (spec.visibleRight - spec.visibleLeft).coerceAtLeast(1f)
    val heightFactor = if (original != null && original.width > 0) original.height * 900f / original.width else 250f
    return NotePreviewArtScale(renderWidth / span, heightFactor)
}

/** Loads the app's asset file at [path] (relative to the assets folder). */
fun <T> RequestBuilder<T>.loadAssetImage(context: Context, path: String): RequestBuilder<T> =
    load(Uri.parse("file:///android_asset/$path"))

/** Loads the drawable resource [resId] of [context]'s package. */
fun <T> RequestBuilder<T>.loadResourceImage(context: Context, resId: Int): RequestBuilder<T> =
    load(Uri.parse("android.resource://" + context.packageName + "/" + resId))
