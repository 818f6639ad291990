/*
 * Builds a mirage tank image from the fragment's two chosen files, saves it as a PNG and updates
 * the generate dialog. Decoding, blending and saving run inside runCatching. A saved uri goes to
 * OnCellSelectedListener on the main thread. A null uri or any thrown error switches the dialog to
 * its failure view.
 */
package com.Belnofen.WoodenLetter.program.imageutils.miragetank

import android.graphics.BitmapFactory
import android.view.View

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.databinding.DialogMiragetankGenerateBinding
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DialogAction as OnCellSelectedListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.livedata.MediaSaver

/**
 * 生成幻影坦克图片
 */
fun generateMirageTank(
        fragment: MirageTankFragment,
        width: Int,
        height: Int,
        binding: DialogMiragetankGenerateBinding,
        dialog: BottomActionDialog
) {
    // A missing file, a failed decode that returns a null bitmap, or a blend error becomes a
    // failure result through the !! checks instead of escaping.
    val resultCatching = runCatching {
        val foregroundPath = fragment.foregroundFile!!.absolutePath
        val backgroundPath = fragment.backgroundFile!!.absolutePath
        val foreground = BitmapFactory.decodeFile(foregroundPath)
        val background = BitmapFactory.decodeFile(backgroundPath)
        val miragetank = ImageBlender(foreground!!, background!!)
        // When the color output switch is checked, both images' color values are blended in;
        // otherwise the gray blend uses only the light levels and the checkerboard flag.
        if (fragment.binding.colorOutput.isChecked)
            miragetank.blendColorized(width, height,
                    fragment.isCheckBoard, fragment.foreLight,
                    fragment.backLight, fragment.binding.foreImageColor.value,
                    fragment.binding.backImageColor.value)
        else miragetank.blendGray(width, height,
                fragment.isCheckBoard, fragment.foreLight, fragment.backLight)
    }
    resultCatching.onSuccess {
        val fileName = "miragetank_${WoodUtils.timestampName}.png"
        val uri = MediaSaver.saveBitmap(it, fragment.requireActivity(),
                fileName, "woodbox")
        // A saved uri is passed with the binding, dialog and fragment to OnCellSelectedListener
        // with action 7, run on the main thread.
        uri?.run {
            org.slf4j.helpers.OooOOO0_2.runOnMainThread(OnCellSelectedListener(binding, dialog,
                    this, fragment, 7))
        }
        if (uri == null) fragment.requireActivity().runOnUiThread {
            binding.progressBar.visibility = View.GONE
            binding.resultLayout.visibility = View.VISIBLE
            binding.buttonBar.visibility = View.GONE
            dialog.setTitle(R.string.generate_failed)
        }
    }
    // On failure the exception message goes into the prompt and the title becomes generate_failed.
    // As with a null uri, the views change on the UI thread.
    resultCatching.exceptionOrNull()?.run {
        localizedMessage
        fragment.requireActivity().runOnUiThread {
        binding.run {
            progressBar.visibility = View.GONE
            resultLayout.visibility = View.VISIBLE
            buttonBar.visibility = View.GONE
            prompt.text = message
        }
        dialog.setTitle(R.string.generate_failed)
        }
    }
}
