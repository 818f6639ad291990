/*
 * Keeps personality-test results as a JSON list under one SettingsStore key and an in-progress
 * answer set under another, both serialised with a shared Gson. Every change to the list reads the
 * whole list, edits a copy and writes it back, so nothing is cached in memory between calls.
 * saveResult both prepends the new record and blanks the unfinished progress, so a resumed test is
 * discarded once its result is stored. Reads fall back to null or an empty list when the stored
 * string is blank or fails to parse.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti

import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 人格测试历史记录管理
 */
object MbtiHistoryManager {
    /**
     * The v1 suffix is part of the stored key; changing either string orphans data saved under the
     * old one.
     */
    private const val KEY_MBTI_HISTORY_LIST = "key_mbti_history_list_v1"
    private const val KEY_MBTI_UNFINISHED_PROGRESS = "key_mbti_unfinished_progress_v1"

    private val gson = Gson()

    /** 保存测试结果并自动持久化 */
    fun saveResult(result: MbtiResult, answers: IntArray): MbtiHistoryRecord {
        val answersJson = gson.toJson(answers)
        val record = MbtiHistoryRecord(
                typeCode = result.code,
                typeName = result.title,
                typeTagline = result.tagline,
                answersJson = answersJson,
                eRatio = result.eRatio,
                iRatio = result.iRatio,
                sRatio = result.sRatio,
                nRatio = result.nRatio,
                tRatio = result.tRatio,
                fRatio = result.fRatio,
                jRatio = result.jRatio,
                pRatio = result.pRatio
        )
        val currentList = getHistoryList().toMutableList()
        // Index 0 keeps the list newest-first.
        currentList.add(0, record) // 添加到最顶部
        saveHistoryList(currentList)
        clearUnfinishedProgress() // 保存结果后清除未完成进度
        return record
    }

    /** 保存未完成进度 */
    fun saveUnfinishedProgress(answers: IntArray, currentIndex: Int) {
        val progress = MbtiUnfinishedProgress(answers, currentIndex)
        val json = gson.toJson(progress)
        SettingsStore.getInstance().putString2(KEY_MBTI_UNFINISHED_PROGRESS, json)
    }

    /** 读取保存的未完成进度 */
    fun getUnfinishedProgress(): MbtiUnfinishedProgress? {
        return try {
            val json = SettingsStore.getInstance().prefs.getString(KEY_MBTI_UNFINISHED_PROGRESS, "")
            if (json.isNullOrBlank()) null
            else gson.fromJson(json, MbtiUnfinishedProgress::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 清除保存的未完成进度 */
    fun clearUnfinishedProgress() {
        // Blank rather than removed: getUnfinishedProgress treats a blank string as no progress.
        SettingsStore.getInstance().putString2(KEY_MBTI_UNFINISHED_PROGRESS, "")
    }

    /** 清除历史记录 */
    fun clearHistory() {
        SettingsStore.getInstance().putString2(KEY_MBTI_HISTORY_LIST, "")
    }

    /** 读取全部历史记录列表 */
    fun getHistoryList(): List<MbtiHistoryRecord> {
        return try {
            val json = SettingsStore.getInstance().prefs.getString(KEY_MBTI_HISTORY_LIST, "")
            if (json.isNullOrBlank()) emptyList()
            else {
                val type = object : TypeToken<List<MbtiHistoryRecord>>() {}.type
                // Gson returns null for a literal JSON null, hence the fallback.
                gson.fromJson<List<MbtiHistoryRecord>>(json, type) ?: emptyList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /** 删除指定记录 */
    fun deleteRecord(id: String) {
        val currentList = getHistoryList()
        // An unknown id leaves the list unchanged but still rewrites it.
        val filteredList = currentList.filter { it.id != id }
        saveHistoryList(filteredList)
    }

    /** 写入 SP 保存 */
    private fun saveHistoryList(list: List<MbtiHistoryRecord>) {
        val json = gson.toJson(list)
        SettingsStore.getInstance().putString2(KEY_MBTI_HISTORY_LIST, json)
    }
}
