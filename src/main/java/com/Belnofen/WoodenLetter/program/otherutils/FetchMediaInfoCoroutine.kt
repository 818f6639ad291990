/*
 * Runs a keyword query with the fragment's current input text and applies the outcome to the
 * fragment's binding. On success it swaps the first card for the second with a transition and
 * hands over the result as media info. On failure it toasts the error message. Both paths hide the
 * progress bar and re-enable the action button.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import androidx.core.view.isVisible
import animation.beginTransition
import com.Belnofen.WoodenLetter.services.PostalCodeService
import common.showToastMessage
import transitions.DanmakuEditBinding
import views.enableButton

class FetchMediaInfoCoroutine(private val fragment: InstagramDownloaderFragment) {

  /**
   * Reads the lateinit binding, so call this only after the fragment's view has been created.
   */
  suspend fun run() {
    PostalCodeService.queryByKeyword(fragment.inputUrl).onSuccess {
      val b = fragment.binding
      b.progressBar.isVisible = false
      b.actionButton.enableButton()
      b.contentLayout.beginTransition(DanmakuEditBinding())
      b.secondCard.isVisible = true
      b.firstCard.isVisible = false
      b.mediaInfo = it as cn.lanrofen.databinding.model.InsMediaInfoModel.MediaInfo?
    }.onFailure {
      val b = fragment.binding
      b.progressBar.isVisible = false
      b.actionButton.enableButton()
      fragment.requireContext().showToastMessage(it.message)
    }
  }

}
