package presetjson

import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetItem
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetStore2
import org.json.JSONObject

/** The preset under its canonical keys. */
fun PresetItem.toJson(): JSONObject = JSONObject()
    .put("id", id)
    .put("name", name)
    .put("soundVolumes", JSONObject().also { json -> soundVolumes.forEach { (k, v) -> json.put(k, v.toDouble()) } })
    .put("createdAt", createdAt)
    .put("isFavorite", isFavorite)
    .put("nameRes", nameRes)

/**
 * Reads a preset; [legacyKeys] also accepts the older key names of [PresetStore2]'s key lists.
 * Null when the id is missing or empty, or a field has the wrong type.
 */
fun JSONObject?.parsePreset(legacyKeys: Boolean): PresetItem? {
    if (this == null) return null
    fun value(keys: Array<String>): Any? =
        (if (legacyKeys) keys.asList() else keys.take(1)).firstOrNull { has(it) }?.let { opt(it) }
    return try {
        val id = value(PresetStore2.idKeys) as? String ?: return null
        if (id.isEmpty()) return null
        val volumes = LinkedHashMap<String, Float>()
        val soundVolumes = value(PresetStore2.soundVolumesKeys)
        if (soundVolumes != null) {
            val json = soundVolumes as JSONObject
            json.keys().forEach { volumes[it] = (json.get(it) as Number).toFloat() }
        }
        PresetItem(
            id,
            value(PresetStore2.nameKeys)?.let { it as String } ?: "",
            volumes,
            value(PresetStore2.createdAtKeys)?.let { (it as Number).toLong() } ?: 0L,
            value(PresetStore2.isFavoriteKeys)?.let { it as Boolean } ?: false,
            value(PresetStore2.nameResKeys)?.let { (it as Number).toInt() } ?: 0,
        )
    } catch (e: ClassCastException) {
        null
    }
}

/** A preset document: an object whose "presets" is an array. */
fun String.toPresetStore(): PresetStore2 = PresetStore2(JSONObject(this).also { it.getJSONArray("presets") })
