/*
 * Compresses one item's image on the IO dispatcher and saves the result to the pictures
 * collection, returning success or the first thrown failure wrapped in a Result. Each check throws
 * an Exception with a localized message, which the caller stores as the item's failure text.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imagecompress

import cn.lanrofen.databinding.model.CompressItem
import com.Belnofen.WoodenLetter.R
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.livedata.MediaSaver

internal suspend fun compressItemJob(
    item: CompressItem,
    fragment: ImageCompressFragment
): Result<Unit> = withContext(Dispatchers.IO) {
    runCatching {
        val file = item.imageFile
        if (!file.exists()) {
            throw Exception(fragment.requireActivity().getString(R.string.error_file_not_found))
        }

        val compressedFile =
            Compressor.compress(fragment.requireContext(), file)

        // A compressed file larger than the source counts as a failure, for example 120 KB from
        // 100 KB; an equal size still passes.
        if (compressedFile.length() > file.length()) {
            throw Exception(
                fragment.requireActivity()
                    .getString(R.string.error_compress_failure_image_too_small)
            )
        }

        if (!compressedFile.isFile || !compressedFile.exists()) {
            throw Exception(fragment.requireActivity().getString(R.string.error_unknown))
        }

        item.compressedSize = compressedFile.length()
        val newImageName = "${file.nameWithoutExtension}_compressed_${System.currentTimeMillis()}" +
            ".${file.extension}"

        item.compressedImageFile = MediaSaver.saveFileToPictures(
            compressedFile,
            fragment.requireActivity(),
            newImageName
        )
    }
}
