package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.Context

/**
 * A saved mix of sounds: sound id to volume (0..1). Built-in presets name themselves through
 * [nameRes]; the user's own carry [name].
 */
data class PresetItem(
    val id: String,
    val name: String = "",
    val soundVolumes: Map<String, Float> = emptyMap(),
    val createdAt: Long = System.currentTimeMillis(),
    val isFavorite: Boolean = false,
    val nameRes: Int = 0,
) {
    constructor(id: String, name: String, volumes: Map<String, Float>) :
            this(id = id, name = name, soundVolumes = volumes)

    fun resolveName(context: Context): String = if (nameRes != 0) context.getString(nameRes) else name
}
