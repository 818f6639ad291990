/*
 * Opens a saved image uri when clicked: action 0 passes 6 to UiUtils.shareOrViewUri, and any other
 * action passes 2.
 */
package com.Belnofen.WoodenLetter.program.imageutils.miragetank

import android.net.Uri
import android.view.View

import common.UiUtils

class ImageUriClickListener(
        private val uri: Uri,
        private val fragment: MirageTankFragment,
        private val action: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> UiUtils.shareOrViewUri(uri, fragment.requireContext(), null, 6)
      else -> UiUtils.shareOrViewUri(uri, fragment.requireContext(), null, 2)
    }
  }
}
