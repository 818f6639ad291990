package com.Belnofen.WoodenLetter.ui.web

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Reads the file and, if that succeeds, passes its bytes on on the Main dispatcher. */
internal fun CoroutineScope.loadDownloadedFile(
    file: File,
    fragment: WebFragment,
    mimetype: String,
    filename: String,
) {
    runCatching { file.readBytes() }.getOrNull()?.let { data ->
        launch(Dispatchers.Main) {
            showDownloadedFile(fragment, data, mimetype, filename)
        }
    }
}
