/*
 * Gives the anniversary widget a snapshot of its next event. Non-members get the result of an
 * empty record list. Members get their saved memorial-day records, with the widget's selected
 * record passed in as the preferred key.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

import android.content.Context
import cn.lanrofen.databinding.model.MemorialDayData
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.IOManager
import java.util.TimeZone

object AnniversaryDataLoader {
    fun load(context: Context, preferredId: Int = 0, now: Long = System.currentTimeMillis()): AnniversaryWidgetSnapshot {
        if (!WidgetUpdater.isMember()) {
            return AnniversaryWidgetHelper.findNextEvent(emptyList(), now, TimeZone.getDefault(), null)
        }
        // If reading the saved data throws, an empty list is used, so the loader still returns a
        // snapshot.
        val oldData = runCatching { IOManager.readData() }.getOrElse { emptyList<MemorialDayData>() }

        val selectedRecord = AnniversaryWidgetHelper.findSelectedRecord(preferredId, context, oldData)
        return AnniversaryWidgetHelper.findNextEvent(
            oldData,
            now,
            TimeZone.getDefault(),
            selectedRecord?.let { AnniversaryWidgetHelper.getPrimaryKey(it) }
        )
    }
}
