package app.pdf

/** 图片转 PDF 的单个输出结果。 */
data class PdfOutput(
    val key: String,
    val uri: String?,
    val name: String,
    val pages: Int
)
