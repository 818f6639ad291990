package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

suspend fun savePreset(activity: WhitenoiseMainActivity, preset: PresetItem): Result<Unit> {
    return runCatching {
        // The store's own lock makes the read-modify-write atomic; IO errors come back as a failed
        // Result.
        activity.dataManager.savePreset(preset)
    }
}
