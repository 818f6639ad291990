/*
 * Turns one anime search result into ordered label/value rows: synonyms, English title and episode
 * appear only when present, while playback position and similarity are always added last, in that
 * order.
 */
package com.Belnofen.WoodenLetter.program.query.whatanime

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.WhatAnimeResultModel
import com.Belnofen.WoodenLetter.util.DateSeparatorUtils
import kotlin.math.roundToLong

fun buildInfoItems(bean: WhatAnimeResultModel.ResultBean): ArrayList<InfoItem> {
    return collectInfoItems(bean)
}

private fun collectInfoItems(bean: WhatAnimeResultModel.ResultBean): ArrayList<InfoItem> {
    val items = ArrayList<InfoItem>()
    val anilist = bean.anilist
    if (null != anilist) {
        if (anilist.synonyms.isNotEmpty()) {
            // Only the first three synonyms are listed
            val sb = StringBuilder()
            for ((i, s) in anilist.synonyms.withIndex()) {
                if (i < 3) {
                    sb.append(s)
                    // The separator goes only after the first and second entries and never after
                    // the last, so synonyms A, B, C, D give "A、B、C".
                    if (i < 2 && i != anilist.synonyms.size - 1) {
                        sb.append("、")
                    }
                }
            }

            items.add(InfoItem(R.string.info_own_synonyms, sb.toString()))
        }

        val englishTitle = anilist.title.english
        if (null != englishTitle) {
            items.add(InfoItem(R.string.info_english_title, englishTitle.toString()))
        }
    }
    bean.episode?.let {
        items.add(InfoItem(R.string.info_episode, it.toString()))
    }
    // The bean's to value must be non-null here; it is rounded to whole seconds before formatting.
    items.add(InfoItem(R.string.info_position, DateSeparatorUtils.secondToTimeString(bean.to!!.roundToLong())))
    // The similarity is shown with four decimal places, using the default locale's decimal
    // separator.
    items.add(
        InfoItem(
            R.string.info_similarity,
            String.format("%.4f", bean.similarity)
        )
    )
    return items
}
