/*
 * Routes one click to one of many screen-specific actions, picked by an integer kind fixed when
 * the listener is built. Each instance holds an owner and an argument typed as Any?, and each
 * branch casts both to the classes it expects before calling into that screen, fragment or dialog.
 * So a listener only works when its kind, owner and argument were chosen together, since a
 * mismatched pair fails its cast at click time. State shared with the rest of the app passes
 * through SharedPreferences, the settings store, the clipboard and the perler bead history files,
 * which some branches read or rewrite.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope

import cn.lanrofen.databinding.model.CompressItem
import cn.lanrofen.view.CircleImageView

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.MainActivityAction
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.CardItemAdapter
import com.Belnofen.WoodenLetter.activitys.user.LambdaDispatcher
import com.Belnofen.WoodenLetter.app.dialog.AudioPlayerDialog
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.daily.AccountSession
import com.Belnofen.WoodenLetter.daily.MemberType
import com.Belnofen.WoodenLetter.model.OnlineAppModel
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.FileNameInvoker
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.PremiumGate
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenThemeManager
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeItem
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ThemeSelectActivity
import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.SelfieLightActivity
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActivity
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.CompositionWidgetRequest as NoiseItem
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.ThemeChooserView
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.ThemeMode
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.imagecompress.CompressListAdapter
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorFragment
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadJson
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadProjectRecord
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadStorage
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeScanActivity
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.MemberGuard
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecFragment
import com.Belnofen.WoodenLetter.program.otherutils.cangtou.CangtouPoetryActivity
import com.Belnofen.WoodenLetter.program.otherutils.cangtou.generateClickCoroutine
import com.Belnofen.WoodenLetter.program.textutils.tts.MemberGate
import com.Belnofen.WoodenLetter.program.textutils.tts.TextToSpeechFragment
import com.Belnofen.WoodenLetter.program.textutils.tts.ShowButtonRunnable
import com.Belnofen.WoodenLetter.routers.ActivityBinder
import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.ui.online.OnlineAppUtils
import com.Belnofen.WoodenLetter.ui.shell.CategoriesFragment
import com.Belnofen.WoodenLetter.ui.shell.FavoriteDragController
import com.Belnofen.WoodenLetter.ui.shell.SearchResultsController
import com.Belnofen.WoodenLetter.ui.shell.ToolListStyle
import com.Belnofen.WoodenLetter.ui.shell.ToolListStyleDialogFragment
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.camera.task.MultiTask
import app.compat.AndroidCompatHelper
import com.Belnofen.WoodenLetter.routers.ResultTextFormatter
import common.CommonUtils
import ext.ViewCoroutines
import favorites.ShellHelper
import blocks.ActionHandler
import app.imagecompare.ImageCompareFragment
import messagebar.MessageBar
import app.holder.TaggedHolder
import androidx.navigation.ui.AppBarConfiguration
import app.text.StringUtils
import app.home.tiles.Tool
import app.math.ToolUtils
import views.ViewUtils as CommonUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale

/**
 * One listener type serves many unrelated buttons; kind selects the branch, while owner and
 * argument carry whatever that branch needs, usually the screen plus one view or model.
 */
class DispatchClickListener(
    val owner: Any?,
    val kind: Int,
    val argument: Any?,
) : View.OnClickListener {
    /**
     * The clicked view passed in is never read. Branches that need a view take it from owner or
     * argument instead. Every cast uses as, so a wrong type throws ClassCastException rather than
     * being skipped.
     */
    override fun onClick(view: View?) {
        // Kinds 0 to 22 and 24 to 28 have their own branches; every other value, including 23 and
        // negatives, falls to the final else.
        when (kind) {
            0 -> {
                val activity = owner as SchulteGridActivity
                val record = argument as SchulteRecord
                // The activity's uiHelper handles the click here, while kind 1 sends the same
                // record type to a controller directly.
                activity.uiHelper.onRecordClick(record)
            }

            1 -> {
                val controller = owner as SchulteController
                val record = argument as SchulteRecord
                controller.onRecordClick(record)
            }

            2 -> {
                val adapter = owner as CardItemAdapter
                val holder = argument as BaseViewHolder
                // The adapter's extra must hold a MultiTask pairing the item list with its
                // activity; when it is null the click does nothing.
                val task = adapter.extra as MultiTask?
                if (task != null) {
                    val items = task.first as ArrayList<ScreenTimeItem>
                    // layoutPosition is used as a direct index into the list, so the list must
                    // match the adapter's current order; a position past its end throws.
                    val position = holder.layoutPosition
                    val item = items[position]
                    val activity = task.second as ThemeSelectActivity
                    // The theme is applied only when PremiumGate lets this item through, judged
                    // from item.enabled; otherwise nothing is returned or saved.
                    if (PremiumGate.requirePremium(activity, item.enabled)) {
                        val theme = item.title
                        val intent = Intent().apply { putExtra("", theme) }
                        activity.setResult(Activity.RESULT_OK, intent)
                        // finish() only schedules closing the screen, so the save on the next line
                        // still runs within this click.
                        activity.finish()
                        ScreenThemeManager.saveThemeId(theme)
                    }
                }
            }

            3 -> {
                val view = owner as View
                val activity = argument as SelfieLightActivity
                // The colour comes from the owner view itself, which must be a CircleImageView,
                // and is applied through the activity held in the argument.
                val circleImageView = view as CircleImageView
                activity.setLightColor(circleImageView.fillColor, true)
            }

            4 -> {
                val activity = owner as TranslateActivity
                val origin = argument as ImageView
                val clipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData =
                    ClipData.newPlainText("Label", activity.mOutputEdtTxt.text.toString())
                clipboardManager.setPrimaryClip(clipData)
                // The message bar is attached to the clicked image view, so it appears within that
                // view's screen.
                MessageBar.fromResource(origin, R.string.message_copy_success, -1).show()
            }

            5 -> {
                // The function type is erased at runtime, so this cast checks only that owner is a
                // Function1; the handler's return value is discarded.
                val handler = owner as (Any) -> Any
                val actionItem = argument as NoiseItem
                handler.invoke(actionItem)
            }

            6 -> {
                val chooser = owner as ThemeChooserView
                val mode = argument as ThemeMode
                val preferences = chooser.themeStore.content as SharedPreferences
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the listener invoked next already reads the new mode.
                preferences.edit().putString("key_theme_mode", mode.value).apply()
                chooser.listener.invoke()
            }

            7 -> {
                val content = owner as String
                val activity = argument as DetectActivity
                try {
                    // URLEncoder uses form encoding, so spaces become plus signs; for example "red
                    // panda" becomes "red+panda" before it is placed in the search URL.
                    val encoded = URLEncoder.encode(content, "utf-8")
                    val url = String.format("https://wapbaike.baidu.com/item/%s", encoded)
                    ClipboardUtil.openUrl(activity.activity, url, true)
                } catch (e: UnsupportedEncodingException) {
                    // If the encoding is rejected, no page opens and the error is only printed.
                    e.printStackTrace()
                }
            }

            8 -> {
                val activity = owner as ArgonWallpaperActivity
                val checkedTextView = argument as CheckedTextView
                // Only VISIBLE and GONE are handled; an INVISIBLE header group leaves both the
                // group and the check mark unchanged.
                val visibility = activity.headerImgGroup.visibility
                if (visibility == View.VISIBLE) {
                    checkedTextView.isChecked = false
                    activity.headerImgGroup.visibility = View.GONE
                } else if (visibility == View.GONE) {
                    checkedTextView.isChecked = true
                    activity.headerImgGroup.visibility = View.VISIBLE
                }
            }

            9 -> {
                val compressItem = owner as CompressItem
                val adapter = argument as CompressListAdapter
                // Items that are not yet compressed ignore the click, so the comparison screen
                // opens only when both files and sizes exist.
                if (compressItem.status === CompressItem.Status.Compressed) {
                    val path = compressItem.imageFile.absolutePath
                    val sizeInfo = FileHelper.formatSize(compressItem.originalSize)
                    // A Compressed item must carry its compressed file; if it is null the !!
                    // throws a NullPointerException.
                    val rtFile = compressItem.compressedImageFile!!
                    val rtInfo = FileHelper.formatSize(compressItem.compressedSize)
                    val bundle = Bundle().apply {
                        putString("key_original_image_path", path)
                        putString("key_original_info", sizeInfo)
                        putParcelable("key_rt_image_path", rtFile)
                        putString("key_rt_info", rtInfo)
                    }
                    // The bundle keys are what the started screen reads, so renaming any key here
                    // breaks the comparison of original and compressed images.
                    com.bumptech.glide.OooO_2.startProgramWith(adapter.host, 15, bundle)
                }
            }

            10 -> {
                val fragment = owner as ImageEditorFragment
                val view = argument as View
                // Without a loaded image file the click does nothing. Otherwise work starts on the
                // main dispatcher, tied to the clicked view.
                if (fragment.imageFile != null) {
                    ViewCoroutines.launch(
                        view,
                        Dispatchers.Main,
                        LambdaDispatcher(27, fragment)
                    )
                }
            }

            11 -> {
                val record = owner as PerlerBeadProjectRecord
                val activity = argument as PerlerBeadActivity
                val targetId = record.id
                // The history is copied into a mutable list, so removing the record does not touch
                // the list returned by loadHistory.
                val history = PerlerBeadStorage.loadHistory().toMutableList()
                val iterator = history.iterator()
                var existing: PerlerBeadProjectRecord? = null
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    // Matching is by id and stops at the first hit, so when two records share an
                    // id only the first is removed.
                    if (element.id == targetId) {
                        existing = element
                        break
                    }
                }
                if (existing != null) {
                    history.remove(existing)
                    val thumb = existing.thumbnailFileName
                    // Thumbnail and data files are deleted only when their names are non-blank and
                    // the files exist under cacheDir; a missing file is skipped without error.
                    if (thumb != null && !StringUtils.isBlank(thumb)) {
                        val file = File(PerlerBeadStorage.cacheDir, thumb)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    val data = existing.dataFileName
                    if (data != null && !StringUtils.isBlank(data)) {
                        val file = File(PerlerBeadStorage.cacheDir, data)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    // The remaining history is written back as JSON under the same key it is
                    // loaded from, so the removal persists across launches.
                    val json = PerlerBeadJson.GSON.toJson(history)
                    SettingsStore.getInstance().putString2("key_perler_bead_history_v2", json)
                }
                // The list reloads even when no record matched, keeping the screen in step with
                // storage either way.
                activity.loadHistoryList()
            }

            12 -> {
                val activity = owner as QRCodeScanActivity
                val launcher = argument as ActivityResultLauncher<Intent>
                WoodUtils.startMatisseWithCallback(activity.activity, launcher)
            }

            13 -> {
                val fragment = owner as TableRecFragment
                val launcher = argument as ActivityResultLauncher<Intent>
                val hostActivity = fragment.requireActivity()
                // The image picker opens only after the member check succeeds for the host
                // activity.
                if (MemberGuard.checkMember(hostActivity)) {
                    WoodUtils.startMatisseFromFragment(fragment, 21, 1, null, launcher)
                }
            }

            14 -> {
                val activity = owner as CangtouPoetryActivity
                val resultView = argument as TextView
                val editText = activity.mEdtTxt
                val contentText = editText.text as CharSequence
                // An empty field shows a toast and stops. Text of only spaces counts as content
                // here, unlike kind 16, which uses a blank check.
                if (contentText.length == 0) {
                    activity.toast(R.string.message_enter_content_is_empty)
                } else {
                    // Running in lifecycleScope ties generation to the activity, so it is
                    // cancelled when the activity is destroyed.
                    activity.lifecycleScope.launch(Dispatchers.Main) { generateClickCoroutine(resultView, activity) }
                }
            }

            15 -> {
                val fragment = owner as TextToSpeechFragment
                val dialog = argument as AudioPlayerDialog
                val hostActivity = fragment.requireActivity()
                val helper = ShareHelper(hostActivity)
                // The share uses the audio file held by the player dialog, with no MIME type set.
                helper.shareTarget = dialog.audioFile
                helper.mimeType = null
                helper.shareContent()
            }

            16 -> {
                val fragment = owner as TextToSpeechFragment
                val inputEditText = argument as EditText
                // Progress is shown and the speak button disabled before any check; every early
                // exit below reverses both, so the button never stays locked after a rejected
                // request.
                CommonUtils2.setVisible(fragment.progressBar, true)
                CommonUtils2.disableButton(fragment.speakButton)
                val text = inputEditText.text.toString()
                // Blank text, including text of only whitespace, ends with a toast and no request.
                if (StringUtils.isBlank(text)) {
                    val context = fragment.requireContext()
                    CommonUtils.showToastResource(context, R.string.message_enter_content_is_empty)
                    CommonUtils2.setVisible(fragment.progressBar, false)
                    CommonUtils2.enableButton(fragment.speakButton)
                    return
                }
                val hostActivity = fragment.requireActivity()
                val selectedIndexValue = (fragment.librarySelectedIndex.get() as Number).toInt()
                // The member check is given the selected voice library index, so access can differ
                // per library.
                if (!MemberGate.checkAccess(hostActivity, selectedIndexValue)) {
                    CommonUtils2.setVisible(fragment.progressBar, false)
                    CommonUtils2.enableButton(fragment.speakButton)
                } else {
                    val config = fragment.mViewModel.config.value
                    // A missing config or a non-zero gap selects the premium request. For example,
                    // config.gap == 0 selects the free request with only voice_type; gap == 3
                    // sends speed, volume, pitch and a voice id.
                    val ttsUrl = if (config == null || config.gap != 0) {
                        val speed = (fragment.speechSpeedPref.get() as Number).toInt()
                        val volume = (fragment.volumePref.get() as Number).toInt()
                        val pitch = (fragment.intonationPref.get() as Number).toInt()
                        val memberVoiceIds = fragment.emptyIntegers
                        val voiceId = (fragment.memberVoicePref.get() as Number).toInt()
                        // The stored voice preference is used as an index into the voice id list,
                        // so index 2 picks the third entry; an index past the end throws.
                        val voiceIdValue = memberVoiceIds[voiceId]
                        "https://api.toolbox.example/v2/app/tts/premium?text=" + URLEncoder.encode(text) +
                                "&speed=$speed&volume=$volume&pitch=$pitch&voice_type_id=$voiceIdValue"
                    } else {
                        (fragment.speechSpeedPref.get() as Number).toInt()
                        (fragment.volumePref.get() as Number).toInt()
                        (fragment.intonationPref.get() as Number).toInt()
                        val uiVoiceKeys = fragment.placeholderStrings
                        val freeVoiceIndex = (fragment.freeVoicePref.get() as Number).toInt()
                        // In the free path the stored index picks a voice code the same way, from
                        // its own list.
                        val voiceCode = uiVoiceKeys[freeVoiceIndex]
                        "https://api.toolbox.example/v2/app/tts/free?text=" + URLEncoder.encode(text) +
                                "&voice_type=$voiceCode"
                    }
                    val invoker = FileNameInvoker(ttsUrl, 2)
                    // A request that can't be built ends as a failed one does.
                    val call = try {
                        // Only IllegalArgumentException is caught; the catch restores the button
                        // through ShowButtonRunnable and returns without enqueuing.
                        ApiClient.buildCall(invoker)
                    } catch (e: IllegalArgumentException) {
                        ShowButtonRunnable(fragment, 0).run()
                        return
                    }
                    val ttsCallback = fragment.ttsCallback
                    // From here the result goes to the fragment's ttsCallback. This branch itself
                    // does not hide the progress bar or re-enable the button on this path.
                    call.enqueue(ttsCallback)
                }
            }

            17 -> {
                val url = owner as String
                val activity = argument as ActivityBinder
                // Owner is the text to copy and argument only supplies the context for the short
                // toast.
                ClipboardUtil.copyText(url)
                Toast.makeText(
                    activity.activity,
                    R.string.message_copy_success,
                    Toast.LENGTH_SHORT
                ).show()
            }

            18 -> {
                val formatter = owner as ResultTextFormatter
                val dialog = argument as InputDialog
                // Input is lowercased with the default locale before lookup, so upper and lower
                // case letters map the same way.
                val original = dialog.getInput().lowercase(Locale.getDefault())
                val sb = StringBuilder()
                for (ch in original.toCharArray()) {
                    val originalTable =
                        ""
                    // Each character is looked up in the first table and replaced by the character
                    // at the same index in the second; characters not found are dropped from the
                    // result.
                    val index = originalTable.indexOf(ch.toString())
                    if (index != -1) {
                        val targetTable =
                            ""
                        sb.append(targetTable[index])
                    }
                }
                val result = sb.toString()
                // The result is shown only when something other than whitespace or control
                // characters remains; otherwise the dialog keeps its current text.
                if (result.trim { it <= ' ' }.isNotEmpty()) {
                    formatter.setResultText(dialog, result)
                }
            }

            19 -> {
                val fragment = owner as CategoriesFragment
                val tool = argument as Tool
                // The safe cast means a fragment that is detached or hosted by another activity
                // ignores the click, and a null router does the same.
                val activity = fragment.activity as? MainActivity
                if (activity != null) {
                    activity.router?.openTool(tool.nameRes)
                }
            }

            20 -> {
                val fragment = owner as CategoriesFragment
                val app = argument as OnlineAppModel.AppData
                val context = fragment.requireContext()
                // Online apps bypass the router and open through OnlineAppUtils with the
                // fragment's context, which throws if the fragment is detached.
                OnlineAppUtils.openApp(context, app)
            }

            21 -> {
                @Suppress("UNCHECKED_CAST")
                val favorites = owner as ArrayList<Int>
                val dragController = argument as FavoriteDragController
                // When the merge fails, the failure text is shown in the drag controller's root
                // view and the shown order is left as it is.
                if (!ShellHelper.mergeFavorites(favorites)) {
                    MessageBar.fromText(
                        dragController.rootView,
                        dragController.rootView.resources.getText(R.string.favorites_sort_failed),
                        0
                    ).show()
                } else {
                    // The shown favourites go back to the restored order too.
                    favorites.forEachIndexed { index, id ->
                        dragController.position.entries.firstOrNull { it.value == id }?.let { dragController.moveChildTo(index, it.key) }
                    }
                    // onMessageClicked runs only after a successful merge and after the children
                    // have been moved.
                    dragController.onMessageClicked()
                }
            }

            22 -> {
                val controller = owner as SearchResultsController
                val tool = argument as Tool
                // A new router is built from the controller's activity on each click rather than
                // reused.
                com.Belnofen.WoodenLetter.routers.ToolRouter(controller.activity).openTool(tool.nameRes)
            }

            24 -> {
                val dialog = owner as ToolListStyleDialogFragment
                val style = argument as ToolListStyle
                dialog.selectedStyle = style
                // The selection is stored first, because the state update reads selectedStyle.
                dialog.updateSelectionState()
            }

            25 -> {
                val dialog = owner as InputDialog
                val activity = argument as BaseActivity
                val text = dialog.messageView.text.toString()
                ClipboardUtil.copyText(text)
                activity.toast(R.string.message_copy_success)
            }

            26 -> {
                // Navigate up; when the controller cannot, the configured fallback handles it.
                val navController = owner as androidx.navigation.NavController
                val holder = argument as TaggedHolder
                if (!navController.navigateUp()) {
                    // The holder's secondary value must implement OnNavigateUpListener; it is
                    // consulted only when the controller has nothing to pop.
                    val delegate = holder.secondary as AppBarConfiguration.OnNavigateUpListener
                    delegate.onNavigateUp()
                }
            }
            27 -> {
                val fragment = owner as ImageCompareFragment
                val path = argument as String?
                val imageFile = ToolUtils.toFile(path.toString())
                fragment.showImageDetails(imageFile)
            }

            28 -> {
                val fragment = owner as ImageCompareFragment
                val uri = argument as Uri?
                val file = ToolUtils.toFile(uri.toString())
                fragment.showImageDetails(file)
            }

            else -> {
                val listener = owner as DialogClickListener
                val dialog = argument as BottomActionDialog
                // Any unmatched kind is treated as a press of the negative button on the bottom
                // action dialog, passed on to the owner listener.
                listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            }
        }
    }
}
