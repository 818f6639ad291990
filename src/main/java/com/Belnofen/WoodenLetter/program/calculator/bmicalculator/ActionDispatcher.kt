package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity

/**
 * An action on target at position; kind selects it. 13: removes the colour at position from the
 * gradient screen's list.
 */
class ActionDispatcher(
    @JvmField val position: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> with((target as GradientActivity).viewModel) {
                colors.value?.removeAt(position)
                colors.value = colors.value
            }
        }
    }
}
