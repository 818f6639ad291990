/*
 * Acts as the note widget provider and hands every broadcast to NoteWidgetUpdater under goAsync,
 * with protected actions disallowed.
 */
package com.Belnofen.WoodenLetter.app.widget.note

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

class NoteWidget4x2 : AppWidgetProvider() {
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        NoteWidgetUpdater.onReceive(context, intent, pending, allowProtectedAction = false)
    }
}
