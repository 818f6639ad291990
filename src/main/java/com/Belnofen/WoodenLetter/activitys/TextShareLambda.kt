/*
 * Encodes the text from getContentText as UTF-8 and saves it as a timestamp-named .txt file on the
 * IO dispatcher. Back in the caller's context, it shows the file as saved. When
 * saveBytesToDownloads returns null, nothing is shown.
 */
package com.Belnofen.WoodenLetter.activitys

import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.withContext
import app.livedata.MediaSaver
import mime.MimeType

// 在后台把正文导出为文本文件，保存成功后展示已保存的文件
internal suspend fun exportTextFile(browseActivity: TextBrowseActivity) {
    val savedFile = withContext(ApiClient.ioDispatcher) {
        MediaSaver.saveBytesToDownloads(
            browseActivity.activity,
            browseActivity.getContentText().toByteArray(Charsets.UTF_8),
            "text_export_${WoodUtils.getTimestampName()}.txt",
            MimeType.TEXT_PLAIN_TXT.getType()
        )
    }
    if (savedFile != null) {
        savedFile.uri
        WoodUtils.showFilesSaved(
            browseActivity.activity,
            MimeType.TEXT_PLAIN_TXT.getType(),
            arrayListOf(savedFile.uri)
        )
    }
}
