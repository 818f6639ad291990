/*
 * Shows two images side by side in zoomable views, each with a caption and click handling, all
 * taken from the fragment's arguments, and can open a bottom dialog with a file's pixel size and
 * path. onCreateView inflates the lateinit binding and onViewCreated fills it, so the binding must
 * not be read before onCreateView has run. The first image comes from a path string and the second
 * from a Uri. Clicks on each layout go to DispatchClickListener with code 27 or 28 and that
 * image's source.
 */
package app.imagecompare

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.FileHelper
import app.host.BaseFragment
import app.math.ToolUtils
import app.ui.binding.ImageZoomBaseBinding
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import java.io.File

class ImageCompareFragment : BaseFragment() {
    lateinit var binding: ImageZoomBaseBinding

    fun showImageDetails(file: File) {
        // The adapter is filled with exactly two rows: the size and the path.
        val adapter = ResultItemAdapter(R.layout.list_item_name_value, 10, null)
        // Only indices 0 and 1 are read, shown as "first x second", so the array must have at
        // least two entries.
        val imageSize: IntArray = WoodUtils.getImageSize(file.absolutePath)
        adapter.setList(
            listOf<app.imagecompare.NameValue>(
                app.imagecompare.NameValue(this.getString(R.string.size), "${imageSize[0]}x${imageSize[1]}"),
                // Path shown relative to the storage root
                app.imagecompare.NameValue(getString(R.string.file_path), file.relativeTo(
                    ToolUtils.toFile(FileHelper.externalStorageRoot)
                ).absolutePath)
            )
        )
        // The dialog gets the filled adapter before show(), so both rows are there when it first
        // appears.
        BottomActionDialog(requireActivity()).setTitleRes(R.string.title_details).apply { setRecyclerAdapter(
            adapter
        ) }.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        this.binding = DataBindingUtil.inflate<ImageZoomBaseBinding>(
            inflater,
            R.layout.fragment_image_compare,
            viewGroup,
            false
        )
        // The colour is set on the host activity's window, not on this fragment's view; with no
        // activity attached the call is skipped.
        activity?.window?.setStatusBarColor(Color.DKGRAY)
        return this.binding.getRoot()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Without arguments, both images and captions stay empty and no click listeners are set,
        // but the display type below is still applied.
        if (this.getArguments() != null) {
            val string = this.getArguments()!!.getString("key_original_image_path")
            // Glide loads this Uri just as it loads the path string above; a missing key gives
            // null for either.
            val uri = getArguments()!!.getParcelable<Uri?>("key_rt_image_path")
            val string2 = this.getArguments()!!.getString("key_original_info")
            val string3 = this.getArguments()!!.getString("key_rt_info")
            Glide.with(this).load(string).into(this.binding.firstImage)
            Glide.with(this).load(uri).into(this.binding.secondImage)
            this.binding.firstText.setText(string2)
            this.binding.secondText.setText(string3)
            // Each listener gets the same source that its image was loaded from: the path here and
            // the Uri below.
            this.binding.firstLayout.setOnClickListener(DispatchClickListener(this, 27, string))
            this.binding.secondLayout.setOnClickListener(DispatchClickListener(this, 28, uri))
        }
        // Applied on every path, so both views scale their image to fit the screen whether or not
        // arguments were given.
        this.binding.firstImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        this.binding.secondImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
    }
}
