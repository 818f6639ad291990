/*
 * Runs the grid-cut screen. onCreateView registers two image-pick launchers. onViewCreated then
 * links the scroll area's layout listener and a posted task to the preview, and connects the
 * number picker and three buttons. Each picker value goes through updateGridSize, which updates
 * the summary text, the preview's line count and gridSize together. The bitmap and gridSize fields
 * are public state for the listeners, which each receive this fragment.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.LayoutChangeListener
import com.Belnofen.WoodenLetter.databinding.FragmentCutGridImageBinding
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import contract.LoadMoreHelper
import java.math.BigDecimal

class CutGridFragment : Fragment() {

    var bitmap: Bitmap? = null
    var gridSize = 3
    lateinit var binding: FragmentCutGridImageBinding
    lateinit var pickResultLauncher: ActivityResultLauncher<Intent>
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    /**
     * Needs the host activity to be a NineGridActivity; requireActivity throws if the fragment is
     * detached, and the cast fails under any other activity.
     */
    val progressBar: ProgressBar
        get() = (requireActivity() as NineGridActivity).progressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCutGridImageBinding.inflate(inflater, container, false)

        // Registered in onCreateView, before the fragment reaches STARTED, as the Activity Result
        // API requires; the two launchers differ only in the callback's second argument.
        pickImageLauncher = registerForActivityResult(LoadMoreHelper(4), GridImageResultCallback(this, 0))
        pickResultLauncher = registerForActivityResult(LoadMoreHelper(4), GridImageResultCallback(this, 1))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            contentScroll.run {
                addOnLayoutChangeListener(LayoutChangeListener(this, 1, previewArea))
                post(UiTaskRunnable(this, 2, previewArea))
            }
            numberPicker.setNumberPickerChangeListener { value -> updateGridSize(value) }
            // Matches the gridSize default of 3, so the summary and preview show a 3x3 grid before
            // the picker is touched.
            updateGridSize(3)
            cut.setOnClickListener(CutButtonClickListener(this@CutGridFragment, 0))
            select.setOnClickListener(CutButtonClickListener(this@CutGridFragment, 1))
            nineIvw.setOnClickListener(CutButtonClickListener(this@CutGridFragment, 2))
        }


    }

    /**
     * For size 4 the summary gets "4x4" and "16" (4 times 4 through BigDecimal), nineIvw.line
     * becomes 3 and gridSize becomes 4.
     */
    fun updateGridSize(size: Int) {
        binding.summary.text = getString(
                R.string.summary_number_of_cut_frames,
                "${size}x$size",
                BigDecimal.valueOf(size.toLong()).multiply(BigDecimal.valueOf(size.toLong())).toString())
        binding.nineIvw.line = size - 1
        gridSize = size
    }
}
