package com.Belnofen.WoodenLetter.routers

import androidx.fragment.app.FragmentActivity
import app.home.tiles.Tool
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.MainActivity

/** Opens a tool of a shell list through ToolRouter, the main screen's own router when it hosts the list. */
object ToolLauncher {
    @JvmStatic
    fun launch(activity: FragmentActivity, tool: Tool) {
        val router = (activity as? MainActivity)?.router ?: ToolRouter(activity as BaseActivity)
        router.openTool(tool.nameRes)
    }
}
