/*
 * Handles a choice in the menu opened for one saved string. 0 opens the save dialog to edit the
 * string, 1 copies its text and shows a toast, and 2 deletes it, writes the list back and
 * refreshes the adapter. The dialog is dismissed after every choice.
 */
package app.randomstring

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.otherutils.random.StringItem
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.google.gson.Gson
import app.adapter2.ItemAdapter
import app.error.CommonUtils
import app.finance.TaskRunnable
import listener.OnItemClickListener
import app.io.FileExtUtil
import java.io.File

class RandomStringMenuListener(private val fragment: RandomStringFragment, private val position: Int, private val list: ArrayList<*>, private val manager: ResultItemAdapter, private val dialog: BottomActionDialog) : OnItemClickListener {
    override fun onItemClick(adapter: ItemAdapter, view: View, which: Int) {
        when (which) {
            0 -> fragment.showSaveDialog(position, list, TaskRunnable(3, manager, fragment, list))
            1 -> {
                ClipboardUtil.copyText((list[position] as StringItem).text)
                CommonUtils.showToastResource(fragment.requireContext(), R.string.message_copy_success)
            }
            2 -> {
                // The entry is removed before the write, so the file gets the list without it.
                // first is the target file and second is the Gson that serializes the list.
                list.removeAt(position)
                // 写入历史
                fragment.dataStorageManager.run {
                    FileExtUtil.writeText(first as File, (second as Gson).toJson(list))
                }
                manager.setList(list)
            }
        }
        dialog.dismiss()
    }

}
