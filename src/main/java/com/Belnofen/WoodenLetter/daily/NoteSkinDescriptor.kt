/*
 * An immutable description of a note paper skin. It holds a reference, name resource, asset,
 * colors and writing area, plus optional extension, dots, viewport, watermark, input and preview
 * settings.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R

/**
 * As a data class, two descriptors compare equal when every field matches, and copy() can change
 * single fields.
 */
data class NoteSkinDescriptor(
    val ref: NoteSkinRef,
    val name: Int,
    val asset: NoteSkinAsset?,
    val colors: NoteSkinColors,
    val writing: NoteWritingArea,
    val preview: Int = 0,
    val paperColor: Int = R.color.dd_page,
    val fit: PaperFit = PaperFit.CONTAIN,
    val extension: NotePaperExtension? = null,
    val dots: NotePaperDots? = null,
    val extensionTile: NoteSkinAsset? = null,
    val previewSpec: NotePreviewSpec = NotePreviewSpec(55f, 96f, 45f, 207f, 790f),
    val viewport: NotePaperViewport? = null,
    val previewPreservesAlpha: Boolean = false,
    val inputFallback: NoteInputWriting? = null,
    val titleColor: Int? = null,
    val subtitle: Int? = null,
    val watermark: NoteWatermark?,
    val pageTheme: NotePageTheme = NotePageTheme(R.color.dd_note_page_lined),
    val previewOriginal: NotePreviewOriginal? = null
)
