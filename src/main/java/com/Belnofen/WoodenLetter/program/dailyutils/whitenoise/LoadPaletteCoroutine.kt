package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

/** Reads the stored presets under the store's lock, returning any failure as the result. */
suspend fun loadPaletteCoroutine(activity: WhitenoiseMainActivity) = runCatching {
    val store = activity.dataManager.store
    // Any code that writes the presets must lock on the same store object.
    synchronized(store) { store.loadPresets().uniquePresets() }
}
