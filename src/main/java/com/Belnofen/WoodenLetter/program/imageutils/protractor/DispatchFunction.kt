package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import cn.lanrofen.databinding.model.RandomStringConfig
import codec.CookieCodec
import app.colorpicker.ColorItem
import app.colorpicker.ColorListFragment
import app.colorpicker.PixelColorPickerFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.MainDataModel
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToTodoListFragment
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitPickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadColorAdapter
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ImageSpliceActivity
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequestBase
import com.Belnofen.WoodenLetter.ui.online.OnlineAppAdapter
import com.Belnofen.WoodenLetter.ui.online.OnlineAppsFragment
import com.Belnofen.WoodenLetter.ui.shell.CategoriesFragment
import com.Belnofen.WoodenLetter.ui.shell.Link
import com.Belnofen.WoodenLetter.ui.shell.PromotionCardManager
import com.Belnofen.WoodenLetter.ui.shell.ShellCard
import com.Belnofen.WoodenLetter.util.ErrorToast
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.finance.FinancialCalculatorFragment
import app.finance.FinancialDraft
import app.finance.PlanLoadStatus
import app.finance.PlanLoader
import app.finance.PlanRepository
import app.finance.FinanceTool
import app.net.codec.DataHolder
import app.learning.LearningActivity
import app.learning.SolutionFormatter
import app.pdf.PdfViewModel
import pdf.PdfViewerState
import pdf.PromotionManager
import qrscan.QrCodeResult
import app.randomstring.RandomStringFragment
import app.unitconverter.UnitItem
import viewkit.ViewUtils
import java.io.OutputStream
import java.net.URI

/**
 * Single callback class shared by many screens; [type] selects the handler and [target] is its captured owner.
 */
class DispatchFunction(
    val type: Int,
    val target: Any?
) : blocks.ActionHandler {
    /**
     * Every branch casts target and input without checks, so a type paired with the wrong owner or
     * input throws ClassCastException; any type outside 0 to 21 falls to the LinearLayout branch.
     */
    override fun invoke(input: Any?): Any? = when (type) {
        0 -> {
            val sessionStore = target as ProtractorSessionStore
            val record = input as ProtractorRecord
            ProtractorHistoryEntry(
                source = record.source,
                updatedAt = record.updatedAt,
                count = record.state.points.size,
                thumbnail = record.thumbnailKey?.let(sessionStore::thumbnailFile)?.takeIf { it.isFile && it.length() > 0L }
            )
        }
        1 -> {
            val callback = target as o0O0o00.OooOOOO_2
            ProtractorViewModel.failure(callback, input as Throwable)
        }
        2 -> {
            val activity = target as QRCodeActivity
            val result = input as QrCodeResult
            if (result.value != null) {
                // A null value is ignored; the view update is moved onto the UI thread.
                activity.runOnUiThread { activity.showQrCode(result.value) }
            }
            Unit
        }
        3 -> {
            val activity = target as StickerActivity
            val value = input as Int
            activity.stickerProgressView.progress = value
            Unit
        }
        4 -> {
            val activity = target as ImageSpliceActivity
            val result = input as List<*>
            activity.adapter?.setData(result)
            activity.refreshEmptyState()
            Unit
        }
        5 -> {
            val request = target as ShowApiRequestBase<*>
            val builder = input as okhttp3.Request.Builder
            builder.url("https://api.toolbox.example/app/showapi")
            // Parameters and API name are sent as strings inside the POST body; "original" is
            // always "false".
            builder.method("POST",
                    DataHolder(0)
                            .addParam("params", request.params.toString())
                            .addParam("method", "POST")
                            .addParam("path", request.apiName.toString())
                            .addParam("original", "false")
                            .buildSnapshot())
            Unit
        }
        6 -> {
            val fragment = target as OnlineAppsFragment
            (input as Result<List<MainDataModel.OnlineApp>>).onSuccess { apps ->
                fragment.recyclerView.adapter = OnlineAppAdapter().apply {
                    setList(apps)
                    // Position indexes the same apps list given to the adapter.
                    setOnItemClickListener { _, _, position ->
                        WoodUtils.startAppWithPackageName(
                            fragment.requireContext(),
                            apps[position].packageName
                        )
                    }
                }
                // The placeholder is hidden on success and shown on failure; the progress bar is
                // hidden in both cases.
                fragment.placeholder.isVisible = false
                ViewUtils.hide(fragment.progressBar)
            }.onFailure { error ->
                val context = fragment.requireContext()
                ErrorToast.show(error, context)
                fragment.placeholder.isVisible = true
                ViewUtils.hide(fragment.progressBar)
            }
            Unit
        }
        7 -> {
            val fragment = target as CategoriesFragment
            (input as Result<List<MainDataModel.OnlineApp>>).onSuccess {
                fragment.onlineApps = it
                fragment.refreshStyle()
            }
            Unit
        }
        8 -> {
            val manager = target as PromotionCardManager
            val data = (input as MainDataModel).data
            val dataCards = data?.categories
            val packageName = manager.fragment.requireContext().packageName
            var cardsList: List<ShellCard> = emptyList()
            if (dataCards?.hasData == true) {
                // Keyed by id, so a duplicate id replaces the earlier card but keeps its first
                // slot in iteration order; for ids 3, 5, 3 the result is [3 (second card), 5].
                val cards = LinkedHashMap<Int, ShellCard>()
                val cardList = (dataCards.list ?: emptyList()).filterNotNull()
                for (card in cardList) {
                    // Cards missing id, position or content type are dropped one by one instead of
                    // failing the whole list.
                    val id = card.id ?: continue
                    val position = card.position ?: continue
                    val contentType = card.contentType ?: continue
                    if (contentType != "png" && contentType != "gif") continue
                    val url = card.contentUrl?.takeIf { it.isNotBlank() } ?: continue
                    // A malformed URL throws URISyntaxException; it is caught here so only that
                    // card is skipped.
                    val uri = runCatching { URI(url) }.getOrNull() ?: continue
                    // Lowercasing accepts "HTTPS"; a relative URI has a null scheme and a blank
                    // host, so it is also skipped.
                    if (uri.scheme?.lowercase() !in setOf("http", "https") ||
                        uri.host.isNullOrBlank()
                    ) continue
                    val intent = card.intent
                    // An intent without a package is kept; one naming any package other than this
                    // app's drops the card.
                    if (intent?.packageX != null && intent.packageX != packageName) continue
                    cards[id] = ShellCard(
                        id,
                        position,
                        contentType,
                        url,
                        intent?.let {
                            Link(
                                it.action,
                                it.uri,
                                it.packageX,
                                it.classname
                            )
                        }
                    )
                }
                cardsList = cards.values.toList()
            }
            // Assigned even when categories has no data, so earlier cards are cleared rather than
            // left on screen.
            manager.cards = cardsList
            manager.updateCards()
            Unit
        }
        // AbstractCollection.toString calls this per element; a collection that contains itself
        // prints a marker instead of recursing forever.
        9 -> if (input === target as AbstractCollection<*>) "(this Collection)" else input.toString()
        10 -> {
            val fragment = target as FinancialCalculatorFragment
            input as Int?
            if (fragment.viewModel.loaded) {
                // A changed tool needs the whole form rebuilt; otherwise only the result is
                // redrawn.
                if (fragment.lastMode != fragment.viewModel.tool) fragment.rebuildForm() else fragment.renderResult()
                val viewModel = fragment.viewModel
                val message = viewModel.messageResId
                // Cleared before the toast so a later call does not show the same message again.
                viewModel.messageResId = null
                message?.let {
                    Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_LONG).show()
                }
                if (fragment.restoredDialogTag.isNotEmpty()) {
                    val tag = fragment.restoredDialogTag
                    // Cleared before posting so the restored dialog opens only once; post defers
                    // it until queued main-thread work, including the form rebuild, has run.
                    fragment.restoredDialogTag = ""
                    fragment.binding.root.post {
                        fragment.showOptionDialog(
                            fragment.optionTargetType,
                            fragment.optionTargetIndex,
                            tag,
                            fragment.parentFragmentManager
                        )
                    }
                }
            }
            Unit
        }
        11 -> {
            val repository = target as FinanceTool
            val store = input as PlanRepository
            Triple(
                repository.sectionKeys().mapNotNull { store.findDraft(repository, it) },
                store.plansForTool(repository),
                store.status == PlanLoadStatus.OK
            )
        }
        12 -> {
            val draft = target as FinancialDraft
            PlanLoader.storeResult(input as PlanRepository, draft)
            Unit
        }
        13 -> {
            val fragment = target as ValmeToTodoListFragment
            val list = input as List<*>?
            if (list != null) {
                val todoList = list.toMutableList()
                fragment.binding.subtitle.text =
                    fragment.getString(R.string.title_number_of_todo, todoList.size.toString())
                fragment.binding.recyclerView.adapter = PerlerBeadColorAdapter().apply {
                    setList(todoList)
                    setOnItemClickListener { _, _, position ->
                        fragment.editTodoItem(position)
                    }
                    onItemLongClick = { fragment.confirmDelete(this, it, false) }
                }
            }
            Unit
        }
        14 -> {
            val activity = target as UnitPickerActivity
            val unit = input as UnitItem
            // The caller reads the chosen unit id under this key; the result is set before finish
            // so it is delivered.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_selected_unit_id", unit.id))
            activity.finish()
            Unit
        }
        15 -> {
            val tracker = target as kotlin.jvm.internal.o0ooOOo_2
            PdfViewModel.reduceNames(tracker, input as PdfViewerState)
        }
        16 -> {
            val promoter = target as PromotionManager
            PdfViewModel.reduceSelection(promoter, input as PdfViewerState)
        }
        17 -> PdfViewModel.writeDocument(
            target as PdfDocument,
            input as OutputStream
        )
        18 -> {
            val fragment = target as ColorListFragment
            input as List<*>
            // A fresh list on each call keeps repeated updates from appending duplicates.
            fragment.list = ArrayList()
            fragment.colorViewModel.colorList.value?.forEach {
                val color = it.toInt()
                // Light colors get dark grey text, others white, so the label stays readable.
                val textColor = if (WoodUtils.isLightColor(color)) Color.DKGRAY else Color.WHITE
                fragment.list.add(
                    ColorItem(
                        color,
                        textColor,
                        WoodUtils.applyAlpha(0.7F, textColor),
                        CookieCodec.toHexString(color).uppercase(),
                        "RGB ${Color.red(color)} ${Color.green(color)} ${Color.blue(color)}"
                    )
                )
            }
            fragment.adapter.setList(fragment.list)
            Unit
        }
        19 -> {
            val fragment = target as PixelColorPickerFragment
            (input as List<String>).apply {
                // The filled icon shows when the selected color's string form is in the favorites
                // list, the outline icon otherwise.
                if (contains(fragment.selectedColor.toString())) fragment.binding.chipFavorite.setChipIconResource(
                    R.drawable.ic_favorite_24
                ) else fragment.binding.chipFavorite.setChipIconResource(R.drawable.ic_favorite_border_24)
            }
            Unit
        }
        20 -> {
            val activity = target as LearningActivity
            input as Int?
            activity.rebuildContent()
            // The error is cleared before it is shown so it appears once.
            activity.model.error?.let { error ->
                activity.model.error = null
                activity.showMessage(SolutionFormatter.errorMessage(activity, error))
            }
            Unit
        }
        21 -> {
            val fragment = target as RandomStringFragment
            val config = input as RandomStringConfig
            fragment.binding.setConfig(config)
            Unit
        }
        else -> {
            (target as LinearLayout).isVisible = input as Boolean
            Unit
        }
    }
}
