/*
 * Computes a file's MD5 on the IO dispatcher and reports the outcome through the view model's
 * sources.
 */
package cn.lanrofen.viewmodel

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileHashLoader(
    private val viewModel: StatusViewModel,
    private val contentResolver: ContentResolver,
    private val fileUri: Uri
) {
    suspend fun load() {
        try {
            val md5 = withContext(Dispatchers.IO) {
                fileMd5(contentResolver, fileUri)
            }

            // This runs on the caller's context after withContext returns. A null hash or any
            // thrown exception sets ERROR, and only a non-null hash sets the value and DONE.
            if (md5 != null) {
                viewModel.listSource.value = md5
                viewModel.stateSource.value = HashState.DONE
            } else {
                viewModel.stateSource.value = HashState.ERROR
            }
        } catch (e: Exception) {
            viewModel.stateSource.value = HashState.ERROR
        }
    }
}
