/*
 * Persists the memorial day list as one JSON array in a file under the app data directory. Each
 * change reads the whole list, edits it and passes it to setData, which sorts pinned items first,
 * rewrites the file and notifies the anniversary widget. Entries that come through add or the
 * positional setData leave at most one item pinned, because both clear every pin before storing a
 * pinned item.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.memorialday

import android.annotation.SuppressLint

import cn.lanrofen.databinding.model.MemorialDayData

import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidgetManager
import com.Belnofen.WoodenLetter.util.FileHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.text.SimpleDateFormat

object IOManager {
    val gson = Gson()

    @SuppressLint("SimpleDateFormat")
    fun add(item: MemorialDayData, timestamp: Long = System.currentTimeMillis()) {
        SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(timestamp)
        item.createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp)
        // Clearing pins writes the file first, so the list read next already has them cleared.
        if (item.top) removeTop()
        setData(readData().apply {
            add(item)
        })
    }

    private fun removeTop() {
        val old = readData()
        old.forEach {
            it.top = false
        }
        setData(old)
    }

    fun getFile(): File {
        val file = FileHelper.getDataDir().resolve("memorial_day_data")
        if (!file.exists()) {
            // A fresh file holds an empty array, so the first read parses to an empty list.
            file.writeText("[]")
        }
        return file
    }

    fun read(): String = getFile().readText()

    /**
     * Any read or parse failure yields an empty list.
     */
    fun getData(): MutableList<MemorialDayData> = try {
        readData()
    } catch (e: Exception) {
        e.printStackTrace()
        mutableListOf()
    }

    private fun write(str: String) = getFile().writeText(str)

    fun setData(value: MutableList<MemorialDayData>) {
        // Pinned (true) items sort before false ones, and the stable sort keeps the order of the
        // rest.
        value.sortByDescending { it.top }
        val json = gson.toJson(value)
        write(json)
        // 通知纪念日小组件更新
        runCatching { AnniversaryWidgetManager.notifyDataChanged() }
    }

    fun remove(position: Int) {
        val data = readData()
        // Positions index the stored pinned-first order; an out-of-range position throws before
        // anything is written.
        data.removeAt(position)
        setData(data)
    }

    @SuppressLint("SimpleDateFormat")
    fun setData(position: Int, item: MemorialDayData) {
        if (item.top) removeTop()
        setData(readData().apply {
            item.updatedAt = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            ).format(System.currentTimeMillis())
            set(position, item)
        })
    }

    fun readData(): MutableList<MemorialDayData> {
        val type = object : TypeToken<ArrayList<MemorialDayData>>() {}.type
        // Gson yields null for empty file text. That becomes an exception here, which getData
        // turns into an empty list.
        return gson.fromJson<MutableList<MemorialDayData>>(
            read(),
            type
        ) ?: throw IllegalArgumentException("Invalid memorial day data")
    }

}
