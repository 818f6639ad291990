package app.ui2

/** File kinds that the table tool saves and shares, with their MIME type. */
enum class ActionHolder(val type: String) {
    XLXS("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
}
