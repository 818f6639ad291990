/*
 * Operator extension so palette[target] returns that target's swatch, or null.
 */
package androidx.palette.graphics

inline operator fun Palette.get(target: Target): Palette.Swatch? {
    return getSwatchForTarget(target)
}
