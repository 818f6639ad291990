/*
 * Holds the shared Gson setup plus tolerant parsers for the strings PerlerBeadStorage keeps: the
 * history list of records, a palette, and a cell index array. Each parser first reads the text
 * into a generic JsonElement and rejects anything that isn't an array. On bad input it returns an
 * empty list or null instead of throwing. getFirstString and getFirstInt are the key-fallback
 * lookups the deserializer uses for every field.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object PerlerBeadJson {

    /**
     * The adapters are deserializers only, so toJson still writes fields under their Kotlin names,
     * which are the first keys the deserializer tries.
     */
    val GSON: Gson = GsonBuilder()
        .registerTypeAdapter(PerlerBeadProjectRecord::class.java, PerlerBeadDeserializer.RECORD_DESERIALIZER)
        .registerTypeAdapter(PerlerBeadColor::class.java, PerlerBeadDeserializer.COLOR_DESERIALIZER)
        .create()

    fun parseRecords(json: String?): List<PerlerBeadProjectRecord> {
        if (json.isNullOrBlank()) return emptyList()

        return try {
            val parsed = GSON.fromJson(json, JsonElement::class.java) ?: return emptyList()
            val arr = parsed.takeIf { it.isJsonArray }?.asJsonArray ?: return emptyList()
            // Non-object items, and items whose deserialization throws, are skipped one at a time,
            // so one bad record doesn't discard the whole list.
            val out = arr.mapNotNull { item ->
                if (!item.isJsonObject) return@mapNotNull null

                runCatching { GSON.fromJson(item, PerlerBeadProjectRecord::class.java) }
                    .getOrNull()
            }

            // The product is taken in Long so large sides can't overflow Int. For example,
            // 1000×1000 passes but 1001×1000 is dropped, and so is any record lacking a thumbnail
            // or a palette.
            out.filter { r ->
                val total = r.gridWidth.toLong() * r.gridHeight.toLong()
                r.gridWidth > 0 && r.gridHeight > 0 && total > 0L && total <= 1_000_000L &&
                    !r.thumbnailFileName.isNullOrBlank() &&
                    !r.paletteJson.isNullOrBlank()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun parsePalette(json: String?): List<PerlerBeadColor> {
        if (json.isNullOrBlank()) return emptyList()

        return try {
            val parsed = GSON.fromJson(json, JsonElement::class.java) ?: return emptyList()
            val arr = parsed.takeIf { it.isJsonArray }?.asJsonArray ?: return emptyList()
            // The return inside this inline lambda leaves parsePalette itself, so a single
            // non-object element yields an empty palette.
            val out = arr.map { item ->
                if (!item.isJsonObject) return emptyList()

                GSON.fromJson(item, PerlerBeadColor::class.java)
            }.map { color ->
                PerlerBeadColor(
                    code = color.code.orEmpty(),
                    colorInt = color.colorInt,
                    name = color.name.orEmpty(),
                    symbol = color.symbol.orEmpty()
                )
            }

            // A palette is all-or-nothing: one color with a blank code empties the whole result.
            if (out.any { it.code.isBlank() }) emptyList() else out
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun parseIndices(json: String?): IntArray? {
        if (json.isNullOrBlank()) return null

        return try {
            val parsed = GSON.fromJson(json, JsonElement::class.java) ?: return null
            val arr = parsed.takeIf { it.isJsonArray }?.asJsonArray ?: return null
            // Empty arrays and arrays of more than a million entries give null, and so does any
            // element that isn't a number.
            if (arr.size() !in 1..1_000_000) return null

            IntArray(arr.size()) { idx ->
                val element = arr[idx]
                if (!element.isJsonPrimitive || !element.asJsonPrimitive.isNumber) {
                    return null
                }

                // intValueExact throws for fractions or values outside Int, such as 2.5 or
                // 3000000000, and the catch below turns that into null.
                element.asBigDecimal.intValueExact()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getFirstString(json: JsonObject, vararg keys: String): String? {
        for (key in keys) {
            val element = json.get(key) ?: continue
            if (element.isJsonNull) continue

            // Only the first present, non-null key is used; if it can't be read as a string, the
            // result is null and the next key is not tried.
            return runCatching { element.asString }.getOrNull()
        }

        return null
    }

    fun getFirstInt(json: JsonObject, vararg keys: String): Int? {
        for (key in keys) {
            val element = json.get(key) ?: continue
            if (element.isJsonNull) continue

            // Same first-key rule as getFirstString; a value that asInt rejects gives null.
            return runCatching { element.asInt }.getOrNull()
        }

        return null
    }
}
