/*
 * Releases a note preview by clearing the paper view's texture and image, cancelling each Glide
 * target, and recycling the strip bitmap.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Bitmap
import com.Belnofen.WoodenLetter.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target

internal fun clearPreview(
    document: DailyNoteDocumentLayout?,
    targets: List<Target<*>>,
    strip: Bitmap?,
    requests: RequestManager
): Unit? {
    document?.findViewById<DailyNotePaperView>(R.id.note_paper)?.let { paper ->
        paper.extensionTexture = null
        paper.setImageDrawable(null)
    }
    targets.forEach(requests::clear)
    // Returns null when there is no strip, otherwise Unit after recycling it.
    return strip?.recycle()
}
