/*
 * Reports whether a widget id has a stored background by asking WidgetBackgroundManager with the
 * ANNIVERSARY widget type.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

import android.content.Context
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType

object AnniversaryWidgetHelper2 {

    val widgetType: WidgetType = WidgetType.ANNIVERSARY

    fun hasWidget(context: Context, widgetId: Int): Boolean {
        return WidgetBackgroundManager.hasBackground(context, widgetType, widgetId)
    }
}
