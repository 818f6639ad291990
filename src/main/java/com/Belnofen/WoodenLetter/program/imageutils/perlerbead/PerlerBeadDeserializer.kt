/*
 * Turns a JSON object into either a PerlerBeadColor or a PerlerBeadProjectRecord, depending on the
 * mode fixed when the instance is built. The two shared instances in the companion are the ones
 * PerlerBeadJson registers with its Gson. Each field is looked up under several alternate keys in
 * order, and the first key that is present and not null decides the value. Defaults fill in any
 * field that is missing or can't be read.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.UUID

class PerlerBeadDeserializer(
    val mode: Int
) : JsonDeserializer<Any> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any {
        // Only mode 0 selects the color branch; every other mode builds a project record, not just
        // MODE_RECORD.
        return when (mode) {
            MODE_COLOR -> {
                val obj = json.asJsonObject
                PerlerBeadColor(
                    code = PerlerBeadJson.getFirstString(obj, "code", "a", "OooO00o").orEmpty(),
                    colorInt = PerlerBeadJson.getFirstInt(obj, "colorInt", "c", "OooO0OO") ?: 0,
                    name = PerlerBeadJson.getFirstString(obj, "name", "b", "OooO0O0").orEmpty(),
                    symbol = PerlerBeadJson.getFirstString(obj, "symbol", "d", "OooO0Oo").orEmpty()
                )
            }

            else -> {
                val obj = json.asJsonObject
                var timestamp = 0L
                // The first key that is present and not JSON null wins. If its value can't be read
                // as a long, the timestamp becomes 0 and later keys are not tried, the same rule
                // getFirstString and getFirstInt follow.
                for (key in arrayOf("timestamp", "c", "OooO0OO")) {
                    val element = obj.get(key) ?: continue
                    if (element.isJsonNull) continue

                    timestamp = runCatching { element.asLong }.getOrNull() ?: 0L
                    break
                }
                // A blank id gets a fresh random UUID, and a blank title or color mode gets a
                // fixed default. paletteId, similarityThreshold and beadCount are read under one
                // key only and fall back to empty, 30 and -1.
                PerlerBeadProjectRecord(
                    id = PerlerBeadJson.getFirstString(obj, "id", "a", "OooO00o").orEmpty().ifBlank { UUID.randomUUID().toString() },
                    title = PerlerBeadJson.getFirstString(obj, "title", "b", "OooO0O0").orEmpty().ifBlank { "拼豆图纸" },
                    timestamp = timestamp,
                    gridWidth = PerlerBeadJson.getFirstInt(obj, "gridWidth", "d", "OooO0Oo") ?: 0,
                    gridHeight = PerlerBeadJson.getFirstInt(obj, "gridHeight", "e", "OooO0o0") ?: 0,
                    maxColors = PerlerBeadJson.getFirstInt(obj, "maxColors", "f", "OooO0o") ?: 0,
                    colorModeName = PerlerBeadJson.getFirstString(obj, "colorModeName", "g", "OooO0oO").orEmpty().ifBlank { "SIMPLIFIED" },
                    paletteJson = PerlerBeadJson.getFirstString(obj, "paletteJson", "h", "OooO0oo").orEmpty(),
                    thumbnailFileName = PerlerBeadJson.getFirstString(obj, "thumbnailFileName", "i", "OooO").orEmpty(),
                    dataFileName = PerlerBeadJson.getFirstString(obj, "dataFileName", "j", "OooOO0").orEmpty(),
                    patternIndicesJson = PerlerBeadJson.getFirstString(obj, "patternIndicesJson", "k", "OooOO0O").orEmpty(),
                    paletteId = PerlerBeadJson.getFirstString(obj, "paletteId").orEmpty(),
                    similarityThreshold = PerlerBeadJson.getFirstInt(obj, "similarityThreshold") ?: 30,
                    beadCount = PerlerBeadJson.getFirstInt(obj, "beadCount") ?: -1
                )
            }
        }
    }

    companion object {
        private const val MODE_RECORD = 1
        private const val MODE_COLOR = 0

        @JvmField
        val RECORD_DESERIALIZER = PerlerBeadDeserializer(MODE_RECORD)

        @JvmField
        val COLOR_DESERIALIZER = PerlerBeadDeserializer(MODE_COLOR)
    }
}
