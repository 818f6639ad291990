package pdflayout

import app.pdf.layout.LayoutMode

/**
 * A pending image pick: the layout it was started in, the id of the image it replaces (null to
 * add) and the side it fills (-1 for none).
 */
data class PickState(val mode: LayoutMode, val source: String?, val side: Int)
