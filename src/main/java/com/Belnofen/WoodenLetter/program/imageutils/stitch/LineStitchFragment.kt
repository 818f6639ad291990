/*
 * Builds one tall image by stacking a first picture and vertical strips of the other pictures,
 * then shows it in a zoomable preview. Paths come from the fragment arguments, and the last one is
 * shown as a placeholder. After that, the slider, the submit button and three checkboxes each call
 * startStitching. startStitching passes the slider range and checkbox states to stitchImages off
 * the main thread, and only a successful Result updates the preview and the bitmap field.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.host.BaseFragment
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.util.FileHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.litesuits.common.utils.BitmapUtil
import app.ui.binding.ImageSettingsBaseBinding
import extensions.requireBaseActivity
import id.zelory.compressor.Compressor
import imaging.ImageLoadTask
import views.gone
import app.error.CommonUtils
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LineStitchFragment : BaseFragment() {

    lateinit var binding: ImageSettingsBaseBinding

    /**
     * Latest successful stitch, set on the main thread; stays null until a run succeeds.
     */
    var bitmap: Bitmap? = null

    /**
     * Replaced in onCreate by the "image_list" argument, which is null when the key is absent;
     * startStitching then returns without stitching.
     */
    private var imagePaths: ArrayList<String>? = ArrayList()

    private var stitchJob: Job? = null

    companion object {
        /**
         * Any exception, such as an unreadable file or an empty path list, becomes a failed Result
         * rather than being thrown. start and end are fractions of each image's height, and every
         * image other than the first contributes only the rows between them.
         */
        @JvmStatic
        suspend fun stitchImages(
            context: LineStitchFragment,
            imagePaths: ArrayList<String>,
            start: Float,
            end: Float,
            border: Boolean,
            compress: Boolean,
            MainImage: Boolean
        ): Result<Bitmap> = withContext(Dispatchers.Default) {
            runCatching {
                var firstBitmap = FileHelper.readBitmap(File(imagePaths[0]))
                var MainImageHeight = firstBitmap.height

                // With this option on, the first image keeps only its top end fraction: end 0.5 on
                // 800 rows leaves 400. coerceIn(1, …) keeps at least one row, so createBitmap
                // never gets a zero height.
                if (MainImage && MainImageHeight > 0 && end < 1F) {
                    val newHeight = (end.coerceIn(0F, 1F) * MainImageHeight).toInt()
                        .coerceIn(1, MainImageHeight)
                    MainImageHeight = newHeight
                }

                if (MainImageHeight < firstBitmap.height) {
                    val croppedBitmap =
                        Bitmap.createBitmap(firstBitmap, 0, 0, firstBitmap.width, MainImageHeight)
                    firstBitmap.recycle()
                    firstBitmap = croppedBitmap
                }

                val bitmaps = ArrayList<Bitmap>()
                imagePaths.forEach {
                    // Paths equal to the first path, drawn whole above, are never turned into strips.
                    if (imagePaths.first() != it) {
                        val bitmap = BitmapUtil.byteToBitmap(File(it).readBytes())
                        // For 1000 rows with start 0.2 and end 0.6, y is 200, y2 is 600, height is
                        // 400, and realHeight becomes min(800, 400) = 400.
                        val y = (bitmap.height * start).toInt()
                        val y2 = (bitmap.height * end).toInt()
                        val height = y2 - y
                        var realHeight = bitmap.height - y
                        if (height < realHeight) {
                            realHeight = height
                        }

                        val w2 = bitmap.width
                        var matrix: Matrix? = null
                        if (w2 != firstBitmap.width) {
                            // The factor is rounded to two decimals. 1080/720 gives 1.50, so a
                            // 720-wide strip becomes 1080 wide. 1000/3000 gives 0.33, so that
                            // strip comes out 990 wide on a 1000-wide canvas.
                            val sx = BigDecimal(firstBitmap.width.toDouble())
                                .divide(BigDecimal(w2.toDouble()), 2, RoundingMode.HALF_UP).toDouble()
                            matrix = Matrix()
                            matrix.postScale(sx.toFloat(), sx.toFloat())
                        }
                        val croppedBitmap = Bitmap.createBitmap(bitmap, 0, y, w2, realHeight, matrix, false)
                        bitmaps.add(croppedBitmap)
                        // createBitmap may return its source unchanged when nothing is cropped or
                        // scaled, so the source is recycled only when a new bitmap was made.
                        if (croppedBitmap !== bitmap) bitmap.recycle()
                    }
                }

                // 计算合并后图像的总高度
                var heightSize = firstBitmap.height
                bitmaps.forEach {
                    heightSize += it.height
                }

                // Output width follows the first image; compress switches to RGB_565, which drops
                // alpha and halves memory per pixel.
                var bitmapSize = Bitmap.createBitmap(
                    firstBitmap.width,
                    heightSize,
                    if (compress) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmapSize)

                // 绘制并合并图像
                canvas.drawBitmap(firstBitmap, 0F, 0F, null)
                // top is the next free row; each strip is recycled right after drawing, since the
                // canvas now holds its pixels.
                var top = firstBitmap.height
                for (bitmap in bitmaps) {
                    val bitmapHeight = bitmap.height
                    canvas.drawBitmap(bitmap, 0F, top.toFloat(), null)
                    top += bitmapHeight
                    bitmap.recycle()
                }

                // 释放资源
                firstBitmap.recycle()

                // 如果需要压缩
                if (compress) {
                    // The result goes to a temp file named by the current millis, is shrunk by
                    // Compressor and decoded back. requireContext throws if the fragment is
                    // detached, which yields a failed Result.
                    val fileName = System.currentTimeMillis().toString()
                    val outFile = File(FileHelper.getTmpDir(), fileName)
                    BitmapUtil.saveBitmap(bitmapSize, outFile)
                    val compressedFile = Compressor.compress(context.requireContext(), outFile)
                    bitmapSize = BitmapUtil.byteToBitmap(compressedFile.readBytes())
                    outFile.delete()
                }

                // 如果需要删除多余的空白
                if (border) {
                    bitmapSize = CommonUtils.deleteNoUseWhiteSpace(bitmapSize)
                }

                bitmapSize
            }
        }
    }

    fun startStitching() {
        binding.progressBar.show()
        // Stitching runs off the main thread; each trigger cancels the previous job and launches a new one.
        stitchJob?.cancel()
        stitchJob = lifecycleScope.launch(Dispatchers.Default) {
            val paths = imagePaths ?: return@launch
            // The slider's first two values become the start and end fractions.
            val range = binding.slider.values
            // 执行拼接
            val stitchedImage =
                stitchImages(
                    this@LineStitchFragment,
                    paths,
                    range[0], range[1],
                    binding.deleteBorderCheckbox.isChecked,
                    binding.checkbox.isChecked,
                    binding.cropMainCheckbox.isChecked
                )
            // A failed Result only hides the progress bar and leaves the previous image shown.
            withContext(Dispatchers.Main) {
                binding.progressBar.hide()
                stitchedImage.onSuccess {
                    bitmap = it
                    binding.image.setImageBitmap(it)
                }
            }
        }
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        arguments?.let {
            imagePaths = it.getStringArrayList("image_list")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, b: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_line_stitch, null, false
        )

        // 全屏显示
        (requireBaseActivity() as BaseActivity).fullscreen()

        return binding.root
    }

    override fun onViewCreated(view: View, b: Bundle?) {

        // 初始化图片编辑器
        val imageViewState = binding.image
        imageViewState.setDisplayType(DisplayType.FIT_TO_SCREEN)

        // 初始化输出图片预览
        val imageLoader = Glide.with(requireActivity())
        // Until the first stitch finishes, the last selected path is shown, loaded through Glide
        // with ImageLoadTask(40) applied.
        imageLoader.asBitmap().transform(ImageLoadTask(40)).load(imagePaths?.last())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.image.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        // 初始化图片编辑器输入的范围变量
        binding.slider.addOnChangeListener { _, _, _ -> startStitching() }
        binding.storageProgressBar.gone()

        // 初始化确认按钮
        binding.submitButton.setOnClickListener { startStitching() }
        view.findViewById<View>(R.id.save_button).setOnClickListener(ExpressClickListener(15, this))

        // 初始化各输出选项，变更后重新拼接
        binding.deleteBorderCheckbox.setOnCheckedChangeListener { _, _ ->
            startStitching()
        }

        binding.cropMainCheckbox.setOnCheckedChangeListener { _, _ ->
            startStitching()
        }

        binding.checkbox.setOnCheckedChangeListener { _, _ ->
            startStitching()
        }
    }
}
