/*
 * Receives the pin-callback broadcast and forwards it to NoteWidgetUpdater under goAsync, with
 * protected actions allowed, unlike the widget provider.
 */
package com.Belnofen.WoodenLetter.app.widget.note

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NoteWidgetPinReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        NoteWidgetUpdater.onReceive(context, intent, pending, allowProtectedAction = true)
    }
}
