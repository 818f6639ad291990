package app.pdf

import app.range.IntRange

data class PdfSource(
    val id: String,
    val uri: String,
    val name: String,
    val path: String,
    val bytes: Long,
    val digest: String,
    val pages: Int,
    val selection: List<IntRange> = emptyList(),
    val thumbnail: String = "",
    val error: String = ""
) {
    /**
     * An empty selection means every page: with pages = 12 this returns [IntRange(1, 12, 1)].
     */
    fun selectionOrDefault(): List<IntRange> =
        selection.ifEmpty { listOf(IntRange(1, pages, 1)) }
}
