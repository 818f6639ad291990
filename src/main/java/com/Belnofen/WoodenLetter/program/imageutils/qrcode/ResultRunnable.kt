package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.R

/**
 * Reports on the main thread how a save to the shared storage went: [result] is what the saver
 * returned, null when nothing was written. [kind] names the caller (2 the text-to-speech export).
 */
class ResultRunnable(private val fragment: Fragment, private val kind: Int, private val result: Any?) : Runnable {
    override fun run() {
        // The fragment may have left its activity while the file was written.
        if (!fragment.isAdded) return
        Toast.makeText(
            fragment.requireContext(),
            if (result != null) R.string.save_success else R.string.save_failed,
            Toast.LENGTH_SHORT
        ).show()
    }
}
