/*
 * Tracks one image file through compression: a Status starting at Ready, the compressed Uri and
 * size, and a failure message.
 */
package cn.lanrofen.databinding.model

import android.net.Uri
import java.io.File

class CompressItem(
    val imageFile: File
) {
    var status: Status = Status.Ready
    var compressedImageFile: Uri? = null

    // 压缩后的大小
    var compressedSize = 0L

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var failureMessage: String

    val originalSize: Long get() = imageFile.length()

    enum class Status {
        Ready, Compressing, CompressFailed, Compressed
    }
}
