package com.Belnofen.WoodenLetter.program.imageutils.sticker

import android.content.DialogInterface
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.AppUtils as ViewUtils
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.litesuits.common.utils.BitmapUtil
import com.litesuits.common.utils.PackageUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.error.CommonUtils
import colordialog.ColorClickListener

/**
 * Reacts to the sticker editor's popup menu and its color dialog. A chosen color is applied
 * directly to the text view. Menu items are checked in a fixed order: the save title first, then
 * group 0 items. Within group 0, the system share entry goes through ShareHelper, and any other
 * item writes a temporary PNG and sends it to WeChat's share screen. Anything else returns false.
 */
internal class StickerMenuClickListener(
        private val activity: StickerMakerActivity
) : ColorClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Only the color is used; the integers array is ignored.
     */
    override fun onColorClick(dialogInterface: DialogInterface, color: Int, integers: Array<Int?>) {
        activity.stickerTextImageView.setTextColor(color)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val title = item.title
        // Save is recognised by its localized title, because the item was added with a title
        // alone.
        if (title == activity.activity.getString(R.string.label_save)) {
            // Hide the editing decorations while the sticker is captured
            activity.stickerTextImageView.background = null
            activity.stickerImage.background = null
            activity.rotateImage.visibility = View.GONE
            activity.stickerImage.setPadding(0, 0, 0, 0)
            // The text view's parent must be a FrameLayout, or this cast throws; the whole parent
            // is captured so the text and the image appear together.
            val viewGroup = activity.stickerTextImageView.parent as FrameLayout
            val bitmap = ViewUtils.viewToBitmap(viewGroup)
            // The decorations are restored as soon as the synchronous capture returns, before the
            // save coroutine starts.
            activity.stickerTextImageView.background = activity.activity.getDrawable(R.drawable.dashed_border)
            activity.stickerImage.background = activity.activity.getDrawable(R.drawable.shape_gray_square_bg)
            activity.rotateImage.visibility = View.VISIBLE
            activity.lifecycleScope.launch {
                // A null capture would throw here, inside the coroutine.
                WoodUtils.runWithOptionalView(
                        PngImageItem(bitmap!!, "meme"),
                        activity.activity
                )
            }
            return true
        } else if (item.groupId == 0) {
            if (item.itemId == R.id.action_share) {
                // Shares a fresh capture rather than a file, so no temporary PNG is written in
                // this branch.
                ShareHelper(activity.activity).apply {
                    shareTarget = this@StickerMenuClickListener.activity.captureSticker()
                    mimeType = null
                }.shareContent()
                return true
            }
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // The capture changes views, so it runs on the main thread; the file write runs
                // off it, and the bitmap is recycled once written because only the path is used.
                val captureSticker = activity.captureSticker()
                val path = withContext(ResponseUtils.IO_DISPATCHER) {
                    val path = FileHelper.getTmpFilePath(System.currentTimeMillis().toString() + "_tmp_sticker.png")
                    BitmapUtil.saveBitmap(captureSticker, path)
                    if (!captureSticker.isRecycled) captureSticker.recycle()
                    path
                }!!
                // The PNG is written before the install check, so it stays in the temp folder even
                // when the app is missing.
                if (PackageUtil.isInstalled(activity.activity, "com.tencent.mm")) {
                    // The authority string must match a FileProvider declared for this app,
                    // otherwise getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                            activity.activity,
                            "com.Belnofen.WoodenLetter.fileprovider",
                            File(path))
                    // Open WeChat's image share screen directly
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/png"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // NEW_TASK lets the share screen start in a task of its own.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                    }
                    activity.activity.startActivity(intent)
                } else {
                    CommonUtils.showToastResource(activity.activity, R.string.not_install_app)
                }
            }
            // Returns at once, while the capture, the write and the launch finish later in the
            // coroutine.
            return true
        }
        // Reached by the share submenu header, which is in group 1, so the popup can open its
        // submenu.
        return false
    }
}
