/*
 * Hosts the Chinese-to-pinyin tool screen. It inflates the layout into a data binding, sets the
 * toolbar and title, and attaches ButtonClickListener to the result text for copying (mode 0) and
 * to the reset button for querying (mode 1).
 */
package com.Belnofen.WoodenLetter.program.textutils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import app.ui.binding.RandomStringBaseBinding

class PinyinFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it any earlier throws, and both click listeners read it.
     */
    lateinit var binding: RandomStringBaseBinding

    /** The spinner shown while a conversion runs. */
    @get:JvmName("pinyinProgressbar") val progressbar: View
        get() = binding.root.findViewById(R.id.progressbar)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_chinese2pinyin,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enableToolbar()
        setTitle(R.string.tool_chinese_to_pinyin)
        // Posting to the view's queue makes ImageTaskRunnable run after this method returns, not
        // inline.
        view.post(
            ImageTaskRunnable(
                12,
                this@PinyinFragment
            )
        )

        binding.mTitleText.setOnClickListener(ButtonClickListener(this, 0))
        binding.mResetButton.setOnClickListener(ButtonClickListener(this, 1))
    }
}
