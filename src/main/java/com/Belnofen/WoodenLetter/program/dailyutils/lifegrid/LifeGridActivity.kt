/*
 * Shows how much of an assumed 80-year life has passed and how much remains since a stored birth
 * date, refreshed once a second while the screen is in the foreground. onCreate binds the views
 * and parses the "life_grid_birth" preference into the birth fields. It then colours the legend
 * and calls refreshGrid, which shows either the empty state or the content plus a coroutine loop
 * that calls updateLifeStats. updateLifeStats turns the elapsed and remaining time into text, a
 * percentage bar and a 400-cell LifeBlockType array copied into LifeGridView. onPause stops the
 * loop, and onResume restarts it only when a birth date is known.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.lifegrid

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DailyActionFunction2
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightDateSetListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.floor

class LifeGridActivity : BaseActivity() {

    companion object {
        const val ACTION_CODE = 0
    }

    private lateinit var containerEmptyState: View
    private lateinit var containerContent: View
    private lateinit var btnSelectBirth: Button
    private lateinit var tvBirthDate: TextView
    private lateinit var tvPastYears: TextView
    private lateinit var tvPastMonths: TextView
    private lateinit var tvPastDays: TextView
    private lateinit var tvPastHours: TextView
    private lateinit var tvPastMinutes: TextView
    private lateinit var tvPastSeconds: TextView
    private lateinit var tvRemainYears: TextView
    private lateinit var tvRemainMonths: TextView
    private lateinit var tvRemainDays: TextView
    private lateinit var tvRemainHours: TextView
    private lateinit var tvRemainMinutes: TextView
    private lateinit var tvRemainSeconds: TextView
    private lateinit var tvProgressPercent: TextView
    private lateinit var progressLife: ProgressBar
    private lateinit var lifeGridView: LifeGridView
    /**
     * The once-a-second update loop. Every launch first cancels and nulls the previous job, so at
     * most one loop from this activity runs at a time.
     */
    private var refreshJob: Job? = null

    private val dateFormatCn = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * When false, refreshGrid shows the empty state. The birth fields fall back to 2008/9/15,
     * where birthMonth is zero-based as Calendar expects, so 9 means October.
     */
    var hasBirthDate = false
    var birthYear = 2008
    var birthMonth = 9
    var birthDay = 15

    fun refreshGrid() {
        // Without a birth date, only the empty state is shown and any running loop is stopped.
        if (!hasBirthDate) {
            containerEmptyState.visibility = View.VISIBLE
            containerContent.visibility = View.GONE
            refreshJob?.cancel(null)
            refreshJob = null
            return
        }

        containerEmptyState.visibility = View.GONE
        containerContent.visibility = View.VISIBLE

        val birthCal = Calendar.getInstance()
        birthCal.set(birthYear, birthMonth, birthDay, 0, 0, 0)
        tvBirthDate.text = dateFormatCn.format(birthCal.time)

        // Fills the fields immediately so the first frame does not wait for the loop's first tick.
        updateLifeStats()

        refreshJob?.cancel(null)
        refreshJob = null
        // Runs on the main thread because updateLifeStats writes to views. lifecycleScope also
        // ends the loop when the activity is destroyed.
        refreshJob = lifecycleScope.launch(Dispatchers.Main) {
            while (true) {
                withContext(Dispatchers.Main) {
                    updateLifeStats()
                }
                delay(1000L)
            }
        }
    }

    // === 实现精确到秒的生命时间统计与热力图渲染 ===
    private fun updateLifeStats() {
        val locale = Locale.CHINA
        val now = System.currentTimeMillis()
        val birthCal = Calendar.getInstance()
        birthCal.set(birthYear, birthMonth, birthDay, 0, 0, 0)
        // Calendar.set leaves the current milliseconds in place; clearing them pins birthMillis to
        // local midnight of the birth day.
        birthCal.set(Calendar.MILLISECOND, 0)
        val birthMillis = birthCal.timeInMillis

        // 1. 计算秒级精度
        val pastSeconds = kotlin.math.max(0L, now - birthMillis) / 1000.0
        val expectedYears = 80.0
        // The end point is 80 calendar years after birth. Remaining time stays at 0 once that
        // point has passed.
        val deathCal = (birthCal.clone() as Calendar).apply { add(Calendar.YEAR, expectedYears.toInt()) }
        val remainSeconds = kotlin.math.max(0L, deathCal.timeInMillis - now) / 1000.0

        // 2. 将秒折算为各个单位（一年按 360 天、一月按 30 天计）
        val pastYears = pastSeconds / (360.0 * 24 * 3600)
        val pastMonths = pastSeconds / (30.0 * 24 * 3600)
        val pastDays = pastSeconds / (24.0 * 3600)
        val pastHours = pastSeconds / 3600.0
        val pastMinutes = pastSeconds / 60.0

        val remainYears = remainSeconds / (360.0 * 24 * 3600)
        val remainMonths = remainSeconds / (30.0 * 24 * 3600)
        val remainDays = remainSeconds / (24.0 * 3600)
        val remainHours = remainSeconds / 3600.0
        val remainMinutes = remainSeconds / 60.0

        // 3. 刷新 UI (保留1位小数，秒保留整数)
        tvPastYears.text = String.format(locale, "%.1f 年", pastYears)
        tvPastMonths.text = String.format(locale, "%.1f 月", pastMonths)
        tvPastDays.text = String.format(locale, "%.1f 日", pastDays)
        tvPastHours.text = String.format(locale, "%.1f 时", pastHours)
        tvPastMinutes.text = String.format(locale, "%.1f 分", pastMinutes)
        tvPastSeconds.text = String.format(locale, "%.0f 秒", pastSeconds)

        tvRemainYears.text = String.format(locale, "%.1f 年", remainYears)
        tvRemainMonths.text = String.format(locale, "%.1f 月", remainMonths)
        tvRemainDays.text = String.format(locale, "%.1f 日", remainDays)
        tvRemainHours.text = String.format(locale, "%.1f 时", remainHours)
        tvRemainMinutes.text = String.format(locale, "%.1f 分", remainMinutes)
        tvRemainSeconds.text = String.format(locale, "%.0f 秒", remainSeconds)

        // 4. 更新内置进度条
        val percent = (pastYears / expectedYears * 100).toInt().coerceIn(0, 100)
        progressLife.progress = percent
        tvProgressPercent.text = "$percent%"

        // 5. 构建并推送热力图数据矩阵
        val pastBlocks = floor(pastDays / 72.0).toInt().coerceIn(0, 400)
        // Index of the last past cell; it is -1 when no cell has passed yet.
        val currentBlock = pastBlocks - 1

        // 退休、子女、父母各自的结束时间点
        val retireCal = (birthCal.clone() as Calendar).apply { add(Calendar.YEAR, 65) }
        val allChildrenDoneCal = (birthCal.clone() as Calendar).apply { add(Calendar.YEAR, 46) }
        val parentsDoneCal = (birthCal.clone() as Calendar).apply { add(Calendar.YEAR, 51) }

        // Days left until each milestone, clamped at 0 once it has passed.
        val remainDaysToRetire = kotlin.math.max(0.0, (retireCal.timeInMillis - now) / (24.0 * 3600 * 1000))
        val remainDaysToAllChildrenDone = kotlin.math.max(0.0, (allChildrenDoneCal.timeInMillis - now) / (24.0 * 3600 * 1000))
        val remainDaysToParentsDone = kotlin.math.max(0.0, (parentsDoneCal.timeInMillis - now) / (24.0 * 3600 * 1000))

        val sleepBlocksPerDay = 8.0
        // 1728 is 72 days × 24 hours, so hours divided by 1728 gives 72-day cells of pure hours.
        // For example, 10000 remaining days × 8 h = 80000 h, and 80000 / 1728 = 46.3, giving 46
        // sleep cells.
        val sleepBlocksTotal = floor(remainDays * sleepBlocksPerDay / 1728.0).toInt().coerceAtLeast(0)

        val workBlocksPerDay = 8.0
        // Eight hours per day until retirement; this is 0 cells once age 65 has passed.
        val workBlocksTotal = if (remainDaysToRetire <= 0) 0 else floor((remainDaysToRetire * workBlocksPerDay / 1728.0)).toInt().coerceAtLeast(0)

        val childBlocksPerDay = 5.0
        // Five hours per day until the age-46 point.
        val childBlocksTotal = if (remainDaysToAllChildrenDone <= 0) 0 else floor((childBlocksPerDay * remainDaysToAllChildrenDone / 1728.0)).toInt().coerceAtLeast(0)

        // 照顾父母：剩余天数 / 31 天 * 24 小时
        val parentBlocksPerPeriod = 24.0
        val parentPeriodDays = 31.0
        // 24 hours for every 31 days. For example, 3100 days gives 100 periods × 24 = 2400 h, and
        // 2400 / 1728 = 1.39, giving 1 cell.
        val parentBlocksTotal = if (remainDaysToParentsDone <= 0) 0 else floor(remainDaysToParentsDone / parentPeriodDays * parentBlocksPerPeriod / 1728.0).toInt().coerceAtLeast(0)

        // Any cell that no category reaches stays SURPLUS.
        val blockTypes = Array(400) { LifeBlockType.SURPLUS }
        var offset = 0

        // Categories are laid out back to back in the order past, sleep, work, child, parents.
        // Each loop is capped by the room left, so the total never exceeds 400 and later
        // categories are cut off first.
        for (i in 0 until kotlin.math.min(pastBlocks, 400)) if (offset < 400) blockTypes[offset++] = LifeBlockType.PAST
        for (i in 0 until kotlin.math.min(sleepBlocksTotal, 400 - offset)) if (offset < 400) blockTypes[offset++] = LifeBlockType.SLEEP
        for (i in 0 until kotlin.math.min(workBlocksTotal, 400 - offset)) if (offset < 400) blockTypes[offset++] = LifeBlockType.WORK
        for (i in 0 until kotlin.math.min(childBlocksTotal, 400 - offset)) if (offset < 400) blockTypes[offset++] = LifeBlockType.CHILD
        for (i in 0 until kotlin.math.min(parentBlocksTotal, 400 - offset)) if (offset < 400) blockTypes[offset++] = LifeBlockType.PARENTS

        // 第 324 格标记退休，除非已经过去
        if (blockTypes[323] != LifeBlockType.PAST) {
            blockTypes[323] = LifeBlockType.RETIRED
        }

        lifeGridView.apply {
            // If the view's totalBlocks is not 400, its blocks are left unchanged, but
            // currentBlockIndex is still updated.
            if (400 == totalBlocks) {
                System.arraycopy(blockTypes, 0, this.blocks, 0, totalBlocks) // 拷贝数组而不是赋值，刷新UI
            }
            currentBlockIndex = currentBlock
            // Schedules a redraw so the view draws the new cells and current index.
            postInvalidate() // 请求重绘
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_life_grid)
        WoodUtils.setSystemBarsLight(window, true)

        // The back icon closes the screen.
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        containerEmptyState = findViewById(R.id.container_empty_state)
        containerContent = findViewById(R.id.container_content)
        btnSelectBirth = findViewById(R.id.btn_select_birth)
        tvBirthDate = findViewById(R.id.tv_birth_date)

        tvPastYears = findViewById(R.id.tv_past_years)
        tvPastMonths = findViewById(R.id.tv_past_months)
        tvPastDays = findViewById(R.id.tv_past_days)
        tvPastHours = findViewById(R.id.tv_past_hours)
        tvPastMinutes = findViewById(R.id.tv_past_minutes)
        tvPastSeconds = findViewById(R.id.tv_past_seconds)
        tvRemainYears = findViewById(R.id.tv_remain_years)
        tvRemainMonths = findViewById(R.id.tv_remain_months)
        tvRemainDays = findViewById(R.id.tv_remain_days)
        tvRemainHours = findViewById(R.id.tv_remain_hours)
        tvRemainMinutes = findViewById(R.id.tv_remain_minutes)
        tvRemainSeconds = findViewById(R.id.tv_remain_seconds)
        tvProgressPercent = findViewById(R.id.tv_progress_percent)
        progressLife = findViewById(R.id.progress_life)

        lifeGridView = findViewById(R.id.life_grid_view)

        // The saved value is "year-month-day" with a one-based month, so 1 is subtracted. Any
        // non-numeric part throws and restores the defaults. A wrong number of parts only clears
        // hasBirthDate.
        val prefs = SettingsStore.getInstance().prefs
        val saved = prefs.getString("life_grid_birth", "") ?: ""
        if (!saved.isBlank()) {
            try {
                val parts = saved.split("-")
                if (parts.size == 3) {
                    birthYear = parts[0].toInt()
                    birthMonth = parts[1].toInt() - 1
                    birthDay = parts[2].toInt()
                    hasBirthDate = true
                } else {
                    hasBirthDate = false
                }
            } catch (_: Exception) {
                hasBirthDate = false
                birthYear = 2008
                birthMonth = 9
                birthDay = 15
            }
        } else {
            hasBirthDate = false
            birthYear = 2008
            birthMonth = 9
            birthDay = 15
        }

        // Night mode is read from uiMode so each legend swatch gets its LifeBlockType colour for
        // the current theme. The "?." skips swatches missing from the layout.
        val isDark = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        findViewById<android.view.View>(R.id.view_legend_past)?.setBackgroundColor(LifeBlockType.PAST.colorFor(isDark))
        findViewById<android.view.View>(R.id.view_legend_sleep)?.setBackgroundColor(LifeBlockType.SLEEP.colorFor(isDark))
        findViewById<android.view.View>(R.id.view_legend_work)?.setBackgroundColor(LifeBlockType.WORK.colorFor(isDark))
        findViewById<android.view.View>(R.id.view_legend_retired)?.setBackgroundColor(LifeBlockType.RETIRED.colorFor(isDark))
        findViewById<android.view.View>(R.id.view_legend_child)?.setBackgroundColor(LifeBlockType.CHILD.colorFor(isDark))
        findViewById<android.view.View>(R.id.view_legend_parents)?.setBackgroundColor(LifeBlockType.PARENTS.colorFor(isDark))
        findViewById<android.view.View>(R.id.view_legend_surplus)?.setBackgroundColor(LifeBlockType.SURPLUS.colorFor(isDark))

        // Runs after every lateinit view is bound and the birth date is loaded, since refreshGrid
        // and updateLifeStats use them.
        refreshGrid()

        // The button and the birth-date card both open the same picker.
        btnSelectBirth.setOnClickListener {
            showBirthDatePicker()
        }

        findViewById<View>(R.id.card_birth_date)?.setOnClickListener {
            showBirthDatePicker()
        }

        val tempListener = DailyActionFunction2(6, this)
        lifeGridView.onBlockClickListener = tempListener
    }

    private fun showBirthDatePicker() {
        // The picker opens on the current birth fields; DatePickerDialog also takes a zero-based
        // month, so birthMonth is passed unchanged.
        val listener = WeightDateSetListener(2, this)
        val picker =
            android.app.DatePickerDialog(this, listener, birthYear, birthMonth, birthDay)

        // Stops the picker from offering dates after the present moment.
        picker.datePicker.maxDate = System.currentTimeMillis()
        picker.show()
    }

    /**
     * Stops the per-second updates while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        refreshJob?.cancel(null)
        refreshJob = null
    }

    /**
     * onResume also follows onCreate, so a loop started by refreshGrid there is cancelled and
     * replaced here, leaving exactly one loop running.
     */
    override fun onResume() {
        super.onResume()
        if (hasBirthDate) {
            refreshJob?.cancel(null)
            refreshJob = null
            refreshJob = lifecycleScope.launch(Dispatchers.Main) {
                while (true) {
                    withContext(Dispatchers.Main) {
                        updateLifeStats()
                    }
                    delay(1000L)
                }
            }
        }
    }
}
