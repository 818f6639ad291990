/*
 * Hosts the custom-grid cut screen, where two number pickers set the row and column counts. The
 * preview image draws matching grid lines, and a summary shows the piece count. onCreateView
 * inflates binding, which onViewCreated then needs to wire the layout listeners, the picker
 * launcher, the picker callbacks and CutActionListener instances for action codes 0, 1 and 2. The
 * loaded bitmap is kept in bitmap and released in onDestroy.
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
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.daily.LayoutChangeListener
import com.Belnofen.WoodenLetter.databinding.FragmentCutImageByCustomBinding
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import contract.LoadMoreHelper

class CutImageByCustomFragment : Fragment() {

    lateinit var binding: FragmentCutImageByCustomBinding
    lateinit var pickLauncher: ActivityResultLauncher<Intent>
    var gridSize = Pair(0, 0)
    var bitmap: Bitmap? = null

    /**
     * Reads the progress bar from the host activity; the cast throws if the fragment is attached
     * to any activity other than NineGridActivity.
     */
    val progressBar: ProgressBar get() = (requireActivity() as NineGridActivity).progressBar

    fun getRows() = binding.rowNumberPicker.progress

    fun getColumns() = binding.columnsNumberPicker.progress

    /** Redraws the grid lines and the summary of how many pieces will be cut. */
    fun refreshPreview() {
        // A grid of n rows needs n - 1 dividing lines. For example, 3 rows and 4 columns give 2
        // horizontal and 3 vertical lines, and the summary shows "3x4" and "12".
        binding.image.horLine = getRows() - 1
        binding.image.verLine = getColumns() - 1
        // invalidate makes the image view redraw with the new line counts.
        binding.image.invalidate()
        binding.summary.text = this.getString(
            R.string.prompt_cut_images_number,
            "${getRows()}x${getColumns()}",
            "${getRows().toBigDecimal()*getColumns().toBigDecimal()}"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCutImageByCustomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared before recycling, and runCatching swallows any exception from
        // recycle.
        bitmap?.let {
            bitmap = null
            runCatching {
                it.recycle()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contentScroll.addOnLayoutChangeListener(
            LayoutChangeListener(
                binding.contentScroll,
                1,
                binding.previewArea
            )
        )
        binding.contentScroll.post(
            UiTaskRunnable(
                binding.contentScroll,
                2,
                binding.previewArea
            )
        )
        // registerForActivityResult must run before the fragment is started, and onViewCreated
        // meets that requirement.
        pickLauncher = registerForActivityResult(
            LoadMoreHelper(4),
            DispatchingListener(
                21,
                this@CutImageByCustomFragment
            )
        )
        binding.rowNumberPicker.setNumberPickerChangeListener(
            DispatchCallback(3, this@CutImageByCustomFragment)
        )
        binding.columnsNumberPicker.setNumberPickerChangeListener(
            DispatchListener(5, this@CutImageByCustomFragment)
        )
        binding.cut.setOnClickListener(CutActionListener(this, 0))
        // Draws the first preview from the pickers' initial values once their listeners are set.
        refreshPreview()
        binding.image.setOnClickListener(CutActionListener(this, 1))
        binding.select.setOnClickListener(CutActionListener(this, 2))
    }
}
