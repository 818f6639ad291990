/*
 * Sends a menu click to one of several screen actions, picked by the actionId fixed at
 * construction. target is cast to the type that id expects, so a mismatched pair throws
 * ClassCastException only when the item is clicked, not when the handler is built. Ids 0, 3 and 9
 * hand off to the screen and return its result. Every other branch, including the default branch
 * for any unlisted id, reports the click as handled.
 */
package com.Belnofen.WoodenLetter.app.widget.decision

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.lifecycleScope

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidgetSettingsActivity
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyConvertActivity
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.DictionaryActivity
import com.Belnofen.WoodenLetter.program.dailyutils.shareWordBitmap
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.DeviceInfoActivity
import com.Belnofen.WoodenLetter.program.filetools.FtpShareActivity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoActivity
import com.Belnofen.WoodenLetter.program.imageutils.miragetank.MirageTankArgs
import com.Belnofen.WoodenLetter.program.imageutils.miragetank.MirageTankFragment
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerMakerActivity
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecFragment
import com.Belnofen.WoodenLetter.program.textutils.tts.TextToSpeechFragment
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import com.Belnofen.WoodenLetter.util.AppUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

import json.JsonUtils
import listener.ItemClickDispatcher
import app.randomstring.RandomStringFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared menu listener: actionId selects which screen's action runs on target.
internal class MenuActionHandler(private val actionId: Int, private val target: Any) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (actionId) {
            // Whatever the save handler returns becomes this click's result.
            0 -> return DecisionWidgetSettingsActivity.onSaveMenuClick(
                target as DecisionWidgetSettingsActivity,
                item
            )
            1 -> {
                val activity = target as CurrencyConvertActivity
                val bitmap = AppUtils.viewToBitmap(activity.binding.currencyCardGroup)
                // If the card view yields no bitmap, nothing is shared, and the click still counts
                // as handled.
                if (bitmap != null) {
                    val shareHelper = ShareHelper(activity.activity)
                    shareHelper.shareTarget = bitmap
                    shareHelper.mimeType = null
                    shareHelper.shareContent()
                }
            }
            2 -> {
                val activity = target as DictionaryActivity
                // Runs in the activity's lifecycle scope, so the coroutine is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.shareWordBitmap()
                }
            }
            3 -> return DeviceInfoActivity.handleMenuItem(target as DeviceInfoActivity, item)
            4 -> {
                // Opens MaterialContainerActivity with program 19 and an "is_report" flag; case 8
                // builds the same bundle.
                val activity: Context = (target as AiPhotoActivity).activity
                val bundle = Bundle()
                bundle.putBoolean("is_report", true)
                val intent = Intent()
                intent.setClass(activity, MaterialContainerActivity::class.java)
                intent.putExtra("program", 19)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            5 -> {
                val fragment = target as MirageTankFragment
                // The default args are saved before restoreArgs runs, so any later read of this
                // key sees the reset values.
                SettingsStore.getInstance()
                    .putString("tool_miragetank_args", JsonUtils.toJson(MirageTankArgs()))
                fragment.restoreArgs()
            }
            6 -> {
                val activity = target as StickerMakerActivity
                // The current image is cleared before loadStickerImage runs.
                activity.stickerImage.setImageBitmap(null)
                activity.loadStickerImage()
            }
            7 -> AppUtils.openUrl(
                (target as TableRecFragment).requireContext(),
                "https://docs.toolbox.example/#/apps/ief",
                true
            )
            8 -> {
                val context = (target as TextToSpeechFragment).requireContext()
                val bundle = Bundle()
                bundle.putBoolean("is_report", true)
                // Sends the same program 19 and report bundle as case 4, but through
                // startProgramWith with the fragment's context.
                com.bumptech.glide.OooO_2.startProgramWith(context, 19, bundle)
            }
            9 -> return ValvaRexWidgetSettingsActivity.handleSaveMenuItem(
                target as ValvaRexWidgetSettingsActivity,
                item
            )
            10 -> AppUtils.openUrl(
                (target as FtpShareActivity).activity,
                "https://docs.toolbox.example/#/apps/ftp",
                false
            )
            11 -> {
                // target must be a map whose "action" entry is a no-argument function; any other
                // value makes this cast throw.
                @Suppress("UNCHECKED_CAST")
                val action = (target as Map<*, *>)["action"] as () -> Unit
                action.invoke()
            }
            else -> {
                val fragment = target as RandomStringFragment
                // Loading the saved strings, building the adapter and showing the dialog all run
                // inside one runCatching, so a failure at any step skips the dialog.
                runCatching {
                    val list = fragment.dataStorageManager.loadRandomStrings()
                    val adapter = ResultItemAdapter(R.layout.list_item_translate_favorites, 13, null)
                    adapter.setList(list)
                    // The click dispatcher gets the same list and adapter the dialog shows, so
                    // item positions line up with that list.
                    adapter.setOnItemClickListener(ItemClickDispatcher(8, fragment, list, adapter))
                    val dialog = BottomActionDialog(fragment.requireActivity())
                    dialog.titleView.setText(R.string.title_random_string)
                    dialog.setRecyclerAdapter(adapter)
                    dialog.show()
                }.onFailure { e ->
                    val context = fragment.requireContext()
                    // The caught error and the fragment's context are passed here instead of being
                    // rethrown.
                    androidx.recyclerview.widget.o0000O0_2.OooOOoo(context, "requireContext(...)", e, context)
                }
            }
        }
        // Branches without their own return end here, so the click always counts as handled.
        return true
    }
}
