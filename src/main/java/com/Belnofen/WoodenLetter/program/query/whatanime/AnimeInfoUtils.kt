/*
 * Turns one search match into a list of label-and-text rows for display. buildInfoItems reads the
 * match's anilist block, episode, end time and similarity, and appends an InfoItem for each value
 * that is present. The rows come in a fixed order: alias, English title, episode, play progress,
 * similarity.
 */
package com.Belnofen.WoodenLetter.program.query.whatanime

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.WhatAnimeResultModel
import com.Belnofen.WoodenLetter.util.DateSeparatorUtils
import ext.roundD

object AnimeInfoUtils {

    @JvmStatic
    fun buildInfoItems(result: WhatAnimeResultModel.ResultBean): ArrayList<InfoItem> {
        val items = ArrayList<InfoItem>()
        val anilist = result.anilist
        if (anilist != null) {
            // The alias row is added only when synonyms exist, and at most the first three are
            // joined, so five synonyms give one row with three names.
            if (anilist.synonyms.isNotEmpty()) {
                val alias = StringBuilder()
                for (index in anilist.synonyms.indices) {
                    if (index >= 3) {
                        break
                    }
                    val item = anilist.synonyms[index]
                    alias.append(item)
                    // A separator follows every joined synonym except the last one joined.
                    // For ["A", "B"] this gives "A、B".
                    if (index
                        != minOf(anilist.synonyms.size, 3) - 1
                    ) {
                        alias.append("、")
                    }
                }
                items.add(
                    InfoItem(
                        R.string.title_alias,
                        alias.toString(),
                    ),
                )
            }
            anilist.title.english?.let {
                items.add(
                    InfoItem(
                        R.string.title_english_name,
                        it.toString(),
                    ),
                )
            }
        }
        // Episode is skipped when null, but the progress and similarity rows are always added.
        result.episode?.let {
            items.add(
                InfoItem(
                    R.string.title_episode_at,
                    it.toString(),
                ),
            )
        }
        // result.to must be non-null here, or the !! throws NullPointerException and no list is
        // returned.
        items.add(
            InfoItem(
                R.string.title_play_progress,
                DateSeparatorUtils.secondToTimeString(result.to!!.roundD()),
            ),
        )
        // Similarity is rounded to four decimals in the default locale, so 0.93127 becomes
        // "0.9313", possibly with a comma as the separator.
        items.add(
            InfoItem(
                R.string.title_similarity,
                java.lang.String.format(
                    "%.4f",
                    result.similarity,
                ),
            ),
        )
        return items
    }

}
