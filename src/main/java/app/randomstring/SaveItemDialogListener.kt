/*
 * Saves a titled string item to the JSON file held by the fragment's data storage manager when a
 * dialog button is pressed. Index -1 adds a new item: it starts a list when the file is empty and
 * otherwise loads the stored list. Any other index replaces that entry in items, rewrites the
 * whole list and then runs onSaved.
 */
package app.randomstring

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import app.io.FileExtUtil
import app.text.StringUtils
import com.Belnofen.WoodenLetter.program.otherutils.random.StringItem
import com.google.gson.Gson
import java.io.File

class SaveItemDialogListener(
    val titleInput: EditText?,
    val contentInput: TextView?,
    val index: Int,
    val fragment: RandomStringFragment,
    val items: ArrayList<StringItem>,
    val onSaved: Runnable
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val title = titleInput?.getText().toString()
        // An empty title saves nothing.
        if (StringUtils.isEmpty(title)) return

        val item = StringItem(
            title,
            contentInput?.getText().toString()
        )

        if (index == -1) {
            // create
            fragment.dataStorageManager.run {
                val file = first as File
                val gson = second as Gson

                // An empty file holds no JSON array yet, so a one-item list is written instead of
                // loading one.
                if (file.length() == 0L) {
                    // 首次创建，写入 [item]
                    FileExtUtil
                        .writeText(file, gson.toJson(listOf(item)))
                } else {
                    // 添加到现有列表
                    @Suppress("UNCHECKED_CAST")
                    (loadRandomStrings() as ArrayList<StringItem>).apply {
                        // The whole list is written back, so the file stays a single JSON array.
                        add(item)
                        FileExtUtil.writeText(
                            file,
                            gson.toJson(this)
                        )
                    }
                }
            }
        } else {
            // update
            fragment.dataStorageManager.run {
                // index must be a valid position in items, or this set throws. items is changed in
                // place, so the caller's list holds the edit.
                items[index] = item
                val gson = second as Gson
                val updatedList = gson.toJson(items)
                FileExtUtil.writeText(first as File, updatedList)
                // Only the update path runs onSaved.
                onSaved.run()
            }
        }
    }
}
