/*
 * Builds a read-only note view off-screen from values the caller has already placed in the refs.
 * It inflates and binds the note, scales the page against a 984 px base and sets the paper and
 * grain bitmaps. It then measures the view at an exact width with unbounded height and lays it out
 * from the origin.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import com.Belnofen.WoodenLetter.R
import kotlin.jvm.internal.Ref

/** Inflates the read-only note layout for [item], binds it and lays it out [pagePx] wide. */
internal fun loadReadonlyNoteView(
    context: Context,
    view: Ref.ObjectRef<DailyNoteDocumentLayout>,
    item: DailyItem,
    skin: Ref.ObjectRef<NoteSkinDescriptor>,
    pagePx: Int,
    paper: Ref.ObjectRef<Bitmap>,
    grain: Ref.ObjectRef<Bitmap?>
): DailyNoteDocumentLayout {
    val inflated = DailyNoteBodyInflater.wrap(LayoutInflater.from(context))
        .inflate(R.layout.view_daily_note_readonly, null, false) as DailyNoteDocumentLayout
    // Stored before binding, so the caller already holds the view if a later step throws.
    view.element = inflated
    bindNoteToDocument(inflated, item, skin.element)
    // For example, 1968 px gives a scale of 2.0.
    inflated.pageScale = pagePx / 984f
    inflated.findViewById<DailyNotePaperView>(R.id.note_paper).apply {
        setImageBitmap(paper.element)
        extensionTexture = grain.element
    }
    // The view sizes its own height, which then sets the layout bounds.
    inflated.measure(
        View.MeasureSpec.makeMeasureSpec(pagePx, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    inflated.layout(0, 0, pagePx, inflated.measuredHeight)
    return inflated
}
