/*
 * Acts as a map from string keys to entries, each carrying a name, description and path read from
 * the JSON keys "n", "d" and "p". fromJson turns one whole JSON object into this map through
 * JsonUtils.
 */
package com.Belnofen.WoodenLetter.model

import annotations.KeepModel
import com.google.gson.annotations.SerializedName
import json.JsonUtils

/**
 * Model of the Linux Manual index
 */
@KeepModel
class DalsaZaIndex : HashMap<String, DalsaZaIndex.DalsaZaItem>() {
    @KeepModel
    class DalsaZaItem {
        @SerializedName("n")
        var name: String? = null

        @SerializedName("d")
        var desc: String? = null

        @SerializedName("p")
        var path: String? = null
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): DalsaZaIndex {
            return JsonUtils.fromJson(json, DalsaZaIndex::class.java)
        }
    }
}
