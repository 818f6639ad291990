package app.pdf

/** A screen that opens the row picked in a list dialog. */
fun interface PageScreen {
    operator fun invoke(item: Any?)
}
