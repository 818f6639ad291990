package app.tools

/** The colour notation that was just edited in the converter; its own fields are not rewritten. */
enum class AnnualReportSnapshot {
    NONE, RGB, HEX, HSV, CMYK
}
