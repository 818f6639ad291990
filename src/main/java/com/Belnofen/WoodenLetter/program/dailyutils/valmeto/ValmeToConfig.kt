package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

/** The tomato clock's stored settings: its todo items, in list order. */
class ValmeToConfig {
    var todoList: MutableList<TodoItem> = ArrayList()
}
