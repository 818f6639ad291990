package app.pdf

/** 图片转 PDF 的选项。 */
data class PdfOptions(
    val png: Boolean,
    val dpi: Int,
    val folders: Boolean,
    val separate: Boolean,
    val paper: Int,
    val orientation: Int,
    val margin: Int,
    val name: String?,
    val tree: String
)
