/*
 * Hosts an image editor screen where the user picks an image, can crop it, applies monochrome,
 * rounded-corner and blur effects, and saves the result. onViewCreated attaches listener objects
 * to the controls, and each listener receives this fragment plus an integer code. Results return
 * through onActivityResult as request 21 from the picker or 203 from the crop screen that
 * launchImageCache opens. Each result updates imageFile and is shown through a BitmapLoadCallback.
 * loadImage redraws from imageFile using the current monochrome, cornerRadius and blurRadius
 * values, so set those fields before calling it.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imageeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ImageLoadListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import extensions.showToastResource
import imagefilters.ActionState
import imagefilters.AppEntry
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as BookkeepingBudgetController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import java.io.File

class ImageEditorFragment : BaseFragment() {

    /**
     * Hidden once the first image is picked and never shown again by this class.
     */
    var selectButton: View? = null

    var imageView: ImageView? = null
    lateinit var itemMonochrome: AppCompatImageView
    var cornerBar: LinearLayout? = null
    lateinit var mBlurBar: View

    var cornerSeekBar: DiscreteSeekBar? = null

    /**
     * Source for every redraw in loadImage. Each picker or crop result replaces it, so effects
     * apply to the most recent crop.
     */
    var imageFile: File? = null
    /**
     * While this is null, the save action only shows a prompt instead of sharing.
     */
    var currentBitmap: Bitmap? = null

    /**
     * Effect state read by loadImage. A radius of 0 leaves that effect out entirely.
     */
    var monochrome = false
    var blurRadius = 0
    var cornerRadius = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_editor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

        selectButton = view.findViewById(R.id.select)
        // Controls that share ImageEditorClickListener are told apart by the integer code. The
        // crop item instead uses DispatchClickListener with code 10 and the root view.
        selectButton?.setOnClickListener(ImageEditorClickListener(this, 0))

        imageView = view.findViewById(R.id.image)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)

        cornerBar = view.findViewById(R.id.corner_bar)
        mBlurBar = view.findViewById(R.id.blur_radius_bar)

        val itemEdge = view.findViewById<View>(R.id.item_crop)
        val itemCorner = view.findViewById<View>(R.id.item_fillet)

        itemMonochrome = view.findViewById(R.id.item_monochrome)
        val itemBlur = view.findViewById<ImageView>(R.id.item_blur)

        itemEdge.setOnClickListener(DispatchClickListener(this, 10, view))
        itemCorner.setOnClickListener(ImageEditorClickListener(this, 1))
        itemMonochrome.setOnClickListener(ImageEditorClickListener(this, 2))
        itemBlur.setOnClickListener(ImageEditorClickListener(this, 3))

        // Only the corner bar's first child gets a click handler, with code 4.
        cornerBar?.getChildAt(0)?.setOnClickListener(ImageEditorClickListener(this, 4))

        cornerSeekBar =
            cornerBar?.findViewById<DiscreteSeekBar>(R.id.seek_bar)?.apply {
                setOnProgressChangeListener(
                    DispatchCallback(2, this@ImageEditorFragment)
                )
            }

        // The blur bar's seek bar reports to DispatchListener with code 4, and its close view uses
        // click code 5.
        mBlurBar.let { view ->
            view.findViewById<DiscreteSeekBar>(R.id.radius_seek_bar)?.apply {
                setOnProgressChangeListener(DispatchListener(4, this@ImageEditorFragment))
            }
            view.findViewById<View>(R.id.close_radius_bar_view).setOnClickListener(ImageEditorClickListener(this, 5))
        }

        // Without this call, onCreateOptionsMenu is not invoked for this fragment and the pick and
        // save actions never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(
            Menu.NONE,
            R.id.action_add,
            Menu.NONE,
            R.string.title_pick_image
        ).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // getDrawable may return null, and then the item is added without an icon.
            icon = requireActivity().getDrawable(R.drawable.ic_add_photo_alternate_24)?.also {
                it.setTint(Color.WHITE)
            }
        }
        menu.add(
            Menu.NONE,
            R.id.action_save,
            Menu.NONE,
            R.string.label_save
        ).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            icon = requireContext().getDrawable(R.drawable.ic_save_white_24dp)?.also {
                it.setTint(Color.WHITE)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                // Pick one image; the result arrives as request 21
                WoodUtils.startMatisseFromFragment(
                    this,
                    21,
                    1,
                    null,
                    null
                )
            }
            R.id.action_save -> {
                // Returning false here skips the super call below.
                if (currentBitmap == null) {
                    showToastResource(requireActivity(), R.string.prompt_no_changed)
                    return false
                } else
                    lifecycleScope.launch(Dispatchers.Main) { ShareBitmapTask(this@ImageEditorFragment).run() }
            }
        }
        // Both handled actions still fall through to the base class result instead of returning
        // true.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored. A result that arrives after imageView is gone is
        // also dropped.
        if (resultCode != Activity.RESULT_OK || data == null)
            return
        val imageView = imageView ?: return
        when (requestCode) {
            // A new image was picked: reset the edits and show it
            21 -> {
                // A new image resets every effect field and moves both seek bars back to 0, so the
                // controls match the state loadImage will read.
                val uri = WoodUtils.getMatisseResultFile(data!!)
                imageFile = uri
                monochrome = false

                itemMonochrome
                        .setColorFilter(requireContext().getColor(R.color.dk_gray))

                cornerRadius = 0
                blurRadius = 0
                cornerSeekBar?.setProgress(0)
                mBlurBar.findViewById<DiscreteSeekBar>(R.id.radius_seek_bar)?.setProgress(0)
                Glide.with(requireActivity())
                    .asBitmap()
                    .load(uri)
                    .into(BitmapLoadCallback(imageView, this, 0))

                selectButton?.apply {
                    if (visibility != View.GONE)
                        visibility = View.GONE
                }
            }
            // The cropped image came back
            203 -> {
                // Unlike request 21, the crop result leaves the effect fields and seek bars as
                // they are.
                val file = WoodUtils.getFileFromIntent(requireContext(), data!!)
                imageFile = file
                Glide.with(requireActivity())
                        .asBitmap()
                        .load(file)
                    .into(BitmapLoadCallback(imageView, this, 1))
            }
        }
    }

    fun loadImage() {
        val options = RequestOptions()

        // Transformations run in list order: monochrome, then rounded corners, then blur. For
        // example, monochrome true, cornerRadius 0 and blurRadius 5 give the list [AppEntry,
        // ActionState(5)].
        val transformationList = mutableListOf<Transformation<Bitmap?>>()
        if (monochrome)
            transformationList.add(AppEntry())
        if (cornerRadius > 0)
            // BookkeepingBudgetController is Glide's RoundedCorners imported under another name,
            // so cornerRadius is the corner radius in pixels.
            transformationList.add(BookkeepingBudgetController(cornerRadius))
        if (blurRadius > 0)
            transformationList.add(ActionState(blurRadius))

        // The check matters because Glide's MultiTransformation rejects an empty list. With no
        // active effects, the image loads untransformed.
        if (transformationList.isNotEmpty())
            options.transform(MultiTransformation(transformationList))

        // Skipping the memory cache and keeping only source data on disk means each call rebuilds
        // the transformed bitmap from the file. This way a changed radius or toggle is always
        // redrawn.
        Glide.with(requireActivity())
            .asBitmap()
            .load(imageFile)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .apply(options)
            .into(ImageLoadListener(this, imageView!!, 4))
    }

}
