/*
 * A Runnable that steps the color picker's pointer: 1 moves it right, 2 up, 3 down, and any other
 * non-zero value left.
 */
package app.colorpicker

// Direction 0 centres the pointer; the others move it by 2 px along one axis.
class PositionNudger(private val target: PixelColorPickerFragment, private val direction: Int) : Runnable {
    override fun run() {
        when (direction) {
            0 -> {
                // Half the pointer size is subtracted so the pointer's centre lands mid-chip: a
                // width of 200 and a size of 40 give x = 80.
                target.setPointerX(((target.binding.colorChipBelow.width / 2f) - (target.pointerSizePx / 2)));
                target.setPointerY(((target.binding.colorChipBelow.height / 2f) - (target.pointerSizePx / 2)))
            }
            1 -> target.setPointerX((target.pointerX + 2))
            2 -> target.setPointerY((target.pointerY - 2))
            3 -> target.setPointerY((target.pointerY + 2))
            else -> target.setPointerX((target.pointerX - 2))
        }
    }
}
