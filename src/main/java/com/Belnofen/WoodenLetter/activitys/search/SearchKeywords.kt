/*
 * Maps each tool's display name, read from string resources, to the short keyword strings used to
 * match it in search. The map is built once by loadKeywords on the first lookup and kept in the
 * object's field for later calls, so its keys use whatever language the resources resolved to at
 * that first load.
 */
package com.Belnofen.WoodenLetter.activitys.search

import android.content.Context
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.bidimap.HashBidiMap

object SearchKeywords {

    /**
     * Null until the first findKeywords call. After loading it holds one entry per distinct
     * tool-name string.
     */
    private var toolKeywords: HashBidiMap<String, List<String>>? = null

    /**
     * @return [List] 关键词，若未找到则返回 null
     */
    @JvmStatic
    fun findKeywords(context: Context, toolName: String): List<String>? {
        // Loading runs only when the map is missing or reports empty. Once it is filled, later
        // calls reuse it and never read resources again.
        if (toolKeywords == null || toolKeywords!!.isEmpty()) {
            loadKeywords(context)
        }

        val  map = toolKeywords
        // A name with no entry, including one from a different resource language, returns null
        // instead of an empty list.
        return if (map != null && map.containsKey(toolName)) map[toolName] else null
    }

    /**
     * The keys are the resolved resource strings, not resource IDs, so a lookup must pass the same
     * localized text that getString returns.
     */
    private fun loadKeywords(context: Context) {
        val map = HashBidiMap<String, List<String>>()
        // The field points at the new map before it is filled, so it is already non-null while the
        // entries below are added.
        toolKeywords = map

        map[context.getString(R.string.encode)] = listOf("gs", "ctssc", "zwssc", "ztssc", "sjsc")

        map[context.getString(R.string.capture)] = listOf("azbtq", "tb")

        map[context.getString(R.string.font)] = listOf("dmss", "ssdm", "sdm", "dmcx", "zhong", "biao")

        map[context.getString(R.string.view_pic_info)] = listOf("pmsz", "sj")

        map[context.getString(R.string.extract_text)] = listOf("tpzwz", "tqwz", "wztq")

        map[context.getString(R.string.time)] = listOf("ys", "sq")

        map[context.getString(R.string.color_convert)] = listOf("rgb", "16jz")

        map[context.getString(R.string.ele_book)] = listOf("dzb")

        map[context.getString(R.string.quick_calls)] = listOf("hm", "sjh")

        map[context.getString(R.string.countdown)] = listOf("djs")

        map[context.getString(R.string.calc)] = listOf("je", "q", "dx")

        map[context.getString(R.string.bmi)] = listOf("bmi", "tz")

        map[context.getString(R.string.sport)] = listOf("zj")

        map[context.getString(R.string.root)] = listOf("fg")

        map[context.getString(R.string.photo_to_ct)] = listOf("pt", "ct", "ct")

        map[context.getString(R.string.tts_settings)] = listOf("tts", "syhc")

        map[context.getString(R.string.cst_zone)] = listOf("cstzz")

        map[context.getString(R.string.pref_title_source_search)] = listOf("meituan")

        map[context.getString(R.string.ele_book)] = listOf("dzb", "yingyuan")

        map[context.getString(R.string.translate_chinese)] = listOf("fanti", "fanjian")

        map[context.getString(R.string.xie_zi)] = listOf("xiezi")

        map[context.getString(R.string.flag_bearer)] = listOf("zhichi", "liangjiaoqi")

        map[context.getString(R.string.questionC)] = listOf("yanse")

        map[context.getString(R.string.roll)] = listOf("zhijianlunpan", "chouqian", "zhuanpan", "lunpan", "zp", "cq")

        map[context.getString(R.string.countdown)] = listOf("djs", "shizhong")
    }
}
