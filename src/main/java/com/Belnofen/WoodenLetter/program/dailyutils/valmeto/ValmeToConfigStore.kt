package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import android.content.SharedPreferences
import utils.fromJson
import utils.getPrefs
import utils.putStringValue
import json.toJson

object ValmeToConfigStore {
  private var prefs: SharedPreferences = getPrefs("TOMATO_CLOCK")
  private val defaultConfig: ValmeToConfig

  init {
    val config = ValmeToConfig()
    config.todoList = mutableListOf<TodoItem>().apply {
      val todoItem = TodoItem()
      todoItem.name = "点击右下角创建待办"
      todoItem.time = "25"
      todoItem.restTime = "5"
      add(todoItem)
      val todoItem2 = TodoItem()
      todoItem2.name = "点击开始专注计时"
      todoItem2.time = "25"
      todoItem2.restTime = "5"
      add(todoItem2)
    }
    defaultConfig = config
  }

  fun hasTodoNamed(name: String): Boolean {
    val config = loadConfig()
    // Compares names exactly; true on the first match.
    return config.todoList.any { it.name == name }
  }

  fun loadConfig(): ValmeToConfig {
    // The default is serialized on every call and passed as getString's fallback, so an unsaved
    // store yields the two starter items.
    return prefs.getString("config_data", defaultConfig.toJson()).toString().fromJson(ValmeToConfig::class.java)
  }

  fun saveConfig(config: ValmeToConfig) {
    val json = config.toJson()
    prefs.putStringValue("config_data", json)
  }
}
