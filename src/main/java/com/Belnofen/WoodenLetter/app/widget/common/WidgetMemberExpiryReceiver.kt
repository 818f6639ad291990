/*
 * Redraws every widget through WidgetUpdater whenever this receiver gets any broadcast, whatever
 * its action.
 */
package com.Belnofen.WoodenLetter.app.widget.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WidgetMemberExpiryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WidgetUpdater.updateAllWidgets(context.applicationContext)
    }
}
