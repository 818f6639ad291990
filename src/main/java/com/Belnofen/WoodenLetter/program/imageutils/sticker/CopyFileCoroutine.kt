package com.Belnofen.WoodenLetter.program.imageutils.sticker

import com.Belnofen.WoodenLetter.util.WoodUtils

// Any failure while extracting is returned as a failed Result
suspend fun copyFileCoroutine(outputPath: String, activity: StickerActivity): Result<Boolean> = runCatching {
    // Unpacks the archive at outputPath into the activity's phizDir.
    WoodUtils.unzipFile(outputPath, activity.phizDir.absolutePath)
    true
}
