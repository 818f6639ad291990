package com.Belnofen.WoodenLetter.app.favorites

import android.net.LinkAddress
import callbacks.AppEntry
import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidgetManager
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager2
import com.Belnofen.WoodenLetter.app.widget.common.Resolver
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetUpdater
import com.Belnofen.WoodenLetter.daily.DailyItem
import com.Belnofen.WoodenLetter.daily.HabitDay
import com.Belnofen.WoodenLetter.daily.NoteSkinDescriptor
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.DeviceInfoCollector
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.AnnualMonth
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingFormatter
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionFragment
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionsHelper
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.FvHomeActivity
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.Formula
import com.Belnofen.WoodenLetter.program.dailyutils.mbti.MbtiTestActivity
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteTrendPoint
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.NumberPadView
import java.net.InetAddress
import java.util.Locale
import okhttp3.Request.Builder as o000OOo_2
import results.UnitResult
import state.RetryState
import app.text.StringUtils

/**
 * Single-argument function whose behaviour is selected by [index]; any index
 * without its own branch trims the argument as a string.
 */
class ObjectFormatter(@JvmField val index: Int) : AppEntry {

    override fun invoke(obj: Any?): Any? {
        return when (index) {
            0 -> FavoritesSync.buildFavoritesPostA(obj as o000OOo_2)
            1 -> FavoritesSync.buildFavoritesPostB(obj as o000OOo_2)
            2 -> AnniversaryWidgetManager.onDataChanged(obj as String)
            3 -> BookkeepingWidgetManager2.onLedgerChanged(obj as String)
            4 -> BookkeepingWidgetManager.onLedgerPathChanged(obj as String)
            5 -> Resolver.resolve(obj as Int)
            6 -> WeightWidgetUpdater.onDatabaseChanged(obj as String)
            7 -> {
                val day = obj as HabitDay
                day.done
            }
            8 -> !listOf("", "textHash", "sizes", "typingSp").contains(obj as String)
            9 -> {
                obj as NoteSkinDescriptor
                UnitResult.INSTANCE
            }
            10 -> String.format("", (obj as Byte).toInt() and 0xff)
            11 -> {
                val item = obj as DailyItem
                item.completed != null
            }
            12 -> {
                obj as UnitResult
                UnitResult.INSTANCE
            }
            13 -> (obj as Int) != 0
            14 -> {
                val month = obj as AnnualMonth
                month.month.toString() + "" + BookkeepingFormatter.formatAmount(month.expenseCent) + "" +
                    BookkeepingFormatter.formatAmount(month.incomeCent)
            }
            15 -> DecisionFragment.pickRandomIndex(obj as Int)
            16 -> DecisionsHelper.storeDecisionList(obj as String)
            17 -> FvHomeActivity.describeFormula(obj as Formula)
            18 -> MbtiTestActivity.toBulletTextForShare(obj as String)
            19 -> MbtiTestActivity.toBulletTextForReportAlt(obj as String)
            20 -> MbtiTestActivity.toBulletTextForReport(obj as String)
            21 -> {
                val point = obj as SchulteTrendPoint
                val builder = StringBuilder().append(point.label).append('\uff1a')
                val elapsed = point.elapsedMillis
                val text = if (elapsed != null) {
                    String.format(Locale.getDefault(), "", elapsed.toLong() / 1000.0, point.count)
                } else {
                    ""
                }
                builder.append(text).toString()
            }
            22 -> {
                obj as Int
                NumberPadView.currentValue
                UnitResult.INSTANCE
            }
            23 -> String.format("", (obj as Byte).toInt() and 0xff)
            24 -> DeviceInfoCollector.formatLinkAddress(obj as LinkAddress)
            25 -> DeviceInfoCollector.formatInetAddress(obj as InetAddress)
            26 -> DeviceInfoCollector.formatIntCode(obj as Int)
            27 -> {
                val current = obj as RetryState
                RetryState(
                    current.key, current.title, current.value, current.extra, current.lastResult,
                    current.retryCount + 1
                )
            }
            28 -> {
                // Same state with the last result cleared and the counter reset
                val current = obj as RetryState
                RetryState(current.key, current.title, current.value, current.extra, null, 0)
            }
            else -> StringUtils.trimChars(obj as String, charArrayOf())
        }
    }
}
