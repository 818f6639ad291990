package app.valmeto.callbacks

import android.content.SharedPreferences
import app.math.PremiumConfigHelper
import appcontext.ContextProvider
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.TodoItem
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToConfig

abstract class AppSettings {
    companion object {
        val prefs: SharedPreferences = ContextProvider.getContext().getSharedPreferences("TOMATO_CLOCK", 0)

        val config = ValmeToConfig().apply {
            val defaultTasks = PremiumConfigHelper.newDefaultCache().apply {
                add(TodoItem().apply {
                    name = "学习片刻"
                    time = "25"
                    restTime = "10"
                })
                add(TodoItem().apply {
                    name = "专注创作"
                    time = "30"
                    restTime = "5"
                })
            }
            // This runs after both items are added, so the snapshot includes the two defaults.
            this.todoList = defaultTasks.snapshot()
        }
    }
}
