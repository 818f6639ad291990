package com.Belnofen.WoodenLetter.routers

import com.Belnofen.WoodenLetter.BaseActivity

/** Opens a tool once the permission it asked for has been granted. */
class PermissionRouter(val activity: BaseActivity) {
    private val router = ToolRouter(activity)

    /** Opens the tool whose title string id is [toolId]; null does nothing. */
    fun proceed(toolId: Int?) {
        if (toolId != null) router.openTool(toolId)
    }

    fun navigate(toolId: Int?) = proceed(toolId)
}
