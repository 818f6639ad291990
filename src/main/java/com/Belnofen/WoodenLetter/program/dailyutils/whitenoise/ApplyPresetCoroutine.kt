/*
 * Removes the preset by its id and returns any thrown exception as a failed Result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

suspend fun ApplyPresetCoroutine(activity: WhitenoiseMainActivity, preset: PresetItem): Result<Unit> = runCatching { activity.dataManager.removePreset(preset.id) }
