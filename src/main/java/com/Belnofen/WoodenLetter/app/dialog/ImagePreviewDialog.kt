/*
 * Shows a full-screen dialog that pages through images held as bitmaps, files or other Glide
 * models, using zoomable views in a ViewPager. First set the images with setBitmaps or
 * setSingleImage; optionally set the dismiss listener, overrideSize, longClickEnabled and
 * currentPage; then call show(). show() builds one zoomable view per page and wires the pager.
 * loadImage fills pages once each, tracked in loadedPositions. Bitmaps of loaded pages collect in
 * bitmaps, either directly or through ImageLoadListener kind 0, and saveAll writes them out.
 * shareImage saves the single page currently drawn.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils

import app.adapter.ListPagerAdapter
import dialog.AlertDialogBuilder
import app.dispatch.DialogCallback
import app.livedata.MediaSaver
import textutil.StringPredicates
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType as ZoomDisplayType

import it.sephiroth.android.library.imagezoom.ImageViewTouch

import java.io.File

class ImagePreviewDialog(mActivity: Activity) {
    val activity: Activity = mActivity
    val builder = AlertDialogBuilder(mActivity, R.style.Theme_Default_Woodbox)
    lateinit var dialog: DialogCallback
    val viewPager: ViewPager
    val pageNumberView: TextView
    val downloadButton: View
    var pagerAdapter: ListPagerAdapter? = null
    /**
     * Page count is set together with images by the setters, and show() builds its views from this
     * value, not from images.size.
     */
    var pageCount = 0
    /**
     * Stays null until show(), so loadImage and shareImage must not be called before it.
     */
    var imageViews: ArrayList<View>? = null
    /**
     * Positions already loaded; this list stops both reloading and endless recursion between
     * neighbouring pages.
     */
    val loadedPositions: ArrayList<Int> = arrayListOf()
    val bitmaps = ArrayList<Bitmap>()
    var images: List<Any?> = ArrayList()
    var currentPage = 0
    /**
     * When positive, Glide decodes to this square size and show() loads the current page straight
     * away.
     */
    var overrideSize = 0
    var longClickEnabled = true
    private var dismissListener: DialogInterface.OnDismissListener? = null

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_image_preview, null) as ViewGroup
        viewPager = view.findViewById(R.id.view_pager)
        val decorView = activity.window.decorView
        val height = decorView.height
        val width = decorView.width
        viewPager.minimumHeight = height
        viewPager.minimumWidth = width
        builder.setView(view)
        view.findViewById<AppCompatImageView>(R.id.bg_ivw).setOnClickListener(
            ImageDialogClickListener(this, 0)
        )
        pageNumberView = view.findViewById(R.id.pageNumTvw)
        downloadButton = view.findViewById(R.id.download)
        downloadButton.setOnClickListener(ImageDialogClickListener(this, 1))
    }

    // Loads the page at i, then spreads to the neighbouring pages that are not loaded yet.
    fun loadImage(i: Int) {
        // Each call marks its position before visiting its neighbours, which return at once once
        // loaded, so every page ends up loaded. For example, starting at 2 of 4 loads 2, 1, 0 and
        // then 3. The recursion depth grows with the page count.
        if (!loadedPositions.contains(i)) {
            val imageViewTouch = imageViews!![i] as ImageView
            // A null entry throws here through the !! operator.
            when (val item = images[i]!!) {
                is Bitmap -> {
                    imageViewTouch.setImageBitmap(item)
                    bitmaps.add(item)
                }
                is File -> {
                    // GIFs go through Glide's default path so they animate; they bypass the
                    // listener and so never join bitmaps.
                    if (StringPredicates.endsWith(item.name, ".gif")) {
                        com.bumptech.glide.Glide.with(activity).load(item)
                            .into(imageViewTouch)
                    } else {
                        loadImageInto(item, imageViewTouch)
                    }
                }
                else -> loadImageInto(item, imageViewTouch)
            }
            loadedPositions.add(i)
            if (i != 0) {
                val j = i - 1
                loadImage(j)
            }
            if (i + 1 < imageViews!!.size) {
                loadImage(i + 1)
            }
        }
    }

    fun loadImageInto(item: Any, imageViewTouch: ImageView) {
        // asBitmap makes the listener receive a Bitmap, which kind 0 appends to bitmaps.
        com.bumptech.glide.Glide.with(activity).asBitmap().apply {
            if (overrideSize > 0) {
                override(overrideSize, overrideSize)
            }
            @Suppress("UNCHECKED_CAST")
            load(item)
                .listener(ImageLoadListener(0, this@ImagePreviewDialog) as com.bumptech.glide.request.RequestListener<Bitmap>)
                .into(imageViewTouch)
        }
    }

    fun shareImage(i: Int) {
        val fileName = WoodUtils.getTimestampName() + ".png"
        // Taken from the page's own view; nothing is shared while that page has no image yet.
        val drawable = (imageViews!![i] as ImageView).drawable ?: return
        // Saving works from whatever the view currently displays, so shared images are not limited
        // to the collected bitmaps.
        val bitmap = drawableBitmap(drawable)
        val uri = MediaSaver.saveBitmap(bitmap, activity, fileName, "woodbox")
        if (uri != null) {
            val list = ArrayList<Uri>()
            list.add(uri)
            WoodUtils.showImagesSaved(activity, list)
        }
    }

    private fun drawableBitmap(d: android.graphics.drawable.Drawable): Bitmap {
        // A bitmap drawable is reused as is. Other drawables are drawn onto a new ARGB bitmap at
        // their intrinsic size, clamped to at least 1x1 because that size can be negative. Their
        // bounds are then restored so the view's rendering is unchanged.
        if (d is android.graphics.drawable.BitmapDrawable && d.bitmap != null) return d.bitmap
        val b = Bitmap.createBitmap(d.intrinsicWidth.coerceAtLeast(1), d.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val old = d.copyBounds()
        d.setBounds(0, 0, b.width, b.height)
        d.draw(android.graphics.Canvas(b))
        d.bounds = old
        return b
    }

    /**
     * Saves every image collected so far, showing "n/total" as it goes; the progress dialog closes
     * at the end and the saved images are offered.
     */
    suspend fun saveAll(dialog: android.app.Dialog, progress: ProgressDialogHolder) {
        val saved = ArrayList<Uri>()
        // Iterating a snapshot keeps listener additions made during the suspensions from altering
        // the loop.
        bitmaps.toList().forEachIndexed { i, bitmap ->
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                // The index keeps file names distinct when they share a timestamp; a null save
                // result is skipped.
                MediaSaver.saveBitmap(bitmap, activity, WoodUtils.getTimestampName() + "_" + i + ".png", "woodbox")
            }?.let { saved.add(it) }
            // The numerator counts collected bitmaps but the total is images.size, so with 3 of 5
            // pages loaded the count stops at "3/5".
            progress.progressText.text = "${i + 1}/${images.size}"
        }
        dialog.dismiss()
        if (saved.isNotEmpty()) WoodUtils.showImagesSaved(activity, saved)
    }

    /** The pictures to page through; call before show(). */
    fun setBitmaps(pictures: Array<Bitmap>): ImagePreviewDialog {
        images = pictures.toList()
        pageCount = pictures.size
        return this
    }

    /** Told when the shown dialog is dismissed; call before show(). */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener): ImagePreviewDialog {
        dismissListener = listener
        return this
    }

    fun setSingleImage(obj: Any) {
        images = arrayListOf(obj)
        pageCount = 1
    }

    fun updatePageNumber() {
        // Shown 1-based: currentPage 0 of 3 reads "1/3".
        pageNumberView.text = "${currentPage + 1}/${pageCount}"
    }

    fun show() {
        // The lateinit dialog is only assigned here; reading it before show() throws.
        dialog = builder.show()
        dismissListener?.let { dialog.setOnDismissListener(it) }
        dialog.window!!.apply {
            // Content is laid out behind the transparent status bar so images can fill the whole
            // screen.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setWindowAnimations(android.R.style.Animation_Dialog)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // Cleared because fresh views are built below, so every page must be loaded again.
        loadedPositions.clear()
        imageViews = ArrayList()
        for (i in 0 until pageCount) {
            val imageViewTouch = ImageViewTouch(activity, null, 0)
            imageViewTouch.apply {
                setDoubleTapEnabled(true)
                setScaleEnabled(true)
                setScrollEnabled(true)
                setDisplayType(ZoomDisplayType.FIT_TO_SCREEN)
                if (longClickEnabled) {
                    setOnLongClickListener(LongClickListener(this@ImagePreviewDialog, 0, imageViewTouch))
                }
                imageViews?.add(imageViewTouch)
            }
        }
        pagerAdapter = ListPagerAdapter(imageViews)
        viewPager.adapter = pagerAdapter
        viewPager.setOnPageChangeListener(PageChangeListener(0, this))
        // The start page is set before any loading, and loadImage spreads outward from it.
        viewPager.currentItem = currentPage
        if (overrideSize > 0) {
            loadImage(currentPage)
        }
        updatePageNumber()
    }
}
