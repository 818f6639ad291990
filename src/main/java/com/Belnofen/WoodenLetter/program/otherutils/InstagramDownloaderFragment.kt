/*
 * Shows a data-binding layout whose action handler is a SpecHolder built on this fragment. It
 * exposes the caption input's text as inputUrl for the media fetch. binding is lateinit and set in
 * onCreateView, so inputUrl and binding must not be read before then. After creation the progress
 * bar starts hidden and the image view gets ExpressClickListener with code 18.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.util.setSystemBarsLight
import app.ui.binding.MediaInfoBaseBinding as InsBinding

class InstagramDownloaderFragment : BaseFragment() {
  lateinit var binding: InsBinding
  /**
   * Created once with the fragment, so every inflated binding shares the same handler.
   */
  val eventHandler =
    SpecHolder(this)

  val inputUrl: String
    get() = binding.captionInput.text.toString()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Applied on each view creation, not only the first.
    requireActivity().window.setSystemBarsLight(true)
    // Inflated without a parent and not attached; the fragment manager attaches the returned root.
    binding = DataBindingUtil.inflate<InsBinding>(
      inflater,
      R.layout.fragment_instagram_downloader,
      null,
      false
    ).also { b ->
      b.actionHandler = eventHandler
    }
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    binding.run {
      progressBar.isVisible = false
      imageView.setOnClickListener(
        ExpressClickListener(18, this@InstagramDownloaderFragment)
      )
    }
  }

}
