/*
 * Immutable snapshot of the PDF tool screen: its sources, options, progress, outputs, problems and
 * destination folders.
 */
package app.pdf

/**
 * The defaults start busy, with no sources and a progress of 0 of 0.
 */
data class PdfState(
    val sources: List<PdfSource> = emptyList(),
    val options: PdfOptions = PdfOptions(false, 150, true, false, 0, 0, 2, "", ""),
    val busy: Boolean = true,
    val importing: Boolean = false,
    val progress: Int = 0,
    val total: Int = 0,
    val current: String = "",
    val outputs: List<String> = emptyList(),
    val problems: List<PdfProblem> = emptyList(),
    val notice: String = "",
    val cancelled: Boolean = false,
    val run: Long = 0L,
    val destinationFolders: Map<String, String> = emptyMap()
)
