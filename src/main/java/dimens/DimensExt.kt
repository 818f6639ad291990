package dimens

/** This many dp in pixels of the screen, as display.resolveColor gives them (the name is the one its callers use). */
fun Int.resolveColor(): Int = display.resolveColor(this)
