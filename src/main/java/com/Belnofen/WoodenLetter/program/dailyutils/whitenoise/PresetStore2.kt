/*
 * Holds either the "whitenoise_prefs" SharedPreferences or a JSON document with a "presets" array,
 * and kind tells them apart (2 means JSON). The preset methods cast content to JSONObject and
 * readThemeMode casts it to SharedPreferences, so each works only on the matching kind. savePreset
 * merges a preset into any record with the same id, moves it to the front and passes the array to
 * savePresets. savePresets builds a new store from a copy instead of changing this one. Records
 * match on any name in idKeys, looked up inside a nested "unresolvedLegacyEntry" object when one
 * is present.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.Context
import android.content.SharedPreferences
import app.compat.CacheSlot
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import presetjson.parsePreset
import presetjson.toJson
import presetjson.toPresetStore
import session.token.ViewUtils
import java.io.IOException

class PresetStore2 {

    /**
     * The preset's fields override those of an existing record with its id, and that record's
     * other fields stay. The result goes first and the rest keep their order: saving p1 into [p0,
     * p1, p2] gives [p1', p0, p2], and a new id is just prepended.
     */
    fun savePreset(preset: PresetItem): PresetStore2 {
        val json = preset.toJson()
        if (json.parsePreset(false) == null) throw IllegalArgumentException("Invalid preset")
        val index = findPresetIndex(preset.id)
        // The record is copied through its text so the stored one is not edited in place.
        val merged = if (index >= 0) JSONObject(getPresets().getJSONObject(index).toString()) else JSONObject()
        json.keys().forEach { key -> merged.put(key, json.get(key)) }
        val target = JSONArray().put(merged)
        for (i in 0 until getPresets().length()) if (i != index) target.put(getPresets().get(i))
        return savePresets(target)
    }

    @Throws(IOException::class, JSONException::class)
    fun savePresets(target: JSONArray): PresetStore2 {
        // The whole document is copied, so this store keeps its old content and callers must use
        // the returned store.
        val updated = JSONObject((content as JSONObject).toString()).put("presets", target)
        return updated.toString().toPresetStore()
    }

    fun getPresets(): JSONArray = (content as JSONObject).getJSONArray("presets")

    /**
     * Drops records that fail to parse and every record whose id repeats: ids [a, b, a] give only
     * b.
     */
    fun getUniquePresets() = getPresets().let { js ->
        val all = (0 until js.length()).mapNotNull { js.optJSONObject(it).parsePreset(false) }
        val counts = all.groupingBy { it.id }.eachCount()
        ArrayList(all.filter { counts[it.id] == 1 })
    }

    /**
     * Returns -1 when nothing matches. Throws when several records match, or when the single match
     * does not parse back to the same id.
     */
    fun findPresetIndex(id: String): Int {
        val matches = (0 until getPresets().length()).mapNotNull { index ->
            val json = getPresets().optJSONObject(index) ?: return@mapNotNull null
            val candidate = json.optJSONObject("unresolvedLegacyEntry") ?: json
            idKeys.any { key -> candidate.opt(key) == id }.takeIf { it }?.let { index }
        }
        if (matches.size > 1) throw IllegalArgumentException("Ambiguous preset ID; original records retained")
        return matches.firstOrNull()?.also { index ->
            val parsedId = getPresets().optJSONObject(index).parsePreset(false)?.id
            if (parsedId != id) throw IllegalArgumentException("Unrecognized preset retained")
        } ?: -1
    }

    /**
     * A missing or unknown stored value falls back to FOLLOW_SYSTEM.
     */
    fun readThemeMode(): ThemeMode {
        val value = (content as SharedPreferences).getString("key_theme_mode", null)
        return ThemeMode.values().firstOrNull { it.value == value } ?: ThemeMode.FOLLOW_SYSTEM
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        content = context.getSharedPreferences("whitenoise_prefs", Context.MODE_PRIVATE)
    }

    constructor(json: JSONObject) {
        kind = 2
        content = json
    }

    @JvmField
    val kind: Int

    /** SharedPreferences, or the preset document when [kind] is 2. */
    @JvmField
    val content: Any

    companion object {
        @JvmField
        val lock = ViewUtils()

        @JvmField
        val load = CacheSlot(8)

        @Volatile
        @JvmField
        var instance: PresetStore2? = null

        /** The shared settings store ("whitenoise_prefs"), built once from the application context. */
        @JvmStatic
        fun getInstance(context: Context): PresetStore2 =
            instance ?: synchronized(this) {
                // Checked again under the lock so only one instance is ever created.
                instance ?: PresetStore2(context.applicationContext, 0).also { instance = it }
            }

        @Volatile
        @JvmField
        var get: PresetStore2? = null

        @JvmField
        val idKeys = arrayOf("id", "a", "OooO00o")
        @JvmField
        val nameKeys = arrayOf("name", "b", "OooO0O0")
        @JvmField
        val soundVolumesKeys = arrayOf("soundVolumes", "c", "OooO0OO")
        @JvmField
        val createdAtKeys = arrayOf("createdAt", "d", "OooO0Oo")
        @JvmField
        val isFavoriteKeys = arrayOf("isFavorite", "e", "OooO0o0")
        @JvmField
        val nameResKeys = arrayOf("nameRes", "f", "OooO0o")
    }

    override fun toString(): String = if (kind == 2) content.toString() else super.toString()
}
