/*
 * Runs one lookup for the fragment: the synonyms radio picks the mode, success replaces the list,
 * failure shows the error message as a toast, and the banner is hidden in both cases.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.wordquery

import com.Belnofen.WoodenLetter.services.PostalCodeService
import app.error.CommonUtils

/**
 * 近义词反义词搜索协程
 */
class SynonymSearchCoroutine(
    private val keyword: String,
    private val fragment: SynonymQueryFragment
) {
    suspend fun run() {
        val isLikeWord = fragment.mSynonymsRadio.isChecked
        PostalCodeService.queryToggle(keyword, isLikeWord).onSuccess {
            fragment.synonymAdapter?.setList(it)
            fragment.hideBanner()
        }.onFailure {
            CommonUtils.showToastMessage(fragment.requireContext(), it.message)
            fragment.hideBanner()
        }
    }

}
