package listener

import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoMarker

/**
 * Position listener of the AI photo screen's drag bar: the bar's translation plus [offset] is the
 * width of [owner]'s source layout. [kind] tells the listening screen.
 */
class OffsetPositionListener(val offset: Int, val kind: Int, val owner: Any?) : AiPhotoMarker
