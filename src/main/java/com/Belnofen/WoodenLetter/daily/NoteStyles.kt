package com.Belnofen.WoodenLetter.daily

import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import com.Belnofen.WoodenLetter.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONObject

/*
 * The text sizes of a note body. A stored style (NoteTextStyle.storedValue) is a JSON object:
 * "textHash" names the body it was made for, "sizes" holds [start, end, size] runs and "typingSp"
 * the size new text is typed in. A style made for another text does not apply to it.
 */

/** Characters [start, end) of the body shown at [size] (a preset size; 16 is the normal size). */
data class MarkdownSpanLocation(val start: Int, val size: Float, val end: Int)

/** The size span this file puts on a body, so that it can find and replace its own spans. */
class NoteSizeSpan(val size: Float) : RelativeSizeSpan(size / NORMAL_TEXT_SIZE)

private const val NORMAL_TEXT_SIZE = 16f

/** Styles longer than this are kept in a bundle gzip-compressed, under the key plus "Gzip". */
private const val BUNDLE_GZIP_THRESHOLD = 64 * 1024

private fun textHash(text: String): String = Integer.toHexString(text.hashCode()) + ":" + text.length

/** Whether [size] is one of the sizes the editor offers. */
fun isSupportedTextSize(size: Float): Boolean = FontSizeUtils.presetSizes.any { it.toFloat() == size }

/**
 * The runs and typing size of [style] for [text]: empty for a note without a style, null when the
 * style was made for another text or cannot be read.
 */
internal fun parseStyle(style: NoteTextStyle, text: String): NoteStyleDocument? {
    val stored = style.storedValue ?: return NoteStyleDocument(emptyList<MarkdownSpanLocation>(), null)
    return try {
        val json = JSONObject(stored)
        if (json.optString("textHash") != textHash(text)) return null
        val sizes = json.optJSONArray("sizes") ?: JSONArray()
        val runs = ArrayList<MarkdownSpanLocation>(sizes.length())
        for (i in 0 until sizes.length()) {
            val run = sizes.getJSONArray(i)
            val start = run.getInt(0)
            val end = run.getInt(1)
            val size = run.getDouble(2).toFloat()
            if (start < 0 || end > text.length || start >= end || !isSupportedTextSize(size)) return null
            runs.add(MarkdownSpanLocation(start, size, end))
        }
        val typing = if (json.has("typingSp")) json.getDouble("typingSp").toFloat() else null
        NoteStyleDocument(runs.sortedBy { it.start }, typing)
    } catch (e: org.json.JSONException) {
        null
    }
}

/** The style of [value] with the size runs [spans] and the typing size [capturedOffset]. */
fun buildStyle(
    value: String,
    spans: List<MarkdownSpanLocation>,
    capturedOffset: Float?,
    profile: NoteTextStyle,
): NoteTextStyle {
    val runs = spans.filter { it.start < it.end && it.end <= value.length && it.size != NORMAL_TEXT_SIZE }
    // A body all in the normal size with no typing size keeps the plain style it came with.
    if (runs.isEmpty() && capturedOffset == null && profile.storedValue == null) return profile
    val json = JSONObject()
    json.put("textHash", textHash(value))
    json.put("sizes", JSONArray(runs.map { JSONArray().put(it.start).put(it.end).put(it.size.toDouble()) }))
    if (capturedOffset != null) json.put("typingSp", capturedOffset.toDouble())
    return NoteTextStyle(json.toString())
}

/** Puts the size runs on [editable], replacing the runs put there before. */
fun applySizeSpans(editable: Editable, spans: List<MarkdownSpanLocation>) {
    editable.getSpans(0, editable.length, NoteSizeSpan::class.java).forEach(editable::removeSpan)
    for (run in spans) {
        val start = run.start.coerceIn(0, editable.length)
        val end = run.end.coerceIn(start, editable.length)
        if (start < end && run.size != NORMAL_TEXT_SIZE) {
            editable.setSpan(NoteSizeSpan(run.size), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }
}

/** [ranges] with characters [from, to) set to [size]; the runs around are cut at the edges. */
fun withTextSize(ranges: List<MarkdownSpanLocation>, from: Int, to: Int, size: Float): List<MarkdownSpanLocation> {
    val result = ArrayList<MarkdownSpanLocation>()
    for (run in ranges) {
        if (run.end <= from || run.start >= to) {
            result.add(run)
            continue
        }
        if (run.start < from) result.add(run.copy(end = from))
        if (run.end > to) result.add(run.copy(start = to))
    }
    if (from < to) result.add(MarkdownSpanLocation(from, size, to))
    return mergeRuns(result.sortedBy { it.start })
}

/** Neighbouring runs of one size become one run. */
private fun mergeRuns(runs: List<MarkdownSpanLocation>): List<MarkdownSpanLocation> {
    val merged = ArrayList<MarkdownSpanLocation>()
    for (run in runs) {
        val last = merged.lastOrNull()
        if (last != null && last.end == run.start && last.size == run.size) {
            merged[merged.lastIndex] = last.copy(end = run.end)
        } else {
            merged.add(run)
        }
    }
    return merged
}

/** What the runs show: the non-normal sizes per character range, neighbours of one size joined. */
fun spanSignature(spans: List<*>): List<MarkdownSpanLocation> =
    mergeRuns(spans.filterIsInstance<MarkdownSpanLocation>().filter { it.size != NORMAL_TEXT_SIZE }.sortedBy { it.start })

/** The parts of a style other than its text, size runs and typing size, as sorted key=value pairs. */
fun blockSignature(style: NoteTextStyle): String {
    val stored = style.storedValue ?: return ""
    return try {
        val json = JSONObject(stored)
        json.keys().asSequence().filter { it !in listOf("", "textHash", "sizes", "typingSp") }
            .sorted().joinToString("\n") { "$it=${json.get(it)}" }
    } catch (e: org.json.JSONException) {
        stored
    }
}

/** The style saved under [key] by [writeStyleToBundle]; a plain style when none was saved. */
fun Bundle.readStyleFromBundle(key: String): NoteTextStyle {
    getByteArray(key + "Gzip")?.let { bytes ->
        return NoteTextStyle(GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes() }.toString(Charsets.UTF_8))
    }
    return NoteTextStyle(getString(key))
}

fun Bundle.writeStyleToBundle(key: String, style: NoteTextStyle) {
    val stored = style.storedValue
    if (stored != null && stored.length > BUNDLE_GZIP_THRESHOLD) {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(stored.toByteArray(Charsets.UTF_8)) }
        putByteArray(key + "Gzip", bytes.toByteArray())
    } else {
        putString(key, stored)
    }
}

/**
 * Shows [item] read-only on [document] in [skin]: its body (the title when the body is blank) with
 * the note's text sizes.
 */
fun bindNoteToDocument(document: DailyNoteDocumentLayout, item: DailyItem, skin: NoteSkinDescriptor) {
    document.skin = skin
    val text = item.body.ifBlank { item.title }
    val input = document.findViewById<DailyNoteBodyInput>(R.id.dd_editor_body)
    // The text goes in before the input turns read-only, whose filter would keep it out.
    input.setText(text)
    input.previewReadOnly = true
    @Suppress("UNCHECKED_CAST")
    val runs = parseStyle(item.noteStyle, text)?.ranges as List<MarkdownSpanLocation>?
    applySizeSpans(input.text!!, runs ?: emptyList())
}
