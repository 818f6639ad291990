/*
 * Routes clicks from many screens through one listener. Each ClickDispatcher holds an action code,
 * a target object and an integer argument, and onClick hands them to a single dispatch function.
 * That function casts the target to the type the action expects and uses the argument as a digit,
 * mode, index or page number. The target must match its action or the cast throws
 * ClassCastException. Codes with no branch of their own, such as 2, 3, 4, 8 and 14, go to the else
 * branch, which expects a LocationToolFragment.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.media.SoundPool
import android.media.ToneGenerator
import android.os.SystemClock
import android.view.View
import android.widget.Toast

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxActivity
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result_Combination
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortGageCalculatorActivity
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.ColorHelperFragment
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.CaliperActivity
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteGridActivity
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.GameState
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleBoard
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.SlidingPuzzleActivity
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.NumberPadView
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.IndicatorAdapter
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintViewModel
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionActivity
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractMode
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchByImageActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ImageSpliceActivity
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.mortgage.listener.TabTitleAdapter
import location.LocationToolFragment

/**
 * 多处共用的点击监听：action 选择分支，target 为目标对象，argument 为传入的下标或数值。
 */
class ClickDispatcher(
    val argument: Int,
    val action: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) = ClickDispatcherInvoke(this, view)
}

private fun ClickDispatcherInvoke(caller: ClickDispatcher, view: View) {
    val action = caller.action
    val data = caller.argument

    when (action) {
        0 -> {
            val out = caller.target as WeightEntryView
            // Turns a digit argument into its character: argument 7 gives '0'.code + 7 = 55, which
            // is '7'. Values outside 0..9 give characters that are not digits.
            out.appendChar(('0'.code + data.toInt()).toChar())
        }
        1 -> {
            val out = caller.target as IncomeTaxActivity
            // The mode is stored in the form data before renderPage runs, so the redraw sees the
            // new mode.
            out.formData.putValue("mode", data)
            out.renderPage()
        }
        5 -> {
            val activity = caller.target as SchulteGridActivity
            val viewModel = activity.viewModel
            val settings = viewModel.settingsFlow
            val errorCount = viewModel.errorCountFlow
            val players = viewModel.feedbackPlayer

            // Taps count only in the TRAINING state and only while checkTimeLimit returns true;
            // otherwise the click does nothing.
            if (viewModel.gameStateFlow.value == GameState.TRAINING) {
                if (viewModel.checkTimeLimit()) {
                    val currentValues = viewModel.tileValuesFlow.value
                    val currentError = errorCount.value
                    // errorCount serves here as the index of the next expected tile value. With 25
                    // values, index 25 fails this check and the tap is ignored.
                    if (currentError < currentValues.size) {
                        val expected = currentValues[currentError]
                        val clickedNumber = data.toInt()
                        val now = viewModel.clock()

                        if (clickedNumber == expected) {
                            val stats = settings.value
                            if (stats.enableSound) {
                                try {
                                    // A nonzero OooO00o selects the SoundPool path and plays that
                                    // id once; zero falls back to a short ToneGenerator tone.
                                    // Playback exceptions are caught so they do not stop the tap
                                    // handling.
                                    if (players.OooO00o != 0) {
                                        (players.OooO0o0 as SoundPool?)?.play(players.OooO00o, 1f, 1f, 1, 0, 1f)
                                    } else {
                                        (players.OooO0OO as ToneGenerator?)?.startTone(24, 80)
                                    }
                                } catch (e: Exception) {}
                            }
                            players.OooOOOo(stats.enableVibration, false)

                            // The first correct tap only sets the start time. Each later one
                            // records the gap since the previous correct tap: taps at 1000 and
                            // 1600 ms add 600.
                            if (viewModel.sessionStartMillis > 0) {
                                viewModel.reactionTimes.add(now - viewModel.sessionStartMillis)
                            }
                            viewModel.sessionStartMillis = now
                            viewModel.tapLogFlow.value = viewModel.tapLogFlow.value + clickedNumber
                            viewModel.wrongTapCountFlow.value = viewModel.wrongTapCountFlow.value + 1
                            // With 25 values, the tap that moves the index to 25 ends the session
                            // by calling finishSession(true).
                            val next = currentError + 1
                            errorCount.value = next
                            if (next >= currentValues.size) {
                                viewModel.finishSession(true)
                            }
                        } else {
                            // A wrong tap plays a different tone, passes true to OooOOOo and
                            // increments tapCountFlow, but it leaves the index where it was.
                            val stats = settings.value
                            if (stats.enableSound) {
                                try {
                                    (players.OooO0OO as ToneGenerator?)?.startTone(21, 150)
                                } catch (e: Exception) {}
                            }
                            players.OooOOOo(stats.enableVibration, true)
                            viewModel.tapCountFlow.value = viewModel.tapCountFlow.value + 1
                        }
                    }
                }
            }
        }
        6 -> {
            // The cast checks only that the target is a one-argument function; a mismatched
            // parameter type is not caught at this point.
            @Suppress("UNCHECKED_CAST")
            val handler = caller.target as (Int) -> Unit
            handler.invoke(data)
        }
        7 -> {
            val board = caller.target as PuzzleBoard
            // Moves pass on only while the board accepts input. The argument goes through
            // positionOf before onMove is called, and a null onMove is skipped.
            if (board.accepting) board.onMove?.invoke(board.positionOf[data])
        }
        9 -> {
            val pad = caller.target as NumberPadView
            pad.onNumberSelected.invoke(data)
        }
        10 -> {
            val adapter = caller.target as IndicatorAdapter
            // The adapter's owner must be an AppManagerActivity; the argument selects the pager
            // page.
            val activity = adapter.owner as AppManagerActivity
            activity.viewPager.setCurrentItem(data.toInt())
        }
        11 -> {
            val viewModel = caller.target as PrintViewModel
            // Does nothing until the print view model is ready. Otherwise configurePaper keeps the
            // current longPrint value and receives true and the argument, and then the preview is
            // rebuilt.
            if (viewModel.isReady) viewModel.model.run { configurePaper(longPrint, true, data); refreshPreview() }
        }
        12 -> {
            val host = caller.target as AudioExtractionActivity
            // The argument indexes AudioExtractMode.values(), so it must lie within the enum's
            // range or the lookup throws ArrayIndexOutOfBoundsException.
            val target = AudioExtractMode.values()[data.toInt()]
            // Only a change to a different mode clears focus and hides the soft keyboard;
            // selectMode runs in both cases.
            if (target != host.mode) {
                host.currentFocus?.clearFocus()
                WindowInsetsControllerCompat(host.window, host.binding.root)
                    .hide(WindowInsetsCompat.Type.ime())
            }
            host.selectMode(target)
        }
        13 -> {
            val activity = caller.target as GradientActivity
            // Removes the color at the argument index in place; when the list is null, nothing is
            // removed.
            activity.viewModel.colors.value?.removeAt(data.toInt())
            val colorList = activity.viewModel.colors
            // The list was changed in place, so it is assigned back to colors to report the
            // change.
            colorList.value = colorList.value
        }
        15 -> {
            val adapter = caller.target as TabTitleAdapter
            // Actions 15, 16 and 17 share the TabTitleAdapter target and differ only in which
            // activity its listener must be; each sets that activity's pager to the argument
            // index.
            val activity = adapter.listener as Activity_Result
            activity.viewPager.currentItem = data.toInt()
        }
        16 -> {
            val adapter = caller.target as TabTitleAdapter
            val activity = adapter.listener as Activity_Result_Combination
            activity.viewPager.currentItem = data.toInt()
        }
        17 -> {
            val adapter = caller.target as TabTitleAdapter
            val activity = adapter.listener as MortGageCalculatorActivity
            activity.viewPager.currentItem = data.toInt()
        }
        18 -> {
            val activity = caller.target as SearchByImageActivity
            val binding = activity.binding
            binding.viewPager.currentItem = data.toInt()
        }
        else -> {
            // Any action code without its own branch lands here and switches the fragment's pager
            // to the argument index.
            val fragment = caller.target as LocationToolFragment
            fragment.mViewPager.setCurrentItem(data.toInt())
        }
    }
}
