/*
 * Cancels leftover checklist reminder alarms and notifications, then records a flag so later calls
 * return early.
 */
package com.Belnofen.WoodenLetter

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import notification.NotificationHelper

suspend fun retireChecklistReminders(main: MainActivity) { val appContext = main.applicationContext; val preferences = appContext.getSharedPreferences("checklist_reminder_state", Context.MODE_PRIVATE); if (preferences.getBoolean("retired_daily_v1", false)) return; runCatching { val alarmManager = appContext.getSystemService("alarm") as AlarmManager; (preferences.getStringSet("ids", emptySet()) ?: emptySet()).toList().forEach { id -> listOf("fire", "complete", "snooze").forEach { action -> val intent = Intent().setClassName(appContext.packageName, "com.Belnofen.WoodenLetter.program.dailyutils.checklist.ChecklistReminder").setAction(action).setData(Uri.Builder().scheme("woodbox-checklist").authority(action).appendPath(id).build()); PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE)?.let { pendingIntent -> alarmManager.cancel(pendingIntent); pendingIntent.cancel() } }; NotificationHelper(appContext).notificationManager.cancel(id, 1) }; preferences.edit().putBoolean("retired_daily_v1", true).apply() } }
