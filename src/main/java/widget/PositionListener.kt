package widget

/** Follows a paged view: the page chosen, the scroll state and the scroll position. */
interface PositionListener {
    fun onPositionSelected(position: Int)

    fun onScrollStateChanged(state: Int)

    fun onPositionScrolled(position: Int, offset: Float)
}
