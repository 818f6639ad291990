/*
 * Describes one habit icon by its drawable, label and pack; the flag constructor derives the pack
 * and both colour flags from a bit mask.
 */
package com.Belnofen.WoodenLetter.daily

data class HabitIcon(
    val iconId: String,
    val drawable: Int,
    val label: Int,
    val packId: String,
    val fullColor: Boolean,
    val raster: Boolean
) {
    /**
     * Bit 8 selects "builtin" over "squirrel", and a clear 0x10 bit sets both fullColor and raster
     * to true.
     */
    constructor(iconId: String, drawable: Int, label: Int, flags: Int) : this(
        iconId = iconId,
        drawable = drawable,
        label = label,
        packId = if ((flags and 8) != 0) {
            "builtin"
        } else {
            "squirrel"
        },
        fullColor = (flags and 0x10) == 0,
        raster = (flags and 0x10) == 0
    )

    val iconKey: HabitIconRef = HabitIconRef(packId, iconId)
}
