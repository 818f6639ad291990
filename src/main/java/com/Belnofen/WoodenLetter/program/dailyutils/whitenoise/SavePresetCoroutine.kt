package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

suspend fun savePreset(activity: WhitenoiseMainActivity, preset: PresetItem): Result<Unit> {
    return runCatching {
        val store = activity.dataManager.fileStore as WhitenoiseDataManager
        val presetFile = store.presetFile
        // Locking on presetFile makes the read-modify-write atomic against other writers locking
        // the same object. IO or cast errors come back as a failed Result.
        synchronized(presetFile) {
            presetFile.write(presetFile.read().withPreset(preset))
        }
    }
}
