/*
 * Runs one of many small jobs that are posted to Android handlers or views, choosing the job by an
 * integer id and casting the single target object to the type that job needs. Several jobs post
 * this same instance again, after a delay or on the next animation frame, so the same id and
 * target run in a loop until a check in that branch stops it. Jobs 26 and 27 build mortgage
 * repayment tables on the target activity for the equal-payment and equal-principal methods. They
 * regroup the rows under year headings and then send message 1 to the activity's result handler.
 */
package app.dispatch

import android.graphics.Rect
import android.os.SystemClock
import androidx.appcompat.widget.Toolbar
import cn.lanrofen.view.ExpandableTextView
import cn.lanrofen.view.MarqueeTextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AudioPlayerDialog
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result_Combination
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Board
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.VerseClockFragment
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ClassicScreenTimeFragment
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintViewModel
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonBackgroundTask
import com.Belnofen.WoodenLetter.ui.shell.FavoriteDragController
import com.Belnofen.WoodenLetter.util.helper.PreferenceHelper
import com.alipay.sdk.app.PayResultActivity
import gifmaker.ArgonPresenter
import java.util.concurrent.Future as CancellableFuture
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date

/**
 * Runnable that performs one of several posted tasks on [target], chosen by [taskId].
 */
class TaskRunnable(@JvmField val taskId: Int, @JvmField val target: Any?) : Runnable {

    /**
     * This constructor always builds task 20 with the listener as the target. The call and the
     * exception are not kept, and task 20 does nothing when it runs.
     */
    constructor(request: DispatchListener, call: okhttp3.Call, e: IOException) : this(20, request)

    /**
     * Builds the repayment schedules of a combined loan for both repayment methods.
     */
    private fun computeCombinationSchedule() {
        // The loan is held as two parts, hafLoanAmount/hafMonthlyRate and
        // commLoanAmount/commMonthlyRate, that share one term of loanMonths. Each schedule below
        // adds the two parts together period by period.
        val combination = target as Activity_Result_Combination
        val months = combination.loanMonths
        // An aheadMonths of zero means every month gets values. Otherwise only periods
        // 1..aheadMonths are filled, and the later slots of the months+1 arrays stay null.
        var periods = combination.aheadMonths
        if (periods == 0) {
            periods = months
        }
        // The arrays are sized months+1 so that periods can index them from 1. Slot 0 is never
        // written, and the grouping below never reads it.
        val labelSize = months + 1
        combination.annuityLabels = arrayOfNulls(labelSize)
        combination.annuityPrincipals = arrayOfNulls(labelSize)
        combination.annuityInterests = arrayOfNulls(labelSize)
        combination.annuityPayments = arrayOfNulls(labelSize)
        val valueSize = months + 1
        val firstPrincipals = DoubleArray(valueSize)
        val firstInterests = DoubleArray(valueSize)
        val firstPayments = DoubleArray(valueSize)
        val secondPrincipals = DoubleArray(valueSize)
        val secondInterests = DoubleArray(valueSize)
        val secondPayments = DoubleArray(valueSize)
        // The pattern "#,###.0" groups thousands and keeps one decimal place. In a locale with
        // comma grouping, 1066.19 becomes "1,066.2".
        val format: NumberFormat = DecimalFormat("#,###.0")
        for (period in 1..periods) {
            val elapsed = (period - 1).toDouble()
            val n = months.toDouble()
            // Equal payment: the principal in period k is P·r·(1+r)^(k−1)/((1+r)^n−1). Example
            // with P=12000, r=0.01 and n=12: (1.01)^12 ≈ 1.1268, so the period 1 principal is
            // about 120/0.1268 ≈ 946.2. A zero rate makes the denominator zero and the result NaN.
            firstPrincipals[period] = Math.pow(combination.hafMonthlyRate + 1.0, elapsed) *
                    (combination.hafLoanAmount * combination.hafMonthlyRate) /
                    (Math.pow(combination.hafMonthlyRate + 1.0, n) - 1.0)
            // The interest in period k is P·r·((1+r)^n−(1+r)^(k−1))/((1+r)^n−1). For k=1 this
            // reduces to P·r, which is 120 in the example. Principal plus interest equals the
            // fixed payment on the next line.
            firstInterests[period] = (Math.pow(combination.hafMonthlyRate + 1.0, n) -
                    Math.pow(combination.hafMonthlyRate + 1.0, elapsed)) *
                    (combination.hafLoanAmount * combination.hafMonthlyRate) /
                    (Math.pow(combination.hafMonthlyRate + 1.0, n) - 1.0)
            // The payment is the same in every period: P·r·(1+r)^n/((1+r)^n−1), about 1066.2 in
            // the example.
            firstPayments[period] = Math.pow(combination.hafMonthlyRate + 1.0, n) *
                    (combination.hafLoanAmount * combination.hafMonthlyRate) /
                    (Math.pow(combination.hafMonthlyRate + 1.0, n) - 1.0)
            // These are the same three formulas for the comm part, using its own amount and rate
            // over the same n.
            secondPrincipals[period] = Math.pow(combination.commMonthlyRate + 1.0, elapsed) *
                    (combination.commLoanAmount * combination.commMonthlyRate) /
                    (Math.pow(combination.commMonthlyRate + 1.0, n) - 1.0)
            secondInterests[period] = (Math.pow(combination.commMonthlyRate + 1.0, n) -
                    Math.pow(combination.commMonthlyRate + 1.0, elapsed)) *
                    (combination.commLoanAmount * combination.commMonthlyRate) /
                    (Math.pow(combination.commMonthlyRate + 1.0, n) - 1.0)
            secondPayments[period] = Math.pow(combination.commMonthlyRate + 1.0, n) *
                    (combination.commLoanAmount * combination.commMonthlyRate) /
                    (Math.pow(combination.commMonthlyRate + 1.0, n) - 1.0)
            // Each display cell is formatted from the sum of both parts. The per-part double
            // arrays serve only as intermediates.
            combination.annuityLabels!![period] = "${period}期"
            combination.annuityPrincipals!![period] = format.format(firstPrincipals[period] + secondPrincipals[period])
            combination.annuityInterests!![period] = format.format(firstInterests[period] + secondInterests[period])
            combination.annuityPayments!![period] = format.format(firstPayments[period] + secondPayments[period])
            Math.pow(combination.hafMonthlyRate + 1.0, elapsed)
            Math.pow(combination.hafMonthlyRate + 1.0, n)
            Math.pow(combination.hafMonthlyRate + 1.0, n)
            Math.pow(combination.hafMonthlyRate + 1.0, elapsed)
            Math.pow(combination.hafMonthlyRate + 1.0, n)
            Math.pow(combination.hafMonthlyRate + 1.0, n)
            Math.pow(combination.hafMonthlyRate + 1.0, n)
            Math.pow(combination.commMonthlyRate + 1.0, elapsed)
            Math.pow(combination.commMonthlyRate + 1.0, n)
            Math.pow(combination.commMonthlyRate + 1.0, n)
            Math.pow(combination.commMonthlyRate + 1.0, elapsed)
            Math.pow(combination.commMonthlyRate + 1.0, n)
            Math.pow(combination.commMonthlyRate + 1.0, n)
            Math.pow(combination.commMonthlyRate + 1.0, n)
        }
        val monthCount = months.toDouble()
        // The total repaid is the fixed payment times n, and the interest is the total minus the
        // amount. In the example this gives about 12794.3 total and 794.3 interest.
        val firstAnnuityTotal = Math.pow(combination.hafMonthlyRate + 1.0, monthCount) *
                (combination.hafLoanAmount * combination.hafMonthlyRate) /
                (Math.pow(combination.hafMonthlyRate + 1.0, monthCount) - 1.0) * monthCount
        val firstAnnuityInterest = firstAnnuityTotal - combination.hafLoanAmount
        combination.firstAnnuityTotal = format.format(firstAnnuityTotal)
        combination.firstAnnuityInterest = format.format(firstAnnuityInterest)
        val secondAnnuityTotal = Math.pow(combination.commMonthlyRate + 1.0, monthCount) *
                (combination.commLoanAmount * combination.commMonthlyRate) /
                (Math.pow(combination.commMonthlyRate + 1.0, monthCount) - 1.0) * monthCount
        val secondAnnuityInterest = secondAnnuityTotal - combination.commLoanAmount
        combination.secondAnnuityTotal = format.format(secondAnnuityTotal)
        combination.secondAnnuityInterest = format.format(secondAnnuityInterest)
        // The combined totals add the unformatted doubles, so each shown figure is rounded only
        // once.
        combination.annuityTotal = format.format(firstAnnuityTotal + secondAnnuityTotal)
        combination.annuityInterestTotal = format.format(firstAnnuityInterest + secondAnnuityInterest)

        // Regroups the per-period arrays into display rows. Each calendar year starts with a
        // heading row that has empty value cells, followed by one row per month labelled with the
        // month of the year and the period. The four arrays are then replaced with these lists.
        val labelList = ArrayList<String?>()
        val principalList = ArrayList<String?>()
        val interestList = ArrayList<String?>()
        val paymentList = ArrayList<String?>()
        val startMonth = combination.firstMonth
        // Counts the months left in the first calendar year, including the start month. A start
        // month of 1 gives 12 (whole years); a start month of 10 gives 3.
        val firstYearMonths = 13 - startMonth
        // Whole years by integer division, so 24 months gives 2.
        var yearCount = combination.loanMonths / 12
        if (firstYearMonths != 12) {
            // The loan starts mid-year, so one more year heading is needed
            yearCount++
            val years = arrayOfNulls<String>(yearCount)
            for (year in 0 until yearCount) {
                years[year] = "${combination.firstYear + year}年"
            }
            // Rows equal every period plus one heading per year. For a start month of 10 and 24
            // months: 3 headings and 27 rows.
            val rowCount = combination.loanMonths + yearCount
            // The value 14 − startMonth is both the next period to place (firstYearMonths + 1) and
            // the number of rows already emitted (the heading plus the first-year months). That is
            // why remainingRows subtracts it. In the example it is 4, which leaves 23 rows.
            var index = 14 - startMonth
            val remainingRows = rowCount - index
            labelList.add(years[0])
            principalList.add("")
            interestList.add("")
            paymentList.add("")
            var month = 0
            // The month counter is incremented before indexing, so the first-year rows use periods
            // 1..firstYearMonths while monthOfYear runs from firstMonth up to 12.
            while (month < firstYearMonths) {
                val monthOfYear = combination.firstMonth + month
                val labels = combination.annuityLabels
                month++
                labelList.add("${monthOfYear}月," + labels!![month])
                principalList.add(combination.annuityPrincipals!![month])
                interestList.add(combination.annuityInterests!![month])
                paymentList.add(combination.annuityPayments!![month])
            }
            var yearIndex = 1
            // Here row % 13 restarts each calendar year: 0 inserts the next year heading, and
            // 1..12 are the months. In the example, rows 0..22 give a heading, months 1..12
            // (periods 4..15), a heading, and months 1..9 (periods 16..24).
            for (row in 0 until remainingRows) {
                val monthOfYear = row % 13
                if (monthOfYear == 0) {
                    labelList.add(years[yearIndex])
                    principalList.add("")
                    interestList.add("")
                    paymentList.add("")
                    yearIndex++
                } else {
                    labelList.add("${monthOfYear}月," + combination.annuityLabels!![index])
                    principalList.add(combination.annuityPrincipals!![index])
                    interestList.add(combination.annuityInterests!![index])
                    paymentList.add(combination.annuityPayments!![index])
                    index++
                }
            }
        } else {
            // A loan starting in month 1 gets no extra heading. With 24 months, rows 0..25 are
            // laid out with headings at rows 0 and 13.
            val years = arrayOfNulls<String>(yearCount)
            for (year in 0 until yearCount) {
                years[year] = "${combination.firstYear + year}年"
            }
            val rowCount = combination.loanMonths + yearCount
            var yearIndex = 0
            var index = 1
            for (row in 0 until rowCount) {
                val monthOfYear = row % 13
                if (monthOfYear == 0) {
                    labelList.add(years[yearIndex])
                    principalList.add("")
                    interestList.add("")
                    paymentList.add("")
                    yearIndex++
                } else {
                    labelList.add("${monthOfYear}月," + combination.annuityLabels!![index])
                    principalList.add(combination.annuityPrincipals!![index])
                    interestList.add(combination.annuityInterests!![index])
                    paymentList.add(combination.annuityPayments!![index])
                    index++
                }
            }
        }
        // From here on the arrays hold display rows, not periods, so an index no longer equals a
        // period number.
        combination.annuityLabels = labelList.toTypedArray()
        combination.annuityPrincipals = principalList.toTypedArray()
        combination.annuityInterests = interestList.toTypedArray()
        combination.annuityPayments = paymentList.toTypedArray()

        // This is the equal-principal schedule, built the same way. aheadMonths of zero again
        // means every month.
        val linearMonths = combination.loanMonths
        var linearPeriods = combination.aheadMonths
        if (linearPeriods == 0) {
            linearPeriods = linearMonths
        }
        val linearLabelSize = linearMonths + 1
        combination.linearLabels = arrayOfNulls(linearLabelSize)
        combination.linearPrincipals = arrayOfNulls(linearLabelSize)
        combination.linearInterests = arrayOfNulls(linearLabelSize)
        combination.linearPayments = arrayOfNulls(linearLabelSize)
        val linearValueSize = linearMonths + 1
        val firstLinearPrincipals = DoubleArray(linearValueSize)
        val firstLinearInterests = DoubleArray(linearValueSize)
        val firstLinearPayments = DoubleArray(linearValueSize)
        val secondLinearPrincipals = DoubleArray(linearValueSize)
        val secondLinearInterests = DoubleArray(linearValueSize)
        val secondLinearPayments = DoubleArray(linearValueSize)
        val linearFormat: NumberFormat = DecimalFormat("#,###.0")
        // Tracks the principal repaid so far for each part. Each period's interest is charged on
        // the amount minus this value, read before it is increased.
        var firstRepaid = 0.0
        var secondRepaid = 0.0
        for (period in 1..linearPeriods) {
            val firstAmount = combination.hafLoanAmount
            val linearMonthCount = linearMonths.toDouble()
            // Equal principal: each period repays amount/n, and the interest falls as the balance
            // drops. Example with P=120000, n=12 and r=0.005: principal 10000, interest 600 then
            // 550, payment 10600 then 10550.
            val firstMonthlyPrincipal = firstAmount / linearMonthCount
            firstLinearPrincipals[period] = firstMonthlyPrincipal
            firstLinearInterests[period] = (firstAmount - firstRepaid) * combination.hafMonthlyRate
            firstLinearPayments[period] = firstLinearInterests[period] + firstMonthlyPrincipal
            firstRepaid = firstMonthlyPrincipal + firstRepaid
            val secondAmount = combination.commLoanAmount
            val secondMonthlyPrincipal = secondAmount / linearMonthCount
            secondLinearPrincipals[period] = secondMonthlyPrincipal
            // The comm part follows the same steps with its own amount, rate and running repaid
            // total.
            secondLinearInterests[period] = combination.commMonthlyRate * (secondAmount - secondRepaid)
            secondLinearPayments[period] = secondLinearInterests[period] + secondMonthlyPrincipal
            secondRepaid = secondMonthlyPrincipal + secondRepaid
            combination.linearLabels!![period] = "${period}期"
            combination.linearPrincipals!![period] = linearFormat.format(firstLinearPrincipals[period] + secondLinearPrincipals[period])
            combination.linearInterests!![period] = linearFormat.format(firstLinearInterests[period] + secondLinearInterests[period])
            combination.linearPayments!![period] = linearFormat.format(firstLinearPayments[period] + secondLinearPayments[period])
        }
        val totalMonthCount = linearMonths.toDouble()
        val firstLoan = combination.hafLoanAmount
        val firstRate = combination.hafMonthlyRate
        val firstPrincipalPerMonth = firstLoan / totalMonthCount
        val remainingMonths = (linearMonths - 1).toDouble()
        // The closed form (P·r − r·p·(n−1)/2 + p)·n, with p = P/n, simplifies to P + P·r·(n+1)/2.
        // In the example this is 120000 + 3900 = 123900, with 3900 as interest.
        val firstLinearTotal = (firstLoan * firstRate - firstRate * firstPrincipalPerMonth * remainingMonths / 2.0 +
                firstPrincipalPerMonth) * totalMonthCount
        val firstLinearInterest = firstLinearTotal - firstLoan
        val secondLoan = combination.commLoanAmount
        val secondRate = combination.commMonthlyRate
        val secondPrincipalPerMonth = secondLoan / totalMonthCount
        val secondLinearTotal = (secondLoan * secondRate - secondRate * secondPrincipalPerMonth * remainingMonths / 2.0 +
                secondPrincipalPerMonth) * totalMonthCount
        val secondLinearInterest = secondLinearTotal - secondLoan
        combination.firstLinearTotal = linearFormat.format(firstLinearTotal)
        combination.firstLinearInterest = linearFormat.format(firstLinearInterest)
        combination.secondLinearTotal = linearFormat.format(secondLinearTotal)
        combination.secondLinearInterest = linearFormat.format(secondLinearInterest)
        combination.linearTotal = linearFormat.format(firstLinearTotal + secondLinearTotal)
        combination.linearInterestTotal = linearFormat.format(firstLinearInterest + secondLinearInterest)

        // Groups the equal-principal rows under year headings, using the same layout and index
        // arithmetic as the equal-payment grouping above.
        val linearLabelList = ArrayList<String?>()
        val linearPrincipalList = ArrayList<String?>()
        val linearInterestList = ArrayList<String?>()
        val linearPaymentList = ArrayList<String?>()
        val linearStartMonth = combination.firstMonth
        val linearFirstYearMonths = 13 - linearStartMonth
        var linearYearCount = combination.loanMonths / 12
        // A mid-year start adds one more year heading, as it does in the first grouping.
        if (linearFirstYearMonths != 12) {
            linearYearCount++
            val years = arrayOfNulls<String>(linearYearCount)
            for (year in 0 until linearYearCount) {
                years[year] = "${combination.firstYear + year}年"
            }
            val rowCount = combination.loanMonths + linearYearCount
            // Again, this is the next period to place and also the number of rows already emitted.
            var index = 14 - linearStartMonth
            val remainingRows = rowCount - index
            linearLabelList.add(years[0])
            linearPrincipalList.add("")
            linearInterestList.add("")
            linearPaymentList.add("")
            var month = 0
            while (month < linearFirstYearMonths) {
                val monthOfYear = combination.firstMonth + month
                val labels = combination.linearLabels
                month++
                linearLabelList.add("${monthOfYear}月," + labels!![month])
                linearPrincipalList.add(combination.linearPrincipals!![month])
                linearInterestList.add(combination.linearInterests!![month])
                linearPaymentList.add(combination.linearPayments!![month])
            }
            var yearIndex = 1
            for (row in 0 until remainingRows) {
                val monthOfYear = row % 13
                if (monthOfYear == 0) {
                    linearLabelList.add(years[yearIndex])
                    linearPrincipalList.add("")
                    linearInterestList.add("")
                    linearPaymentList.add("")
                    yearIndex++
                } else {
                    linearLabelList.add("${monthOfYear}月," + combination.linearLabels!![index])
                    linearPrincipalList.add(combination.linearPrincipals!![index])
                    linearInterestList.add(combination.linearInterests!![index])
                    linearPaymentList.add(combination.linearPayments!![index])
                    index++
                }
            }
        } else {
            val years = arrayOfNulls<String>(linearYearCount)
            for (year in 0 until linearYearCount) {
                years[year] = "${combination.firstYear + year}年"
            }
            val rowCount = combination.loanMonths + linearYearCount
            var yearIndex = 0
            var index = 1
            for (row in 0 until rowCount) {
                val monthOfYear = row % 13
                if (monthOfYear == 0) {
                    linearLabelList.add(years[yearIndex])
                    linearPrincipalList.add("")
                    linearInterestList.add("")
                    linearPaymentList.add("")
                    yearIndex++
                } else {
                    linearLabelList.add("${monthOfYear}月," + combination.linearLabels!![index])
                    linearPrincipalList.add(combination.linearPrincipals!![index])
                    linearInterestList.add(combination.linearInterests!![index])
                    linearPaymentList.add(combination.linearPayments!![index])
                    index++
                }
            }
        }
        // These replace the period arrays with display rows, matching the equal-payment arrays.
        combination.linearLabels = linearLabelList.toTypedArray()
        combination.linearPrincipals = linearPrincipalList.toTypedArray()
        combination.linearInterests = linearInterestList.toTypedArray()
        combination.linearPayments = linearPaymentList.toTypedArray()
        // Sent only after every array and total has been set, so whatever handles message 1 sees
        // the regrouped rows.
        combination.resultHandler.sendEmptyMessage(1)
    }

    /**
     * Each branch casts target to its own type, so a target of another type throws
     * ClassCastException. The branches that post this object again (12 to 15, 17 to 19 and 25) run
     * the same id and target repeatedly.
     */
    override fun run() {
        when (taskId) {
            4 -> {
                (target as Toolbar).showOverflowMenu()
            }
            // Cancelling with true lets a task that is already running be interrupted, not just
            // one that has yet to start.
            7 -> {
                (target as CancellableFuture<*>).cancel(true)
            }
            // Update the playback progress while audio is playing
            12 -> {
                // Updates progress every 250 ms. The loop stops once the dialog is released or not
                // prepared, or playback is not running, so progress updates need a new post to
                // start again.
                val dialog = target as AudioPlayerDialog
                if (!dialog.isReleased) {
                    if (dialog.isPrepared) {
                        dialog.updateProgress()
                        // MediaPlayer.isPlaying can throw IllegalStateException in some player
                        // states. Any failure counts as not playing and ends the loop.
                        val playing = runCatching { dialog.mediaPlayer.isPlaying }.getOrDefault(false)
                        if (playing) {
                            dialog.handler.postDelayed(this, 250L)
                        }
                    }
                }
            }
            // Step the board animation and report when it ends
            13 -> {
                // A null callback means no animation is waiting to finish. The loop then ends
                // without drawing.
                val board = target as Game2048Board
                if (board.animationEndCallback != null) {
                    // The token is read before this frame. If it no longer matches at the end
                    // check, the finished callback is dropped rather than run.
                    val token = board.animationToken
                    board.invalidate()
                    val animation = board.moveAnimation
                    // Before endTime, the board is redrawn and the next step is scheduled for the
                    // next animation frame.
                    if (SystemClock.uptimeMillis() < animation.endTime) {
                        board.postOnAnimation(this)
                    } else {
                        val callback = board.animationEndCallback
                        // The callback is cleared before it is invoked, so it runs at most once
                        // and may install a new callback for another animation.
                        board.animationEndCallback = null
                        if (token == board.animationToken && callback != null) {
                            callback.invoke()
                        }
                    }
                }
            }
            // Clock tick every second
            14 -> {
                val screen = target as ClassicScreenTimeFragment
                try {
                    // A null here throws inside the try. The exception is printed and the
                    // one-second loop stops, because posting again is the last step.
                    val timeView = screen.hourTickerView!!
                    val timeFormat = screen.timeFormat!!
                    val text = timeFormat.format(Date())
                    timeView.setText(text)
                    // The second ticker gets the text of secondFormat, or "null" when that format
                    // is null.
                    screen.secondTickerView.setText(screen.secondFormat?.format(Date()).toString())
                    screen.secondFormat?.format(Date())
                    // Posts again with a 1000 ms delay after the work, so each tick lands slightly
                    // more than a second after the previous one.
                    screen.handler!!.postDelayed(this, 1000L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Clock tick every second
            15 -> {
                val screen = target as VerseClockFragment
                try {
                    // The preference no_display_second is read on every tick. A change therefore
                    // applies within about a second, choosing minuteFormat over timeFormat.
                    val minuteView = screen.mMinuteTextView
                    screen.refreshViews()
                    val text = (if (PreferenceHelper.getInstance().preferences
                                    .getBoolean("no_display_second", false)) screen.minuteFormat else screen.timeFormat)
                            .format(Date())
                    minuteView.setText(text)
                    val instance = Calendar.getInstance()
                    // Calendar.HOUR gives 0 for twelve o'clock, which 12-hour mode shows as "12". Single
                    // digits get a leading zero, so 7 shows as "07".
                    var hour = instance.get(if (screen.isTwelveHourStyle()) Calendar.HOUR else Calendar.HOUR_OF_DAY)
                            .let { if (it == 0 && screen.isTwelveHourStyle()) 12 else it }.toString()
                    if (hour.length == 1) {
                        hour = "0$hour"
                    }
                    screen.mHourTimeTextView.setText(hour)
                    // Calendar.AM_PM is 0 for AM and 1 for PM.
                    val amPm = instance.get(Calendar.AM_PM)
                    screen.amPMTextView.setText(if (amPm == 0) "AM" else "PM")
                    // As in the other clock, any exception before this line is printed and stops
                    // the loop.
                    screen.mHandler.postDelayed(this, 1000L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Sudoku timer, saving the game every 15 ticks
            17 -> {
                val activity = target as SudokuActivity
                // Advances the elapsed time first, so the text shown is the new value.
                activity.tickTimer()
                activity.timerTextView?.setText(activity.formatElapsedTime())
                // The && operator short-circuits, so tickCount only advances while in game mode
                // and before the game is over. Every 15th such tick calls autoSave, for example
                // ticks 15 and 30.
                if (activity.mode == "game" && !activity.gameOver && ++activity.tickCount % 15 == 0) {
                    activity.autoSave()
                }
                // Posts again on every run, so the timer continues until its callback is removed
                // from timerHandler.
                activity.timerHandler.postDelayed(this, 1000L)
            }
            18 -> {
                val activity = target as PrintViewModel
                // Refreshes the status every second and stops posting once the activity is
                // finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.getViewModel().refreshStatus()
                    activity.mainHandler.postDelayed(this, 1000L)
                }
            }
            // Scroll while dragging near the top or bottom edge
            19 -> {
                val scroller = target as FavoriteDragController
                // onActiveChanged is used as the int array that getLocationOnScreen fills, where
                // index 1 is the screen y.
                val location = scroller.onActiveChanged
                val hostView = scroller.rootView
                val scrollView = scroller.scrollView
                if (scroller.isDrag() && !scroller.cancelled) {
                    val rect = Rect()
                    // Gets the scroll view's bounds in screen coordinates. If no part of it is
                    // visible, the loop ends.
                    if (scrollView.getGlobalVisibleRect(rect)) {
                        // The edge zone is 72 dp converted to pixels, so a density of 2 gives 144
                        // px.
                        val edge = 72 * hostView.resources.displayMetrics.density
                        val bottomBar = scroller.bottomNav
                        if (bottomBar != null && bottomBar.isShown) {
                            bottomBar.getLocationOnScreen(location)
                            // When the bottom bar is shown, its top y caps the usable bottom, so
                            // the lower zone sits just above the bar.
                            rect.bottom = Math.min(rect.bottom, location[1])
                        }
                        var speed = 0.0F
                        val touchY = scroller.boundY
                        val topLimit = rect.top + edge
                        // Speed is the fraction of the edge zone the finger has entered, clamped
                        // to [-1, 0] at the top and [0, 1] at the bottom. Example at density 2
                        // with rect.top 100 and touchY 172: topLimit is 244 and speed is −(72/144)
                        // = −0.5.
                        if (touchY < topLimit) {
                            speed = -((topLimit - touchY) / edge).coerceIn(0.0F, 1.0F)
                        } else {
                            val bottom = rect.bottom.toFloat()
                            if (touchY > bottom - edge) {
                                speed = ((touchY - bottom + edge) / edge).coerceIn(0.0F, 1.0F)
                            }
                        }
                        // The maximum speed is 12 dp per step; the example gives −0.5×12×2 = −12
                        // px. toInt truncates toward zero, so a speed too small to reach 1 px ends
                        // the loop.
                        val distance = (speed * 12 * hostView.resources.displayMetrics.density).toInt()
                        if (distance != 0 && scrollView.canScrollVertically(if (distance > 0) 1 else -1)) {
                            scrollView.scrollBy(0, distance)
                            // After scrolling, the drop target under the finger is recomputed and
                            // the next step runs in about 16 ms. The loop ends when the finger
                            // leaves both zones, the view cannot scroll further that way, or
                            // dragging stops.
                            scroller.updateDragTarget()
                            hostView.postDelayed(this, 16L)
                        }
                    }
                }
            }
            // Nothing is left to do for this task
            20 -> {
            }
            24 -> {
                val view = target as ExpandableTextView
                // Stores the space below the inner text view, using the heights both views have at
                // the moment this runs.
                view.marginBetweenTextAndBottom = view.height - view.textView.height
            }
            // Marquee step, about 60 frames per second
            25 -> {
                val view = target as MarqueeTextView
                if (!view.idle) {
                    if (view.width != 0) {
                        // The layout is built on the first frame where the width is non-zero.
                        if (view.layout == null) {
                            view.buildLayout()
                        }
                        // One cycle is the text width plus the gap. On wrap, the cycle is
                        // subtracted so any overshoot carries over. Example with speed 100 and
                        // cycle 350: 1.6 px per frame, wrapping after about 219 frames.
                        val cycle = view.textWidth + view.spacing
                        // The factor 0.016 s matches the 16 ms delay between posts, so speed is in
                        // pixels per second.
                        val step = view.speed * 0.016F
                        val newOffset = view.scrollPosition + step
                        view.scrollPosition = newOffset
                        if (newOffset >= cycle) {
                            view.scrollPosition = newOffset - cycle
                            // 101: scroll only once
                            if (view.scrollMode == 101) {
                                view.idle = true
                                view.scrollPosition = 0.0F
                            }
                        }
                    }
                    // Redraws and posts again even while the width is zero. The loop ends only
                    // once idle is set, either by the single-scroll mode or from outside.
                    view.invalidate()
                    view.handler.postDelayed(this, 16L)
                }
            }
            // Repayment schedules of a single loan for both repayment methods
            26 -> {
                // Builds the same two schedules as the combined case, but for one amount and one
                // monthlyRate.
                val result = target as Activity_Result
                val months = result.loanMonths
                // An aheadMonths of zero means every month. Otherwise only the first aheadMonths
                // periods are filled.
                var periods = result.aheadMonths
                if (periods == 0) {
                    periods = months
                }
                val labelSize = months + 1
                result.annuityLabels = arrayOfNulls(labelSize)
                result.annuityPrincipals = arrayOfNulls(labelSize)
                result.annuityInterests = arrayOfNulls(labelSize)
                result.annuityPayments = arrayOfNulls(labelSize)
                val valueSize = months + 1
                // Values are stored as formatted strings as soon as they are computed. The monthly
                // decrease below parses two of them back.
                val principals = arrayOfNulls<String>(valueSize)
                val interests = arrayOfNulls<String>(valueSize)
                val payments = arrayOfNulls<String>(valueSize)
                val format: NumberFormat = DecimalFormat("#,###.0")
                var annuityInterestSum = 0.0
                var annuityPaymentSum = 0.0
                var annuityPrincipalSum = 0.0
                // Uses the same equal-payment formulas as the combined case. For P=12000, r=0.01
                // and n=12, period 1 has principal about 946.2, interest 120 and payment about
                // 1066.2.
                for (period in 1..periods) {
                    val elapsed = (period - 1).toDouble()
                    val n = months.toDouble()
                    principals[period] = format.format(Math.pow(result.monthlyRate + 1.0, elapsed) *
                            (result.loanAmount * result.monthlyRate) / (Math.pow(result.monthlyRate + 1.0, n) - 1.0))
                    interests[period] = format.format((Math.pow(result.monthlyRate + 1.0, n) -
                            Math.pow(result.monthlyRate + 1.0, elapsed)) * (result.loanAmount * result.monthlyRate) /
                            (Math.pow(result.monthlyRate + 1.0, n) - 1.0))
                    payments[period] = format.format(Math.pow(result.monthlyRate + 1.0, n) *
                            (result.loanAmount * result.monthlyRate) / (Math.pow(result.monthlyRate + 1.0, n) - 1.0))
                    result.annuityLabels!![period] = "${period}期"
                    result.annuityPrincipals!![period] = principals[period]
                    result.annuityInterests!![period] = interests[period]
                    result.annuityPayments!![period] = payments[period]
                    annuityPrincipalSum = Math.pow(result.monthlyRate + 1.0, elapsed) * (result.loanAmount * result.monthlyRate) /
                            (Math.pow(result.monthlyRate + 1.0, n) - 1.0) + annuityPrincipalSum
                    annuityInterestSum += (Math.pow(result.monthlyRate + 1.0, n) - Math.pow(result.monthlyRate + 1.0, elapsed)) *
                            (result.loanAmount * result.monthlyRate) / (Math.pow(result.monthlyRate + 1.0, n) - 1.0)
                    annuityPaymentSum = Math.pow(result.monthlyRate + 1.0, n) * (result.loanAmount * result.monthlyRate) /
                            (Math.pow(result.monthlyRate + 1.0, n) - 1.0) + annuityPaymentSum
                }
                // The fixed payment is computed once for the totals: the total is the payment
                // times n, and the interest is the total minus the loan.
                val monthCount = months.toDouble()
                val monthlyPayment = Math.pow(result.monthlyRate + 1.0, monthCount) * (result.loanAmount * result.monthlyRate) /
                        (Math.pow(result.monthlyRate + 1.0, monthCount) - 1.0)
                val totalPayment = monthCount * monthlyPayment
                // result.totalInterest is assigned again from the equal-principal total further
                // down.
                result.totalInterest = totalPayment - result.loanAmount
                result.annuityTotal = format.format(totalPayment)
                result.annuityInterestTotal = format.format(result.totalInterest)
                result.annuityMonthlyPayment = format.format(monthlyPayment)
                format.format(annuityInterestSum)
                format.format(result.loanAmount - annuityPrincipalSum)
                format.format(annuityPaymentSum)

                // This grouping follows the same row layout as in the combined method: a heading
                // per calendar year, then month rows.
                val labelList = ArrayList<String?>()
                val principalList = ArrayList<String?>()
                val interestList = ArrayList<String?>()
                val paymentList = ArrayList<String?>()
                val startMonth = result.firstMonth
                val firstYearMonths = 13 - startMonth
                var yearCount = result.loanMonths / 12
                if (firstYearMonths != 12) {
                    // The loan starts mid-year, so one more year heading is needed
                    yearCount++
                    val years = arrayOfNulls<String>(yearCount)
                    for (year in 0 until yearCount) {
                        years[year] = "${result.firstYear + year}年"
                    }
                    val rowCount = result.loanMonths + yearCount
                    var index = 14 - startMonth
                    val remainingRows = rowCount - index
                    labelList.add(years[0])
                    principalList.add("")
                    interestList.add("")
                    paymentList.add("")
                    var month = 0
                    while (month < firstYearMonths) {
                        val monthOfYear = result.firstMonth + month
                        val labels = result.annuityLabels
                        month++
                        labelList.add("${monthOfYear}月," + labels!![month])
                        principalList.add(result.annuityPrincipals!![month])
                        interestList.add(result.annuityInterests!![month])
                        paymentList.add(result.annuityPayments!![month])
                    }
                    var yearIndex = 1
                    for (row in 0 until remainingRows) {
                        val monthOfYear = row % 13
                        if (monthOfYear == 0) {
                            labelList.add(years[yearIndex])
                            principalList.add("")
                            interestList.add("")
                            paymentList.add("")
                            yearIndex++
                        } else {
                            labelList.add("${monthOfYear}月," + result.annuityLabels!![index])
                            principalList.add(result.annuityPrincipals!![index])
                            interestList.add(result.annuityInterests!![index])
                            paymentList.add(result.annuityPayments!![index])
                            index++
                        }
                    }
                } else {
                    val years = arrayOfNulls<String>(yearCount)
                    for (year in 0 until yearCount) {
                        years[year] = "${result.firstYear + year}年"
                    }
                    val rowCount = result.loanMonths + yearCount
                    var yearIndex = 0
                    var index = 1
                    for (row in 0 until rowCount) {
                        val monthOfYear = row % 13
                        if (monthOfYear == 0) {
                            labelList.add(years[yearIndex])
                            principalList.add("")
                            interestList.add("")
                            paymentList.add("")
                            yearIndex++
                        } else {
                            labelList.add("${monthOfYear}月," + result.annuityLabels!![index])
                            principalList.add(result.annuityPrincipals!![index])
                            interestList.add(result.annuityInterests!![index])
                            paymentList.add(result.annuityPayments!![index])
                            index++
                        }
                    }
                }
                result.annuityLabels = labelList.toTypedArray()
                result.annuityPrincipals = principalList.toTypedArray()
                result.annuityInterests = interestList.toTypedArray()
                result.annuityPayments = paymentList.toTypedArray()

                // This is the equal-principal schedule for the single loan. aheadMonths of zero
                // again means every month.
                val linearMonths = result.loanMonths
                var linearPeriods = result.aheadMonths
                if (linearPeriods == 0) {
                    linearPeriods = linearMonths
                }
                val linearLabelSize = linearMonths + 1
                result.linearLabels = arrayOfNulls(linearLabelSize)
                result.linearPrincipals = arrayOfNulls(linearLabelSize)
                result.linearInterests = arrayOfNulls(linearLabelSize)
                result.linearPayments = arrayOfNulls(linearLabelSize)
                val linearValueSize = linearMonths + 1
                val linearPrincipals = arrayOfNulls<String>(linearValueSize)
                val linearInterests = arrayOfNulls<String>(linearValueSize)
                val linearPayments = arrayOfNulls<String>(linearValueSize)
                val linearFormat: NumberFormat = DecimalFormat("#,###.0")
                var linearInterestSum = 0.0
                var linearPaymentSum = 0.0
                var repaid = 0.0
                var linearPrincipalSum = 0.0
                // Each period repays loanAmount/n, and the interest is charged on the balance
                // before this period's repayment. Example with P=120000, n=12 and r=0.005:
                // payments of 10600, then 10550.
                for (period in 1..linearPeriods) {
                    val linearMonthCount = linearMonths.toDouble()
                    linearPrincipals[period] = linearFormat.format(result.loanAmount / linearMonthCount)
                    val outstanding = result.loanAmount - repaid
                    linearInterests[period] = linearFormat.format(result.monthlyRate * outstanding)
                    val amount = result.loanAmount
                    linearPayments[period] = linearFormat.format(result.monthlyRate * (amount - repaid) + amount / linearMonthCount)
                    val loan = result.loanAmount
                    val principalPerMonth = loan / linearMonthCount
                    repaid = principalPerMonth + repaid
                    linearPrincipalSum = principalPerMonth + linearPrincipalSum
                    val interest = result.monthlyRate * (loan - repaid)
                    linearInterestSum += interest
                    linearPaymentSum = principalPerMonth + linearPaymentSum + interest
                    result.linearLabels!![period] = "${period}期"
                    result.linearPrincipals!![period] = linearPrincipals[period]
                    result.linearInterests!![period] = linearInterests[period]
                    result.linearPayments!![period] = linearPayments[period]
                }
                val totalMonthCount = linearMonths.toDouble()
                val loanAmount = result.loanAmount
                val rate = result.monthlyRate
                val monthlyPrincipal = loanAmount / totalMonthCount
                // This closed form equals P + P·r·(n+1)/2, which gives 123900 in the example.
                val linearTotal = (loanAmount * rate - (linearMonths - 1) * (rate * monthlyPrincipal) / 2.0 + monthlyPrincipal) *
                        totalMonthCount
                result.totalInterest = linearTotal - loanAmount
                result.linearTotal = linearFormat.format(linearTotal)
                result.linearInterestTotal = linearFormat.format(result.totalInterest)
                // The first payment is the largest. The decrease is payment 1 minus payment 2,
                // parsed back after the grouping commas are removed. It equals P/n·r, so 10600 −
                // 10550 = 50 in the example. At least two periods must be filled, or
                // linearPayments[2] is null and !! throws.
                result.linearFirstPayment = linearPayments[1]
                val firstPayment = linearPayments[1]!!.replace(",", "")
                val secondPayment = linearPayments[2]!!.replace(",", "")
                result.linearMonthlyDecrease = linearFormat.format(firstPayment.toDouble() - secondPayment.toDouble())
                linearFormat.format(linearPaymentSum)
                linearFormat.format(linearInterestSum)
                linearFormat.format(result.loanAmount - linearPrincipalSum)

                // Groups the equal-principal rows by calendar year, in the same way as the
                // equal-payment grouping above.
                val linearLabelList = ArrayList<String?>()
                val linearPrincipalList = ArrayList<String?>()
                val linearInterestList = ArrayList<String?>()
                val linearPaymentList = ArrayList<String?>()
                val linearStartMonth = result.firstMonth
                val linearFirstYearMonths = 13 - linearStartMonth
                var linearYearCount = result.loanMonths / 12
                if (linearFirstYearMonths != 12) {
                    linearYearCount++
                    val years = arrayOfNulls<String>(linearYearCount)
                    for (year in 0 until linearYearCount) {
                        years[year] = "${result.firstYear + year}年"
                    }
                    val rowCount = result.loanMonths + linearYearCount
                    var index = 14 - linearStartMonth
                    val remainingRows = rowCount - index
                    linearLabelList.add(years[0])
                    linearPrincipalList.add("")
                    linearInterestList.add("")
                    linearPaymentList.add("")
                    var month = 0
                    while (month < linearFirstYearMonths) {
                        val monthOfYear = result.firstMonth + month
                        val labels = result.linearLabels
                        month++
                        linearLabelList.add("${monthOfYear}月," + labels!![month])
                        linearPrincipalList.add(result.linearPrincipals!![month])
                        linearInterestList.add(result.linearInterests!![month])
                        linearPaymentList.add(result.linearPayments!![month])
                    }
                    var yearIndex = 1
                    for (row in 0 until remainingRows) {
                        val monthOfYear = row % 13
                        if (monthOfYear == 0) {
                            linearLabelList.add(years[yearIndex])
                            linearPrincipalList.add("")
                            linearInterestList.add("")
                            linearPaymentList.add("")
                            yearIndex++
                        } else {
                            linearLabelList.add("${monthOfYear}月," + result.linearLabels!![index])
                            linearPrincipalList.add(result.linearPrincipals!![index])
                            linearInterestList.add(result.linearInterests!![index])
                            linearPaymentList.add(result.linearPayments!![index])
                            index++
                        }
                    }
                } else {
                    val years = arrayOfNulls<String>(linearYearCount)
                    for (year in 0 until linearYearCount) {
                        years[year] = "${result.firstYear + year}年"
                    }
                    val rowCount = result.loanMonths + linearYearCount
                    var yearIndex = 0
                    var index = 1
                    for (row in 0 until rowCount) {
                        val monthOfYear = row % 13
                        if (monthOfYear == 0) {
                            linearLabelList.add(years[yearIndex])
                            linearPrincipalList.add("")
                            linearInterestList.add("")
                            linearPaymentList.add("")
                            yearIndex++
                        } else {
                            linearLabelList.add("${monthOfYear}月," + result.linearLabels!![index])
                            linearPrincipalList.add(result.linearPrincipals!![index])
                            linearInterestList.add(result.linearInterests!![index])
                            linearPaymentList.add(result.linearPayments!![index])
                            index++
                        }
                    }
                }
                result.linearLabels = linearLabelList.toTypedArray()
                result.linearPrincipals = linearPrincipalList.toTypedArray()
                result.linearInterests = linearInterestList.toTypedArray()
                result.linearPayments = linearPaymentList.toTypedArray()
                // Sent after both schedules and all totals have been stored on the activity.
                result.resultHandler.sendEmptyMessage(1)
            }
            27 -> {
                // The combined-loan work runs in its own method but follows the same steps as
                // branch 26.
                computeCombinationSchedule()
            }
            28 -> {
                // The task's payload is used as the presenter. Its progress bar switches to
                // indeterminate and shows the saving message from string resources.
                val presenter = (target as ArgonBackgroundTask).payload as ArgonPresenter
                presenter.progressDialog.progressBar.setIndeterminate(true)
                presenter.progressDialog.setMessage(presenter.activity.getString(R.string.saving))
            }
            else -> {
                (target as PayResultActivity).finish()
            }
        }
    }
}
