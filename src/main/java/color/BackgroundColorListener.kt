package color

/** Told the background colour that the user picked. */
fun interface BackgroundColorListener {
    fun onBackgroundColorChanged(backgroundColor: Int)
}
