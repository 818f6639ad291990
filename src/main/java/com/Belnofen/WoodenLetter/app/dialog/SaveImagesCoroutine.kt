/*
 * Walks the images of an ImagePreviewDialog in order and saves each one to the pictures collection
 * through MediaSaver. Before each image, the loading dialog's title is updated on the main thread.
 * Images that yield no URI are skipped. Any thrown exception ends the whole run as a failed
 * Result.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.graphics.Bitmap
import android.net.Uri
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.util.concurrent.TimeUnit
import app.livedata.MediaSaver
import okhttp3.OkHttpClient
import okhttp3.Request
import org.slf4j.helpers.OooOOO0_2

suspend fun saveImages(dialog : ImagePreviewDialog,loadingDialog: LoadingDialog) : Result<List<Uri>> = runCatching {
    val successUriList = mutableListOf<Uri>()
    for (index in dialog.images.indices) {
        // A new client with 60-second connect, read and write timeouts is built for each image.
        val okHttpClient = OkHttpClient.Builder().apply {
            //设置超时
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }.build()
        OooOOO0_2.runOnMainThread {
            // The title shows the 1-based position and the total, e.g. 1 and 3 for the first of
            // three images.
            loadingDialog.setTitle("正在保存第${index + 1}张 总计${dialog.images.size}")
        }
        val url = dialog.images[index]
        var imageUri: Uri?
        if (url is String) {
            // Only strings that start with http are fetched; other strings save nothing.
            if (url.startsWith("http")) {
                val request = Request.Builder().url(url).build()
                // execute blocks the current thread, and use closes the response once the stream
                // has been saved.
                imageUri = okHttpClient.newCall(request).execute().use { response ->
                    // A missing response body or an error status gives a null stream, and that image is skipped.
                    val inputStream = if (response.isSuccessful) response.body?.source()?.inputStream() else null
                    val savedUri = inputStream?.run {
                        MediaSaver.saveStreamToPictures(
                            dialog.activity,
                            inputStream,
                            "image_${index}_${WoodUtils.getTimestampName()}.png",
                            "woodbox"
                        )
                    }
                    inputStream?.close()
                    savedUri
                }
                if (imageUri != null) successUriList.add(imageUri)
            }
        } else if (url is Bitmap) { //有的时候不光在网络上(bitmap)
            val bitmap = url as Bitmap
            imageUri = MediaSaver.saveBitmap(
                bitmap,
                dialog.activity,
                "image_${index}_${WoodUtils.getTimestampName()}.png",
                "woodbox"
            )
            if (imageUri != null)
                successUriList.add(imageUri)
        }
    }
    successUriList
}
