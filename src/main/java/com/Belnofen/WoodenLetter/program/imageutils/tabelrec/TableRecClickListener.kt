/*
 * Handles the three action buttons of TableRecFragment with one listener chosen by mode: 0 runs
 * recognition, 1 saves the workbook, and any other value previews the recognized HTML.
 */
package com.Belnofen.WoodenLetter.program.imageutils.tabelrec

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import views.disableButton

class TableRecClickListener(private val fragment: TableRecFragment, private val mode: Int) : View.OnClickListener {
	override fun onClick(v: View?) {
		when (mode) {
			0 -> {
				// Disabling first stops repeated taps from launching a second recognition;
				// recognizeTable re-enables the button on its failure paths.
				fragment.startRec.disableButton()
				fragment.lifecycleScope.launch(Dispatchers.Main) {
					fragment.recognizeTable(fragment.targetFile)
				}
			}

			1 -> {
				fragment.save.disableButton()
				fragment.lifecycleScope.launch(Dispatchers.Main) {
					saveWorkbook(fragment)
				}
			}

			else -> {
				// Write the recognized table to a cache file and preview it in the web view
				val htmlFile = fragment.requireContext().cacheDir.resolve(WoodUtils.timestampName + ".html")
				// tableHtml is lateinit, so preview assumes a successful recognition has already
				// run.
				htmlFile.writeText(fragment.tableHtml)
				fragment.startActivity(com.bumptech.glide.OooO0OO_2.createWebIntent("file://" + htmlFile.absolutePath))
			}
		}
	}
}
