/*
 * Routes note-widget broadcasts to background work. onReceive copies the intent's fields into a
 * closure and queues it with NoteWidgetUpdater2.executeOnBackground. When that closure runs,
 * update dispatches on the action: it edits widget-to-note mappings in NoteWidgetStore, refreshes
 * through NoteWidgetUpdater2, or cancels pending work. The PendingResult is finished on each path
 * shown: when the pin action is refused, when queuing throws, or in updateSafely's finally block.
 */
package com.Belnofen.WoodenLetter.app.widget.note

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBindingHelper
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater

/**
 * 对外门面：负责接收广播并把后台工作提交到 [NoteWidgetUpdater2]。
 *
 * 职责集中在两件事：
 * - [onReceive]：把 intent 的关键字段读出来闭包进任务，提交后台执行；
 * - [update]  ：根据广播动作分派（初始化/刷新/迁移/补钉/清理等），异常兜底，必结束 PendingResult。
 */
object NoteWidgetUpdater {
    private const val LOG_TAG = "NoteWidget"
    // MIUI ROM 的非标准 action。
    private const val MIUI_APPWIDGET_UPDATE_ACTION = "miui.appwidget.action.APPWIDGET_UPDATE"
    /**
     * Matched as a plain string among the actions that only trigger a refresh.
     */
    private const val USER_UNLOCKED_ACTION = "android.intent.action.USER_UNLOCKED"

    /**
     * 同步处理广播动作并分派给 [NoteWidgetUpdater2]。
     * 过程中若抛异常，只记日志不向上冒泡；结束时总会 finish PendingResult。
     */
    fun update(
        context: Context,
        action: String?,
        ids: IntArray?,
        oldIds: IntArray?,
        appWidgetId: Int,
        noteId: String?,
        pendingResult: BroadcastReceiver.PendingResult
    ) = updateSafely(context, action, ids, oldIds, appWidgetId, noteId, pendingResult)

    /**
     * PINNED 动作只在 allowProtectedAction 为 true 时处理；其余动作读出参数后提交到后台执行。
     */
    fun onReceive(
        context: Context,
        intent: Intent,
        pendingResult: BroadcastReceiver.PendingResult,
        allowProtectedAction: Boolean
    ) {
        // A refused pin action still finishes the result, so the broadcast is not left open.
        if (intent.action == "com.Belnofen.WoodenLetter.action.NOTE_WIDGET_PINNED" && !allowProtectedAction) {
            pendingResult.finish()
            return
        }
        // The application context is captured because the queued task may run after onReceive has
        // returned.
        val appContext = context.applicationContext
        val action = intent.action
        // Extras are read now so the task does not hold the Intent. Absent arrays stay null.
        val oldIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS)
        val ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        // A missing id becomes INVALID_APPWIDGET_ID, which the pinned branch passes to hasWidgetId
        // and the deleted branch passes to the store.
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // Only the pinned branch uses this note id.
        val noteId = intent.getStringExtra("id")
        val task = {
            update(appContext, action, ids, oldIds, appWidgetId, noteId, pendingResult)
        }
        try {
            NoteWidgetUpdater2.executeOnBackground(appContext, task)
        } catch (e: Exception) {
            // Queuing failed, so the task will never run and its finally block cannot finish the
            // result; it is finished here instead.
            Log.e(LOG_TAG, "Note widget update was not queued", e)
            pendingResult.finish()
        }
    }

    /**
     * 分发分支：
     * - pinned：是会员、widget 存在且 noteId 非空白时写入映射，然后刷新；
     * - restored：用 [NoteWidgetStore.syncWidgetIds] 迁移映射后刷新；
     * - deleted：删除映射并忘记该 widgetId，不触发刷新；
     * - disabled：仅 `hasWidgets==false` 时取消待执行的更新；
     * - update：ids 为空数组时跳过；
     * - 其他已知动作：直接刷新。
     */
    private fun updateSafely(
        context: Context,
        action: String?,
        ids: IntArray?,
        oldIds: IntArray?,
        appWidgetId: Int,
        noteId: String?,
        pendingResult: BroadcastReceiver.PendingResult
    ) {
        try {
            when (action) {
                "com.Belnofen.WoodenLetter.action.NOTE_WIDGET_PINNED" -> {
                    // All checks must pass to write the mapping. A non-member, an unknown widget,
                    // or a null or blank note id skips the write, but the refresh below still
                    // runs.
                    if (WidgetUpdater.isMember() && WidgetBindingHelper.hasWidgetId(
                            context,
                            NoteWidget4x2::class.java,
                            appWidgetId
                        ) && noteId != null && !noteId.isBlank()
                    ) {
                        NoteWidgetStore.setNote(context, appWidgetId, noteId)
                    }
                    NoteWidgetUpdater2.initAndUpdate(context)
                }

                AppWidgetManager.ACTION_APPWIDGET_ENABLED -> NoteWidgetUpdater2.initAndUpdate(context)

                MIUI_APPWIDGET_UPDATE_ACTION -> NoteWidgetUpdater2.initAndUpdate(context)

                AppWidgetManager.ACTION_APPWIDGET_UPDATE,
                AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED -> {
                    // Only an explicitly empty id array is skipped; null ids still refresh.
                    // OPTIONS_CHANGED is never skipped. The early return still reaches the finally
                    // block.
                    if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE && ids != null && ids.isEmpty()) return
                    NoteWidgetUpdater2.initAndUpdate(context)
                }

                AppWidgetManager.ACTION_APPWIDGET_DELETED -> {
                    // Deletion cleans up state but does not refresh the remaining widgets.
                    NoteWidgetStore.removeNote(context, appWidgetId)
                    NoteWidgetUpdater2.forgetWidgetId(appWidgetId)
                }

                AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {
                    // Pending updates are cancelled only when hasWidgets reports no widgets left.
                    if (!NoteWidgetUpdater2.hasWidgets(context)) NoteWidgetUpdater2.cancelPendingUpdate(context)
                }

                AppWidgetManager.ACTION_APPWIDGET_RESTORED -> {
                    // Both arrays are passed as received and may be null.
                    NoteWidgetStore.syncWidgetIds(context, oldIds, ids)
                    NoteWidgetUpdater2.initAndUpdate(context)
                }

                "com.Belnofen.WoodenLetter.action.NOTE_WIDGET_REFRESH",
                Intent.ACTION_MY_PACKAGE_REPLACED,
                Intent.ACTION_BOOT_COMPLETED,
                Intent.ACTION_LOCALE_CHANGED,
                USER_UNLOCKED_ACTION -> NoteWidgetUpdater2.initAndUpdate(context)

                else -> Unit
            }
        } catch (e: Exception) {
            // The exception is logged and swallowed, so the receiver is not crashed and finally
            // still runs.
            Log.e(LOG_TAG, "Note widget update failed", e)
        } finally {
            // Runs on every path through the when block, including the early return.
            pendingResult.finish()
        }
    }
}
