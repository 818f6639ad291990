/*
 * Keeps the memorial-day list as a single JSON array in a file under the app's data directory, and
 * writes a seed list the first time the file is needed. Each change loads the whole list, edits it
 * in memory, re-sorts it so pinned ("top") items come first and writes the whole array back.
 * Indexes passed to updateItem and removeItem therefore refer to positions in that saved order.
 * When the incoming item is pinned, every other flag is cleared and saved before the list is
 * reloaded, so that item ends up the only pinned one.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.memorialday

import android.annotation.SuppressLint
import cn.lanrofen.databinding.model.MemorialDayData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import extensions.resolveChild
import app.install.FileUtils2
import app.install.LogUtils
import java.io.File
import java.text.SimpleDateFormat

object MemorialDayRepository {

    // Json 序列化工具
    private val gson = Gson()

    // 数据类型
    class MemorialDayListType : TypeToken<ArrayList<MemorialDayData>>()

    // 写入
    private fun writeData(data: String) {
        // Overwrites the whole file with the given text.
        val file = getDataFile()
        file.writeText(data)
    }

    // 重置其他置顶标识
    private fun clearTopFlags() {
        // Loads, clears and saves before the caller reloads; doing it after the caller's load
        // would leave the cleared flags in the caller's stale list.
        val array = loadItems().also {
            it.forEach { item ->
                item.top = false
            }
        }
        saveItems(array)
    }

    // 保存
    fun saveItems(array: ArrayList<MemorialDayData>) {
        // 排序
        if (array.size > 1) {
            // sortWith is stable, so unpinned items keep their relative order behind the pinned
            // ones.
            array.sortWith(MemorialDayTopComparator())
        }
        // 保存
        writeData(gson.toJson(array))
    }

    // 添加
    @SuppressLint("SimpleDateFormat")
    fun addItem(item: MemorialDayData, time: Long = System.currentTimeMillis()) {
        // createdAt is stored with time of day; the adapter uses it as the start of a one-off
        // item's progress span.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        LogUtils.log(format.format(time))
        item.createdAt = format.format(time)

        // Must run before loadItems so the reloaded list already has the flags cleared.
        if (item.top)
            clearTopFlags()
        val array = loadItems()
        array.add(item)
        saveItems(array)
    }

    // 修改
    @SuppressLint("SimpleDateFormat")
    fun updateItem(index: Int, item: MemorialDayData) {
        if (item.top)
            clearTopFlags()
        val array = loadItems()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        item.updatedAt = format.format(System.currentTimeMillis())
        // An index outside the list throws IndexOutOfBoundsException and nothing is written.
        array[index] = item
        saveItems(array)
    }

    // 删除
    fun removeItem(index: Int) {
        val array = loadItems()
        // Same index rule as updateItem: positions follow the sorted order last saved.
        array.removeAt(index)
        saveItems(array)
    }

    // 加载
    fun loadItems(): ArrayList<MemorialDayData> {
        val dataJson = readDataString()
        // The TypeToken subclass keeps the generic ArrayList element type so Gson builds
        // MemorialDayData objects.
        return gson.fromJson(dataJson, MemorialDayListType().type)
    }

    // 获取保存数据的文件
    fun getDataFile(): File {
        var file: File = FileUtils2.getDataDir()
        file = resolveChild(file, "memorial_day_data")
        // The seed array is written only when the file is missing, never over an existing file.
        if (!file.exists()) {
            // 写入初始化文档
            file.writeText(
                """[{"createdAt":"2022-08-10 05:31:27","date":"2000-01-01 08:00:00","event":"今年的进度条","isPreciseTime":false,"isRepeat":true,"top":false,"updatedAt":"2022-08-10 05:49:59"},{"createdAt":"2022-08-10 05:41:39","date":"1976-04-01 08:00:00","event":"Apple成立","isPreciseTime":false,"isRepeat":false,"top":false,"updatedAt":"2022-08-10 05:52:03"},{"createdAt":"2022-08-10 05:52:48","date":"2012-10-01 08:00:00","event":"国庆节","isPreciseTime":false,"isRepeat":true,"top":false,"updatedAt":"2022-08-10 05:53:49"}]"""
            )
        }
        return file
    }

    // 读取数据
    fun readDataString(): String {
        return getDataFile().readText()
    }

    // 比较置顶, 参数位置调换使置顶的排在前面
    class MemorialDayTopComparator : Comparator<MemorialDayData> {
        override fun compare(o1: MemorialDayData, o2: MemorialDayData): Int {
            // Arguments are swapped so true sorts before false, putting pinned items first.
            return compareValues(o2.top, o1.top)
        }
    }
}
