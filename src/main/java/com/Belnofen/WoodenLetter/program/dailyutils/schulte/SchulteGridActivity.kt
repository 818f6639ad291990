package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.databinding.ActivitySchulteGridBinding
import com.Belnofen.WoodenLetter.databinding.ItemSchulteHistoryRecordBinding
import com.Belnofen.WoodenLetter.databinding.LayoutSchulteHistoryBinding
import com.Belnofen.WoodenLetter.databinding.LayoutSchulteHomeBinding
import com.Belnofen.WoodenLetter.databinding.LayoutSchulteSettingsBinding
import com.Belnofen.WoodenLetter.databinding.LayoutSchulteSettlementBinding
import com.Belnofen.WoodenLetter.databinding.LayoutSchulteStatsBinding
import com.Belnofen.WoodenLetter.databinding.LayoutSchulteTrainingBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Schulte grid training: home, size and mode choice, the timed grid, result, statistics, history and settings. */
class SchulteGridActivity : BaseActivity() {

    val viewModel: SchulteViewModel by ViewModelLazy(
        SchulteViewModel::class, ViewModelStoreProducer(this),
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }, ViewModelExtrasProducer(this)
    )
    val vm get() = viewModel
    val uiHelper: SchulteController by lazy { SchulteActionProvider(this, 0).invoke() as SchulteController }

    lateinit var binding: ActivitySchulteGridBinding
    lateinit var headerTitleTv: TextView
    lateinit var btnSettings: View
    lateinit var importLauncher: ActivityResultLauncher<Array<String>>
    lateinit var exportLauncher: ActivityResultLauncher<String>
    private var pageJobs = ArrayList<Job>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchulteGridBinding.inflate(layoutInflater)
        setContentView(binding.root)
        headerTitleTv = binding.tvHeaderTitle
        btnSettings = binding.btnHeaderSettings
        importLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            ImportResultCallback(this, 1).onActivityResult(it)
        }
        exportLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) {
            ImportResultCallback(this, 0).onActivityResult(it)
        }
        binding.btnBack.setOnClickListener(ToolbarClickListener(this, 6))
        btnSettings.setOnClickListener(ToolbarClickListener(this, 4))
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBackPress()
        })
        lifecycleScope.launch { viewModel.trainingState.collect { updateHeader(it) } }
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    fun openSettings() = viewModel.navigateTo(Screen.SETTINGS)

    /** Home closes the screen; a running training asks first; any other page goes home. */
    fun handleBackPress() {
        when (viewModel.page.value) {
            Screen.HOME -> finish()
            Screen.TRAINING -> {
                viewModel.pause()
                BottomActionDialog(this).apply {
                    titleView.text = "结束训练？"
                    setMessage("本次训练进度不会保存。")
                    setPositiveButton("返回首页", HomeDialogClickListener(this@SchulteGridActivity, 0))
                    setNegativeButton("继续训练", HomeDialogClickListener(this@SchulteGridActivity, 1))
                }.show()
            }
            else -> viewModel.navigateTo(Screen.HOME)
        }
    }

    fun launchBackup(uri: Uri, export: Boolean) {
        lifecycleScope.launch { if (export) ExportBackupCoroutine(this@SchulteGridActivity, uri) else restoreBackup(uri) }
    }

    /** The backup in the file at [uri]; throws when it cannot be read or parsed. */
    suspend fun readLocalRawContent(uri: Uri): SchulteBackup = importBackup(uri).getOrThrow()

    fun importBackupContent(backup: SchulteBackup) {
        lifecycleScope.launch { restoreBackup(backup) }
    }

    suspend fun restoreBackup(backup: SchulteBackup) = RestoreBackupCoroutine(this, backup)

    fun formatDuration(millis: Long): String = SchulteViewModel.formatTime(millis)

    /** A time attack shows the time left, other modes the time used. */
    fun updateTimerDisplay(timerTv: TextView, mode: GameMode, elapsed: Long) {
        timerTv.text = formatDuration(
            if (mode == GameMode.TIME_ATTACK) (viewModel.timeLimit.value - elapsed).coerceAtLeast(0) else elapsed
        )
    }

    fun renderStatus(promptTv: TextView, mode: GameMode, progressTv: TextView, size: GridSize) {
        val index = viewModel.progress.value
        val sequence = viewModel.promptSequence.value
        if (index < sequence.size) {
            promptTv.text = if (mode == GameMode.TIME_ATTACK) "倒计时挑战 · 寻找数字 ${sequence[index]}" else "目标：寻找数字 ${sequence[index]}"
        }
        progressTv.text = "$index/${size.cellCount}"
    }

    fun renderScreen(screen: Screen) {
        pageJobs.forEach { it.cancel() }
        pageJobs.clear()
        val container = binding.containerContent
        container.removeAllViews()
        val page: View = when (screen) {
            Screen.HOME -> LayoutSchulteHomeBinding.inflate(layoutInflater, container, false).apply {
                btnHomeStart.setOnClickListener(ToolbarClickListener(this@SchulteGridActivity, 1))
                cardNavHistory.setOnClickListener(ToolbarClickListener(this@SchulteGridActivity, 2))
                cardNavStats.setOnClickListener(ToolbarClickListener(this@SchulteGridActivity, 3))
                cardNavSettings.setOnClickListener(ToolbarClickListener(this@SchulteGridActivity, 4))
            }.root
            Screen.GRID_SELECTION, Screen.MODE_SELECTION -> uiHelper.wrapInScroll(uiHelper.buildContent())
            Screen.TRAINING -> renderTraining(container)
            Screen.SUMMARY -> renderSummary(container)
            Screen.STATISTICS -> LayoutSchulteStatsBinding.inflate(layoutInflater, container, false).apply {
                val stats = SchulteHistoryManager.getStatistics()
                tvStatsTotalCount.text = stats.totalTrainings.toString()
                tvStatsCompletedCount.text = stats.completedTrainings.toString()
                tvStatsCompletionRate.text = "${stats.completionRatePercentage}%"
                tvStatsAvgTime.text = formatDuration(stats.avgTimeMs)
                tvStatsBestTime.text = stats.bestTimeMsMap.values.filterNotNull().minOrNull()?.let { formatDuration(it) } ?: "--"
                for ((dimension, count) in stats.difficultyDistribution) {
                    containerDifficultyDistribution.addView(uiHelper.captionView("${GridSize.from(dimension).label}：$count 次"))
                }
                containerDifficultyDistribution.addView(TrainingChartView(this@SchulteGridActivity, viewModel.trend.value),
                    ViewGroup.LayoutParams.MATCH_PARENT, uiHelper.dp(160))
            }.root
            Screen.HISTORY -> renderHistory(container)
            Screen.SETTINGS -> LayoutSchulteSettingsBinding.inflate(layoutInflater, container, false).apply {
                val settings = viewModel.settings.value
                switchSettingSound.isChecked = settings.enableSound
                switchSettingVibration.isChecked = settings.enableVibration
                tvSettingDefaultDiffValue.text = GridSize.from(settings.defaultDimension).label
                switchSettingSound.setOnCheckedChangeListener { _, on ->
                    val s = viewModel.settings.value
                    viewModel.saveSettings(SchulteSettings(s.defaultDimension, on, s.enableVibration))
                }
                switchSettingVibration.setOnCheckedChangeListener { _, on ->
                    val s = viewModel.settings.value
                    viewModel.saveSettings(SchulteSettings(s.defaultDimension, s.enableSound, on))
                }
                btnSettingDefaultDiff.setOnClickListener { SettingsDialogProvider(uiHelper, 4).invoke() }
                btnSettingClearData.setOnClickListener { SettingsDialogProvider(uiHelper, 0).invoke() }
                btnSettingClearData.setOnLongClickListener { SettingsDialogProvider(uiHelper, 1).invoke(); true }
            }.root
        }
        container.addView(page)
    }

    private fun renderTraining(container: ViewGroup): View {
        val page = LayoutSchulteTrainingBinding.inflate(layoutInflater, container, false)
        val size = viewModel.gridSize.value
        val mode = viewModel.gameMode.value
        page.gridTiles.columnCount = size.count
        page.gridTiles.addOnLayoutChangeListener(GridResizeListener(page.gridTiles, this, size))
        page.schultePause.setOnClickListener(ToolbarClickListener(this, 0))
        page.tvTrainingBestFooter.text = viewModel.history.value
            .filter { it.isCompleted && it.gridDimension == size.dimension }
            .minOfOrNull { it.timeMillis }?.let { "最佳 " + formatDuration(it) } ?: ""
        pageJobs += lifecycleScope.launch { collectGridState(page.gridTiles, size) }
        pageJobs += lifecycleScope.launch { observeTimer(page.tvTimer, mode, page.tvTrainingTimeFooter) }
        pageJobs += lifecycleScope.launch { observeProgress(page.tvTargetPrompt, mode, page.tvTrainingProgress, size) }
        pageJobs += lifecycleScope.launch { observePauseState(page.schultePause) }
        return page.root
    }

    private fun renderSummary(container: ViewGroup): View {
        val page = LayoutSchulteSettlementBinding.inflate(layoutInflater, container, false)
        val record = viewModel.lastRecord.value ?: return page.root
        val attempts = record.correctCount + record.errorCount
        page.schulteResultTitle.text = if (record.isCompleted) "训练完成" else "训练结束"
        page.tvSettlementTime.text = formatDuration(record.timeMillis)
        page.tvSettlementCorrect.text = "${record.correctCount}/${record.totalCount}"
        page.tvSettlementAccuracy.text = "${if (attempts > 0) record.correctCount * 100 / attempts else 0}%"
        val best = viewModel.history.value.filter { it.isCompleted && it.gridDimension == record.gridDimension }
        page.tvSettlementBest.text = best.minOfOrNull { it.timeMillis }?.let { formatDuration(it) } ?: "--"
        page.tvSettlementPercentile.text = if (record.isCompleted && best.isNotEmpty())
            "${best.count { it.timeMillis >= record.timeMillis } * 100 / best.size}%" else "--"
        page.btnSettlementTryAgain.setOnClickListener(ToolbarClickListener(this, 5))
        page.btnSettlementViewDetails.setOnClickListener(DispatchClickListener(this, 0, record))
        return page.root
    }

    private fun renderHistory(container: ViewGroup): View {
        val page = LayoutSchulteHistoryBinding.inflate(layoutInflater, container, false)
        var records = emptyList<SchulteRecord>()
        page.btnClearHistory.setOnClickListener { SettingsDialogProvider(uiHelper, 0).invoke() }
        page.rvHistoryRecords.layoutManager = LinearLayoutManager(this)
        val adapter = object : RecyclerView.Adapter<SchulteViewHolder>() {
            override fun getItemCount() = records.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                SchulteViewHolder(ItemSchulteHistoryRecordBinding.inflate(layoutInflater, parent, false).root)
            override fun onBindViewHolder(holder: SchulteViewHolder, position: Int) {
                val record = records[position]
                val item = ItemSchulteHistoryRecordBinding.bind(holder.itemView)
                item.tvItemTitle.text = GridSize.from(record.gridDimension).label + " · " + GameMode.fromCode(record.mode).description()
                item.tvItemStatus.text = if (record.isCompleted) formatDuration(record.timeMillis) else "未完成"
                item.tvItemTimeDate.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(record.timestamp))
                holder.itemView.setOnClickListener(DispatchClickListener(this@SchulteGridActivity, 0, record))
                item.btnItemDelete.setOnClickListener { viewModel.deleteRecord(record) }
            }
        }
        page.rvHistoryRecords.adapter = adapter
        // The page follows the records while it is shown: the row's delete, the detail sheet's
        // 删除记录 and 清空 all change viewModel.history.
        pageJobs += lifecycleScope.launch {
            viewModel.history.collect { list ->
                records = list.sortedByDescending { it.timestamp }
                page.layoutHistoryEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
            }
        }
        return page.root
    }

    companion object {
        @JvmStatic
        fun showMessageDialog(activity: SchulteGridActivity, title: String, message: String) {
            BottomActionDialog(activity).apply {
                titleView.text = title
                setMessage(message)
                setPositiveButton("确定", null)
            }.show()
        }
    }
}

fun showMessageDialog(activity: SchulteGridActivity, title: String, message: String) =
    SchulteGridActivity.showMessageDialog(activity, title, message)
