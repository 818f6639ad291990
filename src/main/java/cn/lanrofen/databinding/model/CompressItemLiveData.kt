/*
 * Turns path strings into Ready CompressItems and adds them in a single addAll call.
 */
package cn.lanrofen.databinding.model

import app.livedata.ListLiveData
import java.io.File

class CompressItemLiveData : ListLiveData() {

    fun addFiles(files: List<String>) {
        val list = ArrayList<CompressItem>()
        files.forEach { path ->
            val file = File(path)
            list += CompressItem(file)
        }
        addAll(list)
    }

    /**
     * Null when the LiveData holds no value yet, rather than false.
     */
    val isEmpty: Boolean?
        get() = (value as List<*>?)?.isEmpty()
}
