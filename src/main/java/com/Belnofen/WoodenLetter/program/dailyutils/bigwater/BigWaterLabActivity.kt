/*
 * Runs the water-drinking personality test in one activity whose five pages are sibling layouts,
 * shown and hidden by visibility. onCreate wires the buttons and option cards to the view model or
 * to companion handlers. It then observes six view-model values and sends each one through a
 * BigWaterResultDispatcher whose mode is that value's place in the list. History is a local copy,
 * reloaded from BigWaterHistoryManager when the history page is shown and after it is cleared.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bigwater

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ActivityBigWaterLabBinding
import com.Belnofen.WoodenLetter.databinding.ItemBigWaterHistoryRecordBinding
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Water-drinking personality lab: a home page, the question pages, the result poster, a
 * savings calculator and the history of past results, all driven by [BigWaterLabViewModel].
 */
class BigWaterLabActivity : BaseActivity() {
    lateinit var binding: ActivityBigWaterLabBinding
    lateinit var viewModel: BigWaterLabViewModel
    /**
     * Backing list of HistoryAdapter; refreshHistory replaces its contents, and the adapter keeps
     * no copy of its own.
     */
    val history = ArrayList<BigWaterTestRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBigWaterLabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to the activity, so the page and the test progress survive a configuration
        // change.
        viewModel = ViewModelProvider(this)[BigWaterLabViewModel::class.java]
        val b = binding
        b.btnBack.setOnClickListener { handleGlobalBackPress(this, it) }
        // The home, empty-history and calculator buttons all start a fresh test through
        // startNewTest.
        b.btnStartTest.setOnClickListener { handleStartTestFromHome(this, it) }
        b.btnEmptyStartTest.setOnClickListener { handleStartTestFromHome(this, it) }
        b.btnCalculatorToTest.setOnClickListener { handleStartTestFromHome(this, it) }
        b.btnRetest.setOnClickListener { handleRetestClick(this, it) }
        b.btnResumeTest.setOnClickListener { viewModel.resumeUnfinishedTest() }
        // Saving progress only opens the home page; this activity writes nothing here.
        b.btnSaveProgress.setOnClickListener { viewModel.openHomePage() }
        b.btnPrevQuestion.setOnClickListener { handleBackToPreviousQuestion(this, it) }
        b.btnGotoCalculator.setOnClickListener { viewModel.openCalculatorPage() }
        b.btnHomeCalculator.setOnClickListener { viewModel.openCalculatorPage() }
        b.tabTest.setOnClickListener { viewModel.openHomePage() }
        b.tabCalculator.setOnClickListener { viewModel.openCalculatorPage() }
        b.tabHistory.setOnClickListener { viewModel.openHistoryPage() }
        b.btnTopWaterIcon.setOnClickListener { viewModel.openHistoryPage() }
        b.btnClearHistory.setOnClickListener { handleClearHistoryClick(this, it) }
        b.btnSaveCalculator.setOnClickListener { handleCalculateClick(this, it) }
        // Runs the calculation first, then shares whatever text the equivalence view holds at that
        // moment.
        b.btnShareCalculator.setOnClickListener { handleCalculateClick(this, it); shareText(b.tvEquivalenceText.text.toString()) }
        b.btnSavePoster.setOnClickListener { handleSavePosterClick(this, it) }
        b.btnSharePoster.setOnClickListener { handleSharePosterClick(this, it) }
        // Cards A to D map to option indexes 0 to 3 of the current question.
        listOf(b.cardOptionA, b.cardOptionB, b.cardOptionC, b.cardOptionD).forEachIndexed { index, card ->
            card.setOnClickListener { selectOption(index) }
        }
        b.rvHistoryList.layoutManager = LinearLayoutManager(this)
        b.rvHistoryList.adapter = HistoryAdapter()
        // BigWaterResultDispatcher hands each value to its callback below, by its mode (the index here).
        listOf(viewModel.pageState, viewModel.hasUnfinishedProgress, viewModel.currentIndex, viewModel.currentQuestion,
            viewModel.currentResult, viewModel.savingsResult).forEachIndexed { mode, data ->
            val dispatcher = BigWaterResultDispatcher(this, mode)
            // Observed with the activity as owner. The mode follows the list order: pageState 0,
            // hasUnfinishedProgress 1, currentIndex 2, currentQuestion 3, currentResult 4,
            // savingsResult 5; reordering the list would send values to the wrong callback.
            data.observe(this, Observer<Any?> { dispatcher.invoke(it) })
        }
    }

    /** Answers the current question with its option at [index], if the question has one. */
    fun selectOption(index: Int) {
        // Returns without answering when there is no question, or when the index is past its
        // options, such as card C on a two-option question.
        val option = viewModel.currentQuestion.value?.options?.getOrNull(index) ?: return
        viewModel.selectOption(option.optionId)
    }

    fun refreshHistory() {
        // Reloads the whole history, redraws all rows, and shows either the empty placeholder or
        // the list, depending on whether any record is left.
        history.clear()
        history.addAll(BigWaterHistoryManager.getHistoryList())
        binding.rvHistoryList.adapter?.notifyDataSetChanged()
        binding.layoutHistoryEmpty.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
        binding.rvHistoryList.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
    }

    fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser lists the apps that accept plain text, under the share title.
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    /** Draws the poster card into a bitmap. */
    fun posterBitmap(): Bitmap {
        val card = binding.layoutPosterCard
        // createBitmap rejects a zero width or height, so a card that is not yet laid out gives a
        // blank 1×1 bitmap instead of an exception.
        val bitmap = Bitmap.createBitmap(card.width.coerceAtLeast(1), card.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The card paints its current content, texts and background, into the bitmap.
        card.draw(Canvas(bitmap))
        return bitmap
    }

    inner class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ItemBigWaterHistoryRecordBinding.inflate(layoutInflater, parent, false)
            // The holder keeps no references; onBindViewHolder binds the item views again from
            // itemView.
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // position indexes the activity's history list, which getItemCount also reads.
            val record = history[position]
            val item = ItemBigWaterHistoryRecordBinding.bind(holder.itemView)
            item.tvRecordName.text = record.personalityName
            item.tvRecordTagline.text = record.tagline
            // The timestamp is in epoch milliseconds and is shown as year-month-day and 24-hour
            // time in the default locale.
            item.tvRecordTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(record.timestamp))
            holder.itemView.setOnClickListener(ClickDispatcher(this@BigWaterLabActivity, 14, record))
        }

        override fun getItemCount(): Int = history.size
    }

    companion object {
        /** Shows the page of [state] and hides the others. */
        @JvmStatic
        fun onPageStateChanged(activity: BigWaterLabActivity, state: BigWaterPageState): Any {
            val b = activity.binding
            // Each page is visible only for its own state, and the history list is reloaded each
            // time its page is shown.
            b.layoutPageHome.visibility = if (state == BigWaterPageState.HOME) View.VISIBLE else View.GONE
            b.layoutPageTesting.visibility = if (state == BigWaterPageState.TESTING) View.VISIBLE else View.GONE
            b.layoutPagePoster.visibility = if (state == BigWaterPageState.POSTER) View.VISIBLE else View.GONE
            b.layoutPageCalculator.visibility = if (state == BigWaterPageState.CALCULATOR) View.VISIBLE else View.GONE
            b.layoutPageHistory.visibility = if (state == BigWaterPageState.HISTORY) View.VISIBLE else View.GONE
            if (state == BigWaterPageState.HISTORY) activity.refreshHistory()
            // Returns Unit typed as Any, the shape these callbacks give the dispatcher.
            return Unit
        }

        /** The resume button shows only while an unfinished test is saved. */
        @JvmStatic
        fun onLoadingChanged(activity: BigWaterLabActivity, unfinished: Boolean): Any {
            activity.binding.btnResumeTest.visibility = if (unfinished) View.VISIBLE else View.GONE
            return Unit
        }

        @JvmStatic
        fun onProgressChanged(activity: BigWaterLabActivity, index: Int): Any {
            // index is zero-based: at index 0 with 12 answers, the bar shows 1 of 12, the text
            // reads 1 / 12 and the previous button is disabled.
            val total = activity.viewModel.answers.size
            activity.binding.pbTestProgress.max = total
            activity.binding.pbTestProgress.progress = index + 1
            activity.binding.tvQuestionProgress.text = "${index + 1} / $total"
            activity.binding.btnPrevQuestion.isEnabled = index > 0
            return Unit
        }

        @JvmStatic
        fun handleCurrentQuestionChanged(activity: BigWaterLabActivity, question: BigWaterQuestion): Any {
            val b = activity.binding
            b.tvQuestionBadge.text = question.title
            b.tvQuestionText.text = question.text
            val cards = listOf(b.cardOptionA, b.cardOptionB, b.cardOptionC, b.cardOptionD)
            val texts = listOf(b.tvOptionAText, b.tvOptionBText, b.tvOptionCText, b.tvOptionDText)
            // Cards past the question's options are hidden and their texts cleared, so a
            // three-option question hides card D.
            cards.forEachIndexed { index, card ->
                val option = question.options.getOrNull(index)
                card.visibility = if (option == null) View.GONE else View.VISIBLE
                texts[index].text = option?.text
            }
            return Unit
        }

        @JvmStatic
        fun onPersonalityChanged(activity: BigWaterLabActivity, personality: BigWaterPersonality): Any {
            val b = activity.binding
            b.tvPosterPersonalityName.text = personality.name
            b.tvPosterAttribute.text = personality.attributeLabel
            b.tvPosterMotto.text = personality.motto
            b.tvPosterTagline.text = personality.tagline
            b.tvPosterDescription.text = personality.description
            b.tvPosterRoast.text = personality.roast
            b.tvPosterDeclaration.text = personality.declaration
            // parseColor takes forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on a string it does not know.
            b.layoutPosterCard.setCardBackgroundColor(Color.parseColor(personality.heroBgColorHex))
            return Unit
        }

        @JvmStatic
        fun onSavingsResultChanged(activity: BigWaterLabActivity, result: SavingsResult): Any {
            val b = activity.binding
            // Two decimals in the default locale: 3.456 gives 3.46, or 3,46 where the comma is the
            // decimal mark.
            b.tvDailySaved.text = String.format(Locale.getDefault(), "%.2f", result.dailySaved)
            b.tvMonthlySaved.text = String.format(Locale.getDefault(), "%.2f", result.monthlySaved)
            b.tvAnnualSaved.text = String.format(Locale.getDefault(), "%.2f", result.annualSaved)
            b.tvEquivalenceText.text = result.equivalenceText
            b.tvYoungerYears.text = result.youngerYearsText
            b.tvCalculatorTip.text = result.tipMessage
            return Unit
        }

        /** The answer of the clear-history dialog. */
        @JvmStatic
        fun handleDialogClick(activity: BigWaterLabActivity, dialog: DialogInterface, which: Int) {
            // Only the positive button clears the history; the cancel button has no listener.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                BigWaterHistoryManager.clearHistory()
                activity.refreshHistory()
            }
        }

        @JvmStatic
        fun handleClearHistoryClick(activity: BigWaterLabActivity, view: View) {
            // OK is wired through DialogClickHandler with mode 2; cancel only dismisses the
            // dialog.
            AlertDialog.Builder(activity).setMessage(R.string.big_water_clear_history_confirm)
                .setPositiveButton(R.string.ok, DialogClickHandler(2, activity))
                .setNegativeButton(android.R.string.cancel, null).show()
        }

        @JvmStatic
        fun handleStartTestFromHome(activity: BigWaterLabActivity, view: View) = activity.viewModel.startNewTest()

        @JvmStatic
        fun handleRetestClick(activity: BigWaterLabActivity, view: View) = activity.viewModel.startNewTest()

        /** On the first question, back goes home. */
        @JvmStatic
        fun handleBackToPreviousQuestion(activity: BigWaterLabActivity, view: View) {
            if (!activity.viewModel.goToPreviousQuestion()) activity.viewModel.openHomePage()
        }

        /** Back from any page but home returns home; from home it closes the lab. */
        @JvmStatic
        fun handleGlobalBackPress(activity: BigWaterLabActivity, view: View) {
            if (activity.viewModel.pageState.value == BigWaterPageState.HOME) activity.finish() else activity.viewModel.openHomePage()
        }

        @JvmStatic
        fun handleCalculateClick(activity: BigWaterLabActivity, view: View) {
            // Both fields go to updateSavings as raw, unparsed text.
            activity.viewModel.updateSavings(activity.binding.etDailyDrink.text.toString(), activity.binding.etDailyWater.text.toString())
        }

        /** Writes the poster to the app's pictures folder. */
        @JvmStatic
        fun handleSavePosterClick(activity: BigWaterLabActivity, view: View) {
            // Uses the app-specific pictures folder; the millisecond stamp gives each save a
            // distinct name unless two saves fall in the same millisecond.
            val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "big_water_${System.currentTimeMillis()}.png")
            // use closes the stream after writing; for PNG the quality of 100 is ignored, since
            // the format is lossless.
            FileOutputStream(file).use { activity.posterBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The toast shows the full path that was written.
            Toast.makeText(activity, activity.getString(R.string.saved_to, file.absolutePath), Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun handleSharePosterClick(activity: BigWaterLabActivity, view: View) {
            // Nothing is shared until a result exists.
            val result = activity.viewModel.currentResult.value ?: return
            activity.shareText(result.name + "\n" + result.tagline + "\n" + result.declaration)
        }
    }
}
