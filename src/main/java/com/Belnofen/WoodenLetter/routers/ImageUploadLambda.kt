/*
 * Uploads each image path in turn while showing numbered progress, and collects the URLs that come
 * back. It then either lists them in a bottom dialog with tap-to-copy and a copy-all menu, or
 * shows a failure toast. An IOException on one image skips only that image. Any other exception
 * ends the batch once the progress dialog has been dismissed.
 */
package com.Belnofen.WoodenLetter.routers

import android.view.View
import android.widget.Toast
import app.listeners.ActionPopupMenu
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.CardItemAdapter
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.imagehosting.ImageUploader
import com.Belnofen.WoodenLetter.imagehosting.SharedHttpClient
import java.io.File
import java.io.IOException

class ImageUploadLambda(private val progressDialog: ProgressDialogHolder, private val imgPaths: List<String>, private val owner: ActivityBinder) {
    // 异步上传图片并生成 URL 链接
    suspend operator fun invoke() {
        progressDialog.show()
        // Holds the URLs that succeeded, in imgPaths order, without the failed ones.
        val typeToken = ArrayList<String>()

        try {
            val uploader = ImageUploader(SharedHttpClient().client)
            imgPaths.forEachIndexed { index, str ->
                progressDialog.setMessage(owner.activity.getString(R.string.upload_img_num, index + 1))
                progressDialog.setProgress(index)
                val imageFutures = try {
                    ImageUploader.uploadWithFallback(uploader, File(str))
                } catch (e: IOException) {
                    null
                }

                imageFutures?.let { typeToken.add(it) }

                progressDialog.setProgress(index + 1)
            }
        } finally {
            // Dismissed whether the loop completes or throws.
            progressDialog.dismiss()
        }

        // 使用 Activity 对吐司对话框进行显示
        if (typeToken.isNotEmpty()) {
            // The adapter gets a copy of the list, and LinkCopyListener indexes typeToken, so a
            // tapped position matches its URL.
            val itemAdapter = CardItemAdapter(owner, ArrayList<String?>(typeToken)).apply {
                setOnItemClickListener(LinkCopyListener(typeToken, owner))
            }
            val activity = owner.activity
            BottomActionDialog(activity).apply {
                setTitle(R.string.url_link)
                val context = this.context
                setMessage(context.getString(R.string.prompt_image2link))
                setRecyclerAdapter(itemAdapter)
                val copyAllTitle = activity.getString(R.string.copy_all)
                val copyAllListener = LinkCopyListener(typeToken, owner)
                val button = menuView
                val popupMenu = ActionPopupMenu(context, 0, button)
                popupMenu.menu.add(0, 0, 0, copyAllTitle)
                popupMenu.menuItemClickListener = copyAllListener
                // Only a GONE button is revealed; an INVISIBLE one stays hidden.
                if (button.visibility == View.GONE) {
                    button.visibility = View.VISIBLE
                }
                button.setOnClickListener(ClickDispatcher(12, popupMenu))
                show()
            }
        } else {
            Toast.makeText(owner.activity, R.string.prompt_upload_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
