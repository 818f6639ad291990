/*
 * Applies one settings change from the UI, picking the action by the caseIndex fixed at
 * construction and casting the untyped value to the type that case expects. Vibration, sound and
 * default dimension are saved by copying the current settings value with one field replaced.
 * Difficulty and mode are written straight onto the controller.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import blocks.ActionHandler
import outcome.UnitResult

class SchulteSettingHandler(val owner: SchulteController, val caseIndex: Int) : ActionHandler {
    override fun invoke(value: Any?): Any {
        when (caseIndex) {
            0 -> {
                val enabled = value as Boolean
                owner.viewModel.saveSettings(owner.viewModel.settingsFlowAlias.value.copy(enableVibration = enabled))
            }
            1 -> {
                val mode = value as Int
                owner.difficulty = mode
                owner.onChanged()
            }
            2 -> {
                val dim = value as GridSize
                owner.viewModel.saveSettings(owner.viewModel.settingsFlowAlias.value.copy(defaultDimension = dim.dimension))
                // Only the dimension, difficulty and mode cases call onChanged, while the two
                // toggle cases just save.
                owner.onChanged()
            }
            3 -> {
                val m = value as Int
                owner.mode = m
                owner.onChanged()
            }
            else -> {
                val enabled = value as Boolean
                owner.viewModel.saveSettings(owner.viewModel.settingsFlowAlias.value.copy(enableSound = enabled))
            }
        }
        return UnitResult.VALUE
    }
}
