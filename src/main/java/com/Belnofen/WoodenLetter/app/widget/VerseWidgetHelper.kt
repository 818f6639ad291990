/*
 * Builds and updates the RemoteViews for the verse widget. updateWidget applies text color, size
 * and background from the default preferences, and sets a tap-to-refresh broadcast. It then shows
 * a cached or given word, or starts a coroutine that fetches a verse. Each call stores a fresh
 * token in widgetTokens. applyText only writes when that token is still the current one, so a slow
 * fetch cannot overwrite a newer update. Text that is shown successfully is saved into
 * VerseAppWidget.verseTexts.
 */
package com.Belnofen.WoodenLetter.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.widget.RemoteViews
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.model.VerseModel
import com.Belnofen.WoodenLetter.services.CoroutineStates
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import preference.AppPreferences.getDefaultPrefs as defaultPrefs

object VerseWidgetHelper {

    /**
     * Main-thread scope with a SupervisorJob, so one failed fetch does not cancel the other
     * widgets' coroutines.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Maps each widget id to the token of its latest updateWidget call. Tokens are compared by
     * identity, never by value.
     */
    val widgetTokens = ConcurrentHashMap<Int, Any?>()

    /**
     * Returns false for ids of zero or below, for ids bound to another provider, and whenever the
     * AppWidgetManager lookup throws.
     */
    fun isVerseWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): Boolean =
        kotlin.runCatching {
            appWidgetId > 0 &&
                appWidgetManager.getAppWidgetInfo(appWidgetId)?.provider ==
                ComponentName(context, VerseAppWidget::class.java)
        }.getOrDefault(false)

    /**
     * With fromCache true, each widget is redrawn from its saved text. With false, oldWord is null
     * and every widget fetches again.
     */
    fun updateAll(fromCache: Boolean) {
        val context = WoodApplication.appContext
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, VerseAppWidget::class.java)
        )
        for (appWidgetId in appWidgetIds) {
            val oldWord = if (fromCache) VerseAppWidget.verseTexts[appWidgetId] else null
            updateWidget(context, appWidgetManager, appWidgetId, oldWord)
        }
    }

    fun applyText(
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        views: RemoteViews,
        text: String,
        currentToken: Any?,
    ) {
        // This marker string is never shown as text.
        if (text == "__verse_local") return
        // Returns without writing if a newer updateWidget call has replaced the token, or if the
        // id no longer belongs to this provider.
        if (widgetTokens[appWidgetId] !== currentToken ||
            !isVerseWidget(WoodApplication.appContext, appWidgetManager, appWidgetId)
        ) return
        views.setTextViewText(R.id.appwidget_text, text)
        appWidgetManager.updateAppWidget(appWidgetId, views)
        VerseAppWidget.verseTexts[appWidgetId] = text
    }

    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        oldWord: String?,
    ) {
        if (!isVerseWidget(context, appWidgetManager, appWidgetId)) return

        // A new object per call makes every earlier in-flight coroutine for this id stale.
        val currentToken = Any()
        widgetTokens[appWidgetId] = currentToken
        val views = RemoteViews(context.packageName, R.layout.verse_app_widget)
        views.setTextColor(R.id.appwidget_text, defaultPrefs().getInt("verse_widget_color", Color.WHITE))
        views.setTextViewTextSize(R.id.appwidget_text, TypedValue.COMPLEX_UNIT_SP, defaultPrefs().getInt("verse_widget_size", 15).toFloat())
        if (defaultPrefs().getBoolean("verse_widget_bg_enable", false)) {
            views.setInt(R.id.image, "setColorFilter", defaultPrefs().getInt("verse_widget_bg_color", Color.WHITE))
            views.setImageViewResource(R.id.image, R.drawable.rounded_background)
        } else {
            // 清空之前可能已绑定的图片
            views.setImageViewBitmap(R.id.image, null)
        }
        val intent = Intent(context, VerseAppWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // A separate data URI and a separate request code for each id keep the PendingIntents
            // of different widgets apart. Without them, FLAG_UPDATE_CURRENT would make them
            // overwrite each other.
            data = Uri.parse("woodbox://widget/verse/refresh/$appWidgetId")
            setPackage(context.packageName)
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        }
        views.setOnClickPendingIntent(
            R.id.layout,
            PendingIntent.getBroadcast(
                context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // The marker asks for the saved text to be redrawn. This only happens when this id has an
        // entry in verseTexts.
        if (oldWord == "__verse_local" && VerseAppWidget.verseTexts.containsKey(appWidgetId)) {
            applyText(
                appWidgetManager,
                appWidgetId,
                views,
                VerseAppWidget.verseTexts[appWidgetId].toString(),
                currentToken,
            )
            return
        }

        if (oldWord != null && !oldWord.isBlank()) {
            applyText(appWidgetManager, appWidgetId, views, oldWord, currentToken)
            return
        }

        // While the fetch runs, the last real text stays on screen. Blank text and the marker are
        // skipped.
        val previous = VerseAppWidget.verseTexts[appWidgetId]?.takeUnless { it.isBlank() || it == "__verse_local" }
        if (previous != null) views.setTextViewText(R.id.appwidget_text, previous)
        appWidgetManager.updateAppWidget(appWidgetId, views)

        scope.launch {
            val result: VerseModel? = CoroutineStates.fetchVerse().getOrNull()
            val word = result?.data?.verse
            if (word != null && !word.isBlank()) {
                applyText(appWidgetManager, appWidgetId, views, word, currentToken)
            } else if (widgetTokens[appWidgetId] === currentToken && isVerseWidget(context, appWidgetManager, appWidgetId)) {
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

}
