/*
 * Hashes the content behind a URI with MD5 and returns it as a hex string.
 */
package cn.lanrofen.viewmodel

import android.content.ContentResolver
import android.net.Uri
import com.litesuits.common.utils.HexUtil
import com.litesuits.common.utils.MD5Util

internal suspend fun fileMd5(
    contentResolver: ContentResolver,
    fileUri: Uri
): String? {
    // A null stream gives null. use closes the stream even if hashing throws, and any exceptions
    // propagate to the caller.
    val inputStream = contentResolver.openInputStream(fileUri) ?: return null
    return inputStream.use { input ->
        HexUtil.encodeHexStr(MD5Util.md5(input))
    }
}
