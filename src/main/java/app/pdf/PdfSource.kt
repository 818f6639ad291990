package app.pdf

data class PdfSource(
    val id: String,
    val uri: String,
    val name: String,
    val path: String,
    val bytes: Long,
    val digest: String,
    val pages: Int,
    val selection: List<Int> = emptyList(),
    val thumbnail: String = "",
    val error: String = ""
) {
    /**
     * The chosen page numbers; an empty selection means every page: with pages = 3 this returns
     * [1, 2, 3].
     */
    fun selectionOrDefault(): List<Int> =
        selection.ifEmpty { (1..pages).toList() }
}
