/*
 * Shows one Bing wallpaper full-screen in a zoomable view and can save it to the album. The list
 * screen passes the item as JSON in the activity intent and sets imageHeight beforehand. This
 * fragment parses that JSON, builds the image URL and hands the Glide bitmap load to an image
 * listener. saveWallpaper writes bitmap on the IO dispatcher and reports the outcome in a toast.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.livedata.MediaSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import common.showToastMessage
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.BingWallpaperDataModel
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ImageLoadListener
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.util.setSystemBarsLight
import com.bumptech.glide.Glide
import com.google.gson.Gson
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class BingWallpaperDetailFragment : Fragment() {
    companion object {
        /**
         * Kept in the companion so the list can set it before the activity starts; it stays at 604
         * until a list tap sets it.
         */
        var imageHeight: Int = 604
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = requireActivity().window
        decorView.setSystemBarsLight(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_wallpaper_download, container, false)
        imageView = view.findViewById(R.id.image)
        imageView.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
        // The image takes the stored thumbnail height rather than the layout's height, so it
        // starts at the same height as the item it was opened from.
        imageView.layoutParams = imageView.layoutParams.apply {
            height = imageHeight
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val fab = view.findViewById<View>(R.id.fab)

        val intent = requireActivity().intent
        val info = Gson().fromJson(
            intent.getStringExtra("wallpaper_info"), BingWallpaperDataModel.WallpaperData.Info::class.java
        )
        // Only a relative url comes from the data, so it is prefixed with the Bing host; a missing
        // extra makes info null and the next line throws.
        imageUrl = "https://cn.bing.com/${info?.url}"
        toolbar.title = info!!.title

        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        fab.setOnClickListener(ExpressClickListener(20, this))

        Glide.with(requireActivity()).asBitmap().load(imageUrl).into(
            ImageLoadListener(this, imageView, 6)
        )

        imageView.postDelayed(ImageTaskRunnable(11, this), 1000)
    }

    lateinit var imageView: ImageViewTouch
    lateinit var imageUrl: String
    lateinit var bitmap: Bitmap
    var isDownloading: Boolean = false

    /** Saves the loaded wallpaper into the album; [isDownloading] blocks a second save meanwhile. */
    suspend fun saveWallpaper() {
        val context = requireContext()
        isDownloading = true
        val uri = try {
            // Without a loaded bitmap no file is written and uri stays null, which leads to the
            // failure toast.
            if (!::bitmap.isInitialized) null else withContext(Dispatchers.IO) {
                MediaSaver.saveBitmap(bitmap, context, "bing_" + System.currentTimeMillis() + ".jpg", "woodbox")
            }
        } finally {
            // Cleared in finally so an exception or cancellation during the write does not leave
            // saving blocked.
            isDownloading = false
        }
        context.showToastMessage(if (uri != null) context.getString(R.string.prompt_saved_to_album, "woodbox") else context.getString(R.string.save_failed))
    }
}
