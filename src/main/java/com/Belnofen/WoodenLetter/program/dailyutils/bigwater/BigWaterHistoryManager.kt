/*
 * Keeps two things in one private SharedPreferences file, both stored as Gson JSON strings: a
 * newest-first history of finished test records capped at 50, and an IntArray draft of the answers
 * for a test in progress. The readers turn a missing or unparsable value into an empty list or
 * null, so callers never see a parse exception. saveResult rewrites the whole list by reading,
 * changing and serializing it again. Every write uses apply(), which stores the value in memory at
 * once and writes it to disk later.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

import android.content.Context
import android.content.SharedPreferences
import com.Belnofen.WoodenLetter.WoodApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 历史记录存储引擎
 * 负责管理问卷测试的历史记录，以及自动保存未完成的草稿以便用户随时接着做。
 */
object BigWaterHistoryManager {
    private const val PREF_NAME = "big_water_lab_prefs"
    private const val KEY_HISTORY_LIST = "key_history_list"
    private const val KEY_UNFINISHED_ANSWERS = "key_unfinished_answers" // 内部记录该题回答选项 ID

    private val gson = Gson()

    private val prefs: SharedPreferences
        get() = WoodApplication.instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * 获取所有历史测试记录（按保存顺序）
     */
    fun getHistoryList(): List<BigWaterTestRecord> {
        val raw = prefs.getString(KEY_HISTORY_LIST, null) ?: return emptyList()
        return try {
            // The TypeToken keeps the generic element type, which erasure would lose; without it
            // Gson would build maps instead of BigWaterTestRecord objects.
            val type = object : TypeToken<List<BigWaterTestRecord>>() {}.type
            // Gson returns null for empty or "null" JSON, so that case becomes an empty list too.
            gson.fromJson<List<BigWaterTestRecord>>(raw, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 保存一份新的测试结果进入历史记录（最多保存 50 条）
     */
    fun saveResult(record: BigWaterTestRecord) {
        val list = getHistoryList().toMutableList()
        list.add(0, record) // 插入头部（最新的排前面）
        // Each call adds one record, so trimming one entry is enough: 50 stored plus the new one
        // gives 51, and the oldest, at index 50, is dropped.
        if (list.size > 50) { // 避免历史记录过长臃肿
            list.removeAt(list.lastIndex)
        }
        val json = gson.toJson(list)
        prefs.edit().putString(KEY_HISTORY_LIST, json).apply()
    }

    /**
     * 清空全部历史测试结果
     */
    fun clearHistory() {
        prefs.edit().remove(KEY_HISTORY_LIST).apply()
    }

    /**
     * 保存未完成的选题草稿（记录每道题的选中选项 ID 索引，未选为 0）
     */
    fun saveProgress(answers: IntArray) {
        val json = gson.toJson(answers)
        prefs.edit().putString(KEY_UNFINISHED_ANSWERS, json).apply()
    }

    /**
     * 读取上次保存的未完成测试草稿，若无则返回 null
     */
    fun getProgress(): IntArray? {
        val raw = prefs.getString(KEY_UNFINISHED_ANSWERS, null) ?: return null
        return try {
            // This can still return null if the stored text is the JSON literal null.
            gson.fromJson(raw, IntArray::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 清除当前的草稿缓存（例如在完成测试或重置时）
     */
    fun clearProgress() {
        prefs.edit().remove(KEY_UNFINISHED_ANSWERS).apply()
    }
}
