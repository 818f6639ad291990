package jsonutil

import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetItem
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetStore2
import org.json.JSONObject
import org.json.JSONTokener
import presetjson.parsePreset
import presetjson.toJson
import presetjson.toPresetStore

/** JSON of the white-noise preset document. */
object JsonUtils {
    @JvmStatic
    fun parsePresetStore(text: String): PresetStore2 = text.toPresetStore()

    /** Any JSON value: object, array, string, number, boolean or JSONObject.NULL. */
    @JvmStatic
    fun parseAny(text: String): Any? = JSONTokener(text).nextValue()

    @JvmStatic
    fun parsePresetItem(json: JSONObject?, legacyKeys: Boolean): PresetItem? = json.parsePreset(legacyKeys)

    @JvmStatic
    fun toJson(item: PresetItem): JSONObject = item.toJson()
}
