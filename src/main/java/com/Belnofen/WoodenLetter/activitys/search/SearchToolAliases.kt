/*
 * Maps each tool's display name, read from string resources, to a list of short search keywords,
 * and answers lookups by that name. The map is built lazily on the first findAliases call by
 * loadAliases, which reads every name through the supplied Context. The keys are therefore in
 * whatever language that Context resolved at load time, and later lookups reuse the same map.
 */
package com.Belnofen.WoodenLetter.activitys.search

import android.content.Context

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.bidimap.HashBidiMap

object SearchToolAliases {
    // Search keywords for each tool, keyed by the tool's display name
    private var aliasMap: HashBidiMap<String, List<String>>? = null

    @JvmStatic
    fun findAliases(context: Context, toolName: String): List<String>? {
        // The null and empty checks both trigger a rebuild, so an empty map is refilled on the
        // next call instead of answering null for every name.
        if (aliasMap == null || aliasMap!!.isEmpty()) {
            loadAliases(context)
        }
        // Returns null when toolName is not an exact key; for example the resolved BMI title
        // yields [bmi, tz], while a name differing in case or language yields null.
        return aliasMap?.takeIf { it.containsKey(toolName) }
            ?.let { map -> map[toolName] }
    }

    private fun loadAliases(context: Context) {
        // A new map replaces the old one on each load, so entries never accumulate across reloads.
        aliasMap = HashBidiMap()
        // Adds 17 entries; the keyword sj appears under both the device info and URL icon titles,
        // each in its own list.
        aliasMap!!.apply {
            put(
                context.getString(R.string.decimal_to_hexadecimal),
                listOf("gs", "ctssc", "zwssc", "ztssc")
            )
            put(
                context.getString(R.string.zrhback_title),
                listOf("azbtq", "tb")
            )
            put(
                context.getString(R.string.date_manager_title),
                listOf("dmss", "ssdm", "sdm", "dmcx")
            )
            put(
                context.getString(R.string.device_info_title),
                listOf("pmsz", "sj")
            )
            put(
                context.getString(R.string.input_ocr_title),
                listOf("tpzwz", "tqwz", "wztq")
            )
            put(
                context.getString(R.string.encrypt_util_title),
                listOf("ys", "sq")
            )
            put(
                context.getString(R.string.main_color_title),
                listOf("rgb", "16jz")
            )
            put(
                context.getString(R.string.converter_title),
                listOf("dzb")
            )
            put(
                context.getString(R.string.url_icon_title),
                listOf("hm", "sj")
            )
            put(
                context.getString(R.string.weather_title),
                listOf("djs")
            )
            put(
                context.getString(R.string.calculator_title),
                listOf("je", "q","dx")
            )
            put(
                context.getString(R.string.bmi_title),
                listOf("bmi","tz")
            )
            put(
                context.getString(R.string.mp3_info_title),
                listOf("zj")
            )
            put(
                context.getString(R.string.obfuscator_title),
                listOf("fg")
            )
            put(
                context.getString(R.string.file_structure_title),
                listOf("pt", "ct")
            )
            put(
                context.getString(R.string.tts_title),
                listOf("tts")
            )
            put(
                context.getString(R.string.cleaner_title),
                listOf("cst")
            )
        }
    }
}
