package com.Belnofen.WoodenLetter.program.imageutils.imageeditor

import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.FileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Prepares the image file off the main thread, then opens the crop screen; its result arrives as request 203
fun ImageEditorFragment.launchImageCache() = lifecycleScope.launch {
    // Writing the bitmap touches the disk, so it runs on the IO dispatcher; the crop screen opens
    // only after it finishes.
    val file = withContext(Dispatchers.IO) {
        SaveBitmapTask(this@launchImageCache).run()
    }
    // actualFile holds the activity, which supplies the context for the intent and the URI.
    val actualFile = requireActivity()
    startActivityForResult(
        WoodUtils.createCropIntent(
            actualFile,
            WoodUtils.createCropRequest(
                actualFile,
                FileHelper.getFileUri(actualFile, file)
            )
        ),
        203
    )
}
