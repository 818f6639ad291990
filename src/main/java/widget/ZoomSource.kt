package widget

/** The zoom range of a camera, and a way back to no zoom. */
interface ZoomSource {
    fun getMinZoom(): Float

    fun getMaxZoom(): Float

    fun resetZoom()
}
