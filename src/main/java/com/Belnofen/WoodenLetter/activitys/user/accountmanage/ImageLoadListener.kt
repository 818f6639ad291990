/*
 * Receives a loaded image and routes it to one of several screens, chosen by the integer type.
 * Types 0 to 7 each cast target to a specific screen class, and any other value falls back to
 * ExifActivity. A type that does not match the target's class fails with ClassCastException when
 * the image arrives, not when the listener is built. Each branch stores the bitmap in the screen's
 * field and shows it in that screen's view. Only type 6 ignores a null resource, so every other
 * type passes null through to its fields and views.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.ImageBase64Activity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoActivity
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFragment
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorFragment
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity
import com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper.BingWallpaperDetailFragment
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.BiliBiliCoverActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import imageloader.ImageTarget

/**
 * target must be an instance of the class that type selects.
 */
class ImageLoadListener(
    val target: Any,
    view: ImageView,
    val type: Int
) : ImageTarget(view) {

    override fun setResource(resource: Any?) {
        when (type) {
            0 -> {
                // A non-Bitmap resource throws here, while null passes as Bitmap? and smart-casts
                // resource for the block below.
                resource as Bitmap?
                with(target as AvatarDialogFragment) {
                    avatar.setImageBitmap(resource)
                    // The spinner is hidden even when resource is null.
                    progressBar.visibility = View.GONE
                }
            }

            1 -> {
                resource as Bitmap?
                with(target as ImageBase64Activity) {
                    bitmap = resource
                    imageView.setImageBitmap(resource)
                }
            }

            2 -> {
                resource as Bitmap?
                with(target as AiPhotoActivity) {
                    resultBitmap = resource
                    resultImageView?.setImageBitmap(resource)

                    // 移动拖拽条到显示位置
                    ObjectAnimator.ofFloat(
                        /* target = */ mDragBar,
                        /* propertyName = */ "translationX",
                        /* values = */
                        mDragBar.translationX,
                        (mDragBar.translationX - WoodUtils.getScreenWidth(activity) * 0.9).toFloat()
                    ).apply {
                        duration = 600
                    }.start()

                    // 更新信息文本显示
                    if (mode == 1) {
                        // Shows the original size and the result size; a null size or bitmap is
                        // rendered as the text "null" by the string templates.
                        infoText!!.text = activity.getString(
                            R.string.aiphoto_zoom_result_info,
                            "${imageSize?.width}x${imageSize?.height}",
                            "${resultBitmap?.width}x${resultBitmap?.height}"
                        )
                    }
                }
            }

            3 -> {
                resource as Bitmap?
                with(target as FaceMergeFragment) {
                    bitmap = resource
                    binding.iconView.setImageBitmap(resource)
                }
            }

            4 -> {
                resource as Bitmap?
                with(target as ImageEditorFragment) {
                    imageView?.setImageBitmap(resource)
                    currentBitmap = resource
                }
            }

            5 -> {
                resource as Bitmap?
                with(target as WaterMarkActivity) {
                    backgroundView!!.apply {
                        sourceBitmap = resource
                        setImageBitmap(resource)
                        // Runs after sourceBitmap is set, so it works on the newly loaded image.
                        applyWaterMarkSafely()
                    }
                }
            }

            // This is the only branch that keeps the fragment's existing bitmap when resource is
            // null; inside the block the cast is non-null.
            6 -> resource?.let {
                resource as Bitmap
                with(target as BingWallpaperDetailFragment) {
                    bitmap = resource
                    imageView.setImageBitmap(resource)
                }
            }

            7 -> {
                resource as Bitmap?
                with(target as BiliBiliCoverActivity) {
                    coverBitmap = resource
                    mImageView.setImageBitmap(resource)
                }
            }

            else -> {
                // Reached for any unlisted type, including negative values and values above 7.
                resource as Bitmap?
                with(target as ExifActivity) {
                    imageView?.setImageBitmap(resource)
                    bitmap = resource
                }
            }
        }
    }
}
