/*
 * Queries the service by code with the search word and hides the fragment's banner once either a
 * result or a failure arrives. On success it fills the recycler view with the matching labels.
 * Tapping a row launches an IdiomDetailCoroutine for that label in the fragment's lifecycle scope,
 * so detail lookups end with the fragment's lifecycle.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo

import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import common.CommonUtils
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.services.PostalCodeService
import kotlinx.coroutines.launch

/** Looks up idioms matching [word] and lists them in the fragment's recycler view. */
class IdiomSearchCoroutine(private val word: String, private val fragment: WelreZoFragment) {
    suspend operator fun invoke() {
        PostalCodeService.queryByCode(word).onSuccess { data ->
            fragment.hideBanner()
            // A null or empty list shows a no-result toast and leaves the current adapter in
            // place.
            if (data != null && data.isNotEmpty()) {
                fragment.recyclerView?.let {
                    ResultItemAdapter(R.layout.list_item_idiom, 1, null).apply {
                        // Null labels become empty strings, so every returned record keeps its own
                        // row.
                        setList(data.map { it.label ?: "" })
                        setOnItemClickListener { adapter, _, position ->
                            val item = adapter.getItem(position) as String
                            fragment.lifecycleScope.launch {
                                IdiomDetailCoroutine(
                                    item,
                                    fragment
                                )()
                            }
                        }
                    }.also { adapter -> it.adapter = adapter }
                }
            } else
                CommonUtils.showToast(fragment.requireActivity(), R.string.prompt_no_result)
        }.onFailure { fragment.hideBanner() }
    }
}
