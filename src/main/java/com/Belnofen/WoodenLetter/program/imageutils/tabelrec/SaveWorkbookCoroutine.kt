/*
 * Saves the recognized table as a spreadsheet in Downloads and reports the outcome. The fragment's
 * base64 workbook is decoded and written off the main thread. On success a dialog lists the file
 * and offers a share intent. On either outcome the save button is enabled again.
 */
package com.Belnofen.WoodenLetter.program.imageutils.tabelrec

import android.os.Environment
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.o0000O0_2
import app.adapter.ListItem
import app.adapter.SimpleInfoAdapter
import app.ui2.ActionHolder
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BaseDialog as AppAlertDialog
import com.Belnofen.WoodenLetter.util.FileUtils
import com.litesuits.common.assist.Base64
import files.FileNameUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.saveToDownloads
import ui.CommonUtils

suspend fun saveWorkbook(fragment: TableRecFragment) {
    //finally save file
    val path = fragment.targetFile
    // The name is the source file's base name plus a timestamp, so each save gets a name tied to
    // its time.
    val saveName = "${FileNameUtils.getNameWithoutExtension(path)}_${FileUtils.timeStamp()}"
    // Decoding errors and write errors both end in onFailure, since both happen inside
    // runCatching.
    kotlin.runCatching {
        val bytes = Base64.decode(fragment.tableWorkbook, Base64.NO_WRAP)
        // Only the write moves to the IO dispatcher; decoding runs on the caller's context.
        withContext(Dispatchers.IO) {
            fragment.requireActivity().saveToDownloads(bytes, saveName, ActionHolder.XLXS.type)
        }
    }.onSuccess { book ->
        CommonUtils.enableButton(fragment.save)

        val adapter = SimpleInfoAdapter()
        val list = buildList {
            add(
                ListItem(
                    saveName,
                    icon = R.drawable.ic_table_fill0_wght400_grad0_opsz48
                )
            )
        }
        adapter.setList(list.toList())
        // The share intent is null when the save result or its uri is null, and then both the list
        // click and the share button do nothing.
        val intent = book?.uri?.let {
            ShareCompat.IntentBuilder(fragment.requireContext())
                .setStream(it)
                .setType(ActionHolder.XLXS.type)
                .intent
        }
        adapter.setOnItemClickListener { _, _, _ ->
            intent?.let { fragment.startActivity(it) }
        }
        AppAlertDialog(fragment.requireActivity()).apply {
            setIcon(R.drawable.ic_baseline_download_done_24)
            setTitle(R.string.save_success)
            setAdapter(adapter)
            setMessage(
                fragment.getString(
                    R.string.message_file_saved,
                    Environment.DIRECTORY_DOWNLOADS + File.separatorChar + "woodbox"
                )
            )
            setPositiveButton(R.string.label_share) { _, _ ->
                intent?.let { fragment.startActivity(it) }
            }
        }.show()
    }.onFailure {
        CommonUtils.enableButton(fragment.save)
        val context = fragment.requireContext()
        o0000O0_2.OooOOoo(context, "requireContext(...)", it, context)
    }
}
