/*
 * Builds the verse widget's RemoteViews from the stored colour, size and background preferences,
 * and fills in its text from the cache, from a given string, or from a network fetch.
 * refreshWidgets walks the stored widget ids and calls updateWidget for each one. Every path that
 * shows text goes through setWidgetText, which pushes the views and writes the text into
 * VerseAppWidget.verseTexts, the cache that later calls read.
 */
package com.Belnofen.WoodenLetter.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.widget.RemoteViews
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.services.CoroutineStates
import preference.AppPreferences.getDefaultPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.theme.PreferenceStore

/**
 * 刷新所有 widget
 */
fun refreshWidgets(hasWallpaperChanged: Boolean) {
    val sp = PreferenceStore.getInstance()
    val widgetIds = sp.getStringList("verse_appwidget_id_key", arrayListOf())

    for (idStr in widgetIds) {
        val context = WoodApplication.appContext
        val manager = AppWidgetManager.getInstance(WoodApplication.appContext)
        val id = idStr.toInt()
        // Cached text is reused only when hasWallpaperChanged is true. Otherwise null makes
        // updateWidget fetch a new verse; for example, id 7 with cached text passes that text when
        // true and null when false.
        val text = if (hasWallpaperChanged && VerseAppWidget.verseTexts.containsKey(id)) {
            VerseAppWidget.verseTexts[id]
        } else {
            null
        }
        updateWidget(context, manager, id, text)
    }
}

/**
 * 更新单个小组件，text 可为 null 表示联网获取
 */
fun updateWidget(
    context: Context,
    manager: AppWidgetManager,
    widgetId: Int,
    text: String? = null
) {
    val layout = R.layout.appwidget_verse1x1
    val views = RemoteViews(context.packageName, layout).apply {
        setTextColor(
            R.id.desc, getDefaultPrefs().getInt(
                "verse_widget_color",
                Color.WHITE
            )
        )
        setTextViewTextSize(
            R.id.desc, TypedValue.COMPLEX_UNIT_SP,
            getDefaultPrefs().getInt("verse_widget_size", 15).toFloat()
        )

        // With the background enabled, the transparent drawable is tinted with the chosen colour
        // through setColorFilter; otherwise the image bitmap is cleared.
        if (getDefaultPrefs().getBoolean("verse_widget_bg_enable", false)) {
            setInt(
                R.id.image, "setColorFilter", getDefaultPrefs().getInt(
                    "verse_widget_bg_color",
                    Color.WHITE
                )
            )
            setImageViewResource(R.id.image, R.drawable.transparent)
        } else {
            setImageViewBitmap(R.id.image, null)
        }

        val intent = Intent(context, VerseAppWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        }

        // Using widgetId as the request code keeps each widget's tap broadcast distinct, and
        // FLAG_UPDATE_CURRENT refreshes its extras.
        setOnClickPendingIntent(
            R.id.layout,
            PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    // 分支逻辑：根据 text 是否提供，决定是使用本地文本还是请求网络
    if (text == "__verse_local") {
        // The "__verse_local" marker shows the cached text; with no cache entry the widget is left
        // unchanged.
        if (VerseAppWidget.verseTexts.containsKey(widgetId)) {
            setWidgetText(manager, widgetId, views, VerseAppWidget.verseTexts[widgetId].toString())
        } else {
            return
        }
    } else if (text.isNullOrBlank()) {
        // A null or blank text starts a fetch on the main dispatcher; on failure nothing is
        // updated.
        GlobalScope.launch(Dispatchers.Main) {
            val result = CoroutineStates.fetchVerse()
            result.onSuccess { verse ->
                setWidgetText(manager, widgetId, views, verse.data.verse)
            }
        }
    } else {
        setWidgetText(manager, widgetId, views, text)
    }
}

/**
 * 统一设置文本到 widget
 */
private fun setWidgetText(manager: AppWidgetManager, widgetId: Int, views: RemoteViews, text: String) {
    if (text == "__verse_local") return  // 不需要重新加载

    views.setTextViewText(R.id.desc, text)
    manager.updateAppWidget(widgetId, views)

    // 记录到缓存
    VerseAppWidget.verseTexts[widgetId] = text
}
