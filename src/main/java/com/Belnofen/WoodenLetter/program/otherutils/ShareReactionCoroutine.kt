/*
 * Shares the reaction test's result layout as an image titled with the tool name; the fragment
 * must be attached and its binding inflated first.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.share.ShareImageHelper

class ShareReactionCoroutine(private val fragment: ReactionTestFragment) {

    suspend fun share() {
        val activity = fragment.requireActivity()
        val linearLayout = fragment.binding.linearLayout
        val name = fragment.getString(R.string.tool_reaction_test)
        ShareImageHelper.shareView(activity, linearLayout, name)
    }
}
