/*
 * Routes button and view clicks to many screens through one View.OnClickListener, choosing the
 * work by the integer actionId given at construction. Each branch casts target to the type it
 * expects, reads or changes that object's views and state, and then shows a dialog or toast,
 * finishes, or launches work. The id and the target's type must be chosen together: a mismatched
 * pair throws ClassCastException on the first click. The listener stores nothing but its two
 * constructor values, so every click reads fresh state from the target.
 */
package com.Belnofen.WoodenLetter.activitys

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import anim.DanmakuEditBinding
import animation.Animation
import app.capture.CaptureController
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.LicenseViewHolder
import com.Belnofen.WoodenLetter.activitys.search.SearchActivity
import com.Belnofen.WoodenLetter.activitys.search.SearchHistoryStore
import com.Belnofen.WoodenLetter.activitys.user.changePassword as ChangePasswordCoroutine
import com.Belnofen.WoodenLetter.activitys.user.IDUpdateActivity
import com.Belnofen.WoodenLetter.activitys.user.LoginActivity
import com.Belnofen.WoodenLetter.activitys.user.redeemMember
import com.Belnofen.WoodenLetter.activitys.user.RedeemFragment
import com.Belnofen.WoodenLetter.activitys.user.ResetPasswordFragment
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.AudioPlayerDialog
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.favorites.FavoriteEntry
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.app.share.ShareViewHolder
import com.Belnofen.WoodenLetter.daily.DailyHabitsActivity
import com.Belnofen.WoodenLetter.daily.DailyItemsActivity
import com.Belnofen.WoodenLetter.program.BaseQueryFragment
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyConvertActivity
import com.Belnofen.WoodenLetter.program.dailyutils.DailyNewsFragment
import com.Belnofen.WoodenLetter.program.dailyutils.DictionaryActivity
import com.Belnofen.WoodenLetter.program.dailyutils.WorkerThread
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillsController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingKeypadView
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import common.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.ActionPopupMenu as Callback
import agent.PermissionRequest
import app.tool.ToolLabel
import views.ViewUtils

/**
 * actionId selects a branch of onClick and target is the object that branch operates on. Ids with
 * no branch, such as 14, 16, anything above 26 or any negative id, make a click do nothing.
 */
class ClickDispatcher(val actionId: Int, val target: Any) : View.OnClickListener {

    /**
     * Wraps a plain lambda under id 15, whose branch just invokes it. For example, ClickDispatcher
     * { refresh() } calls refresh() on each click.
     */
    constructor(block: () -> Unit) : this(15, block)

    override fun onClick(view: View) {
        when (actionId) {
            // Sorts the browsed text's characters into categories and shows the counts in a
            // dialog. The categories need not add up to the total: spaces and letters outside the
            // ranges checked here fall in none of them.
            0 -> {
                val self = target as TextBrowseActivity
                val input = self.content
                // CJK unified ideographs
                var chineseCount = 0
                for (ch in input) {
                    if ('\u4e00' <= ch && ch < '\ua000') {
                        chineseCount++
                    }
                }
                // ASCII and full-width punctuation marks
                val punctuation = arrayOf(
                    ",", ".", ":", ";", "!", "?", "\"", "'", "(", ")", "[", "]", "{", "}", "<", ">", "-",
                    "_", "/", "\\", "+", "=", "*", "&", "%", "@", "#", "\$", "^", "`", "~", "|", "\uff0c",
                    "\u3002", "\uff1a", "\uff1b", "\uff01", "\uff1f", "\u201c", "\u201d", "\u2018", "\u2019",
                    "\uff08", "\uff09", "\u3010", "\u3011", "\u300a", "\u300b", "\u3001", "\u2014", "\uff0d",
                    "\uffe5", "\u2026", "\u00b7", "\u3010", "\u3011", "\u300c", "\u300d", "\u300e", "\u300f",
                    "\u3008", "\u3009", "\ufe4f", "\uff5e"
                )
                // Each character is looked up with a linear search of the array. An entry listed
                // twice still counts a character once, because contains only answers yes or no.
                var punctuationCount = 0
                for (ch in input) {
                    if (punctuation.contains(ch.toString())) {
                        punctuationCount++
                    }
                }
                // countLetterCase runs twice over the whole text, once for each half of its pair.
                // The two halves are also summed into a combined letter count for the message.
                val firstLetterCount = self.countLetterCase(input).first
                val secondLetterCount = self.countLetterCase(input).second
                var digitCount = 0
                for (ch in input) {
                    if (Character.isDigit(ch)) {
                        digitCount++
                    }
                }
                // other symbols, such as emoji
                val symbolCount = Regex("\\p{So}").findAll(input).count()
                val dialog = AppDialogBuilder(self.activity)
                dialog.setTitle(R.string.title_text_details)
                // The arguments must stay in the order the resource string's placeholders expect:
                // length, CJK, punctuation, digits, first letter count, second letter count, their
                // sum, symbols.
                dialog.setMessage(
                    self.getString(
                        R.string.message_text_details,
                        input.length.toString(),
                        chineseCount.toString(),
                        punctuationCount.toString(),
                        digitCount.toString(),
                        firstLetterCount.toString(),
                        secondLetterCount.toString(),
                        (firstLetterCount + secondLetterCount).toString(),
                        symbolCount.toString()
                    )
                )
                dialog.show()
            }
            1 -> {
                val self = target as ThemeManageActivity
                val checkBox = self.mDisableCheckBox
                // When the box is already checked, a click sets the shared "disable_skin" flag,
                // unchecks the box and returns. No picking happens on that click.
                if (checkBox.isChecked) {
                    BaseActivity.setShareData("disable_skin", true)
                    val mDisableCheckBox = self.mDisableCheckBox
                    mDisableCheckBox.isChecked = false
                    return
                }
                val activity = self.activity
                // Without read-storage permission, a permission dialog is shown instead and this
                // click ends. The picker launch below only runs when the permission is already
                // held.
                if (!PermissionRequest.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    val dialog = CaptureController.createReadStoragePermissionDialog(
                        self.activity, StoragePermissionListener(self, 0)
                    )
                    dialog.showDialog()
                    return
                }
                WoodUtils.startMatisse(self.activity, 21, 1, null)
            }
            2 -> {
                val self = target as ToolsActivity
                val selectedItemsList = self.adapter.getSelectedItemsList()
                // With nothing selected the user gets a toast. In add-favorites mode the activity
                // then finishes without setting any result.
                if (selectedItemsList.isEmpty()) {
                    self.toast(R.string.not_add)
                    if (self.addFavoritesMode) {
                        self.finish()
                    }
                    return
                }
                val arrayList = ArrayList<String>()
                for (entry in selectedItemsList) {
                    // Every selected entry must be a FavoriteEntry. Only titles are collected; ids
                    // are looked up below.
                    val title = (entry as FavoriteEntry).title
                    arrayList.add(title)
                }
                val context = self.activity
                // Load, merge and save run under one lock on FavoritesManager, so two callers
                // using the same lock cannot interleave and lose ids. If loading throws, nothing
                // is saved and no result or toast follows.
                val saved = synchronized(FavoritesManager) {
                    // A failed read is swallowed and turned into null, which skips the save.
                    val favoriteIds = try {
                        FavoritesManager.readFavoriteIds()
                    } catch (e: Exception) {
                        null
                    }
                    if (favoriteIds != null) {
                        for (name in arrayList) {
                            val id = FavoritesManager.findToolIdByName(context, name)
                            // A result of -1 means no tool matches the name. Ids already present
                            // are skipped, so nothing is duplicated. Example: stored [3, 7] with
                            // names that map to 7 and 9 saves [3, 7, 9].
                            if (id != -1 && !favoriteIds.contains(id)) {
                                favoriteIds.add(id)
                            }
                        }
                        FavoritesManager.saveFavorites(favoriteIds)
                    }
                    favoriteIds != null
                }
                // If the load failed, the click ends silently. This holds in add-favorites mode
                // too, so the activity stays open.
                if (!saved) {
                    return
                }
                if (self.addFavoritesMode) {
                    val intent = Intent()
                    // The result carries every selected title, including titles whose id was not
                    // found or was already a favorite.
                    intent.putStringArrayListExtra("favorites", arrayList)
                    self.setResult(Activity.RESULT_OK, intent)
                    self.finish()
                } else {
                    self.adapter.closeChoice()
                    self.toast(R.string.add_favorite_ok)
                }
            }
            3 -> {
                val self = target as WebActivity
                self.onBackPressed()
            }
            4 -> {
                val self = target as LicenseViewHolder
                val adapter = self.adapter
                // Reads the "github" value of the map at this holder's position. The value may be
                // null and is passed on unchanged.
                val str = (adapter.items[self.adapterPosition] as java.util.HashMap<*, *>)["github"] as String?
                ClipboardUtil.openLink(adapter.activity.activity, str, false)
            }
            5 -> {
                val self = target as SearchActivity
                // Writing an empty JSON array clears the stored history. The chips are then
                // removed and the history section hidden, so the screen matches the file.
                FileHelper.writeText(SearchHistoryStore.historyFile, "[]")
                val mHisChipGroup = self.mHisChipGroup
                mHisChipGroup.removeAllViews()
                val mHisSearchLayout = self.mHisSearchLayout
                mHisSearchLayout.visibility = View.GONE
            }
            6 -> {
                val self = target as IDUpdateActivity
                self.finish()
            }
            7 -> {
                LoginActivity.onRegisterClicked(
                    target as MaterialButton,
                    view
                )
            }
            8 -> {
                val self = target as RedeemFragment
                // The same button works as a toggle. While a result is shown, a click hides the
                // result card, shows the input again, restores the redeem label and clears the
                // flag, with no request made.
                if (self.isResultShown) {
                    val binding = self.binding
                    Animation.hideViewAnimation(binding.resultCard, DanmakuEditBinding())
                    val binding2 = self.binding
                    val redeemLayout = binding2.redeemLayout
                    redeemLayout.visibility = View.VISIBLE
                    val binding3 = self.binding
                    val resultLayout = binding3.resultLayout
                    resultLayout.visibility = View.GONE
                    val binding4 = self.binding
                    binding4.actionButton.setText(self.getString(R.string.label_redeem))
                    self.isResultShown = false
                    return
                }
                val binding5 = self.binding
                // Blank input, whitespace included, only gets a toast.
                if (binding5.editInput.text.toString().isBlank()) {
                    CommonUtils.showToastResource(
                        self.requireContext(),
                        R.string.message_enter_content_is_empty
                    )
                    return
                }
                val binding6 = self.binding
                val disableButton = binding6.actionButton
                // The button is disabled here in the click handler, before the redeem coroutine is
                // scheduled on the main dispatcher.
                ViewUtils.disableButton(disableButton)
                self.lifecycleScope.launch(Dispatchers.Main) {
                    self.redeemMember()
                }
                return
            }
            9 -> {
                val self = target as ResetPasswordFragment
                val mNewPasswordEdttxt = self.newPasswordEdttxt
                val newPassword = mNewPasswordEdttxt.text.toString()
                val mNewPasswordConfirmEdttxt = self.newPasswordConfirmEdttxt
                val newPasswordConfirm = mNewPasswordConfirmEdttxt.text.toString()
                val mOldPasswordEdttxt = self.oldPasswordEdttxt
                val oldPassword = mOldPasswordEdttxt.text.toString()
                // The old password is checked only when the account has one. Blank text fails even
                // when long enough, so six spaces are rejected.
                if (self.hasPassword && (oldPassword.isBlank() || oldPassword.length < 6)) {
                    val mOldPasswordEdttxt2 = self.oldPasswordEdttxt
                    ViewUtils.getTextInputLayout(mOldPasswordEdttxt2)
                        .setError(self.getString(R.string.prompt_password_length))
                } else {
                    // Allows 6 to 16 characters from letters, digits and the listed symbols, and
                    // the lookaheads reject all-digit or all-letter text. For example, "abc123"
                    // passes, while "123456", "abcdef" and "abc 123" fail.
                    val checkUserName = Regex(
                        "^(?![0-9]+\$)(?![a-zA-Z]+\$)[a-zA-Z0-9\\&\\,\\.\\,_\\@\\{\\}\\[\\]\\/\\|\\\\\\~\\`\\!\\#\\$\\%\\^\\(\\)\\-\\=\\?\\:\\;]{6,16}$"
                    ).matchEntire(newPassword)
                    // matchEntire returns null on failure, so a bad new password puts the format
                    // error on the new-password field.
                    if (checkUserName?.value != null) {
                        val checkUserName2 = Regex(
                            "^(?![0-9]+\$)(?![a-zA-Z]+\$)[a-zA-Z0-9\\&\\,\\.\\,_\\@\\{\\}\\[\\]\\/\\|\\\\\\~\\`\\!\\#\\$\\%\\^\\(\\)\\-\\=\\?\\:\\;]{6,16}$"
                        ).matchEntire(newPasswordConfirm)
                        // The confirmation is format-checked on its own first. A badly formed
                        // confirmation gets the format error rather than the mismatch error.
                        if (checkUserName2?.value != null) {
                            if (newPassword != newPasswordConfirm) {
                                val mNewPasswordConfirmEdttxt2 = self.newPasswordConfirmEdttxt
                                ViewUtils.getTextInputLayout(mNewPasswordConfirmEdttxt2)
                                    .setError(self.getString(R.string.prompt_inconsistent_passwords))
                            } else {
                                val mOldPasswordEdttxt3 = self.oldPasswordEdttxt
                                // the old password is only sent when its field is shown
                                val str2 = if (mOldPasswordEdttxt3.visibility == View.VISIBLE) {
                                    oldPassword
                                } else {
                                    null
                                }
                                val mConfirmButton = self.confirmButton
                                ViewUtils.disableButton(mConfirmButton)
                                self.lifecycleScope.launch(Dispatchers.Main) {
                                    // Argument order is confirmation, new password, then the old
                                    // password or null. The first two are equal by this point.
                                    ChangePasswordCoroutine(
                                        newPasswordConfirm, newPassword, str2, self
                                    )
                                }
                            }
                        } else {
                            val mNewPasswordConfirmEdttxt3 = self.newPasswordConfirmEdttxt
                            ViewUtils.getTextInputLayout(mNewPasswordConfirmEdttxt3)
                                .setError(self.getString(R.string.prompt_password_format))
                        }
                    } else {
                        val mNewPasswordEdttxt2 = self.newPasswordEdttxt
                        ViewUtils.getTextInputLayout(mNewPasswordEdttxt2)
                            .setError(self.getString(R.string.prompt_password_format))
                    }
                }
            }
            10 -> {
                val dialogFragment = target as AudioPlayerDialog
                // Play or pause only happens while the player is prepared and not released;
                // otherwise the click is ignored.
                if (dialogFragment.isPrepared && !dialogFragment.isReleased) {
                    // If isPlaying throws, the player is treated as not playing, so the click
                    // starts playback.
                    val isPlaying = runCatching {
                        dialogFragment.mediaPlayer.isPlaying
                    }.getOrDefault(false)
                    if (isPlaying) {
                        if (dialogFragment.isPrepared && !dialogFragment.isReleased) {
                            runCatching {
                                dialogFragment.mediaPlayer.pause()
                            }
                            // Pausing stops the scheduled progress updates and switches the icon
                            // to play. It then refreshes progress once so the shown position
                            // matches the pause point.
                            dialogFragment.handler.removeCallbacks(
                                dialogFragment.progressUpdater
                            )
                            dialogFragment.negativeButton.icon = dialogFragment.playIcon
                            dialogFragment.updateProgress()
                        }
                    } else {
                        dialogFragment.startPlayback()
                    }
                }
                return
            }
            11 -> {
                (target as BottomActionDialog).dismiss()
            }
            12 -> {
                (target as Callback).trigger()
            }
            13 -> {
                val self = target as ShareViewHolder
                val shareAdapter = self.adapter
                val shareHelper = shareAdapter.shareHelper
                val activity = shareHelper.activity as Activity
                // Nothing happens until the share helper reports it is ready.
                if (shareHelper.isReadyToShare()) {
                    val bindingAdapterPosition = self.bindingAdapterPosition
                    // A position of -1 means the holder is no longer bound to an item, so the
                    // click is dropped.
                    if (bindingAdapterPosition != -1) {
                        try {
                            val pendingIntent = shareHelper.pendingIntent as Intent
                            // Copies the pending intent before setPackage, so the shared intent
                            // keeps no package. The target app comes from the tapped item's key.
                            activity.startActivity(Intent(pendingIntent).setPackage((shareAdapter.items[bindingAdapterPosition] as ToolLabel).key))
                            (shareHelper.progressDialog as BottomActionDialog).dismiss()
                        } catch (e: Exception) {
                            // When startActivity fails, the error goes with the paint callback if
                            // one is set; otherwise the user is told no app can open it.
                            val paintCallback = shareHelper.paint
                            if (paintCallback != null) {
                                androidx.recyclerview.widget.o0000O0_2.OooOo0(paintCallback, e)
                            } else {
                                CommonUtils.showToastResource(activity, R.string.error_no_program_found_to_open)
                            }
                        }
                    }
                } else {
                    return
                }
            }
            // The cast is unchecked: a target that is not a no-argument function fails when
            // invoked, not when cast.
            15 -> {
                (target as () -> Unit)()
            }
            17 -> {
                val self = target as DailyHabitsActivity
                val mVm = self.vm
                // Asks the view model to reload, tagging the request as "requested".
                mVm.refresh("requested")
            }
            18 -> {
                val self = target as DailyItemsActivity
                val mVm = self.vm
                mVm.refresh("requested")
            }
            19 -> {
                val self = target as View
                // Forwards the click only when the target view is enabled. performClick then runs
                // the target's own listener.
                if (self.isEnabled) self.performClick()
            }
            20 -> {
                val self = target as BaseQueryFragment
                self.submitQuery()
            }
            21 -> {
                val self = target as CurrencyConvertActivity
                // The list is capped at 30 entries. At 30 a toast is shown; at 29 the picker still
                // opens, with null as its argument.
                if (self.items.size >= 30) {
                    CommonUtils.showToastResource(self.activity, R.string.prompt_number_has_exceeded_the_ceiling)
                    return
                }
                self.launchCurrencyPicker(null)
            }
            22 -> {
                val self = target as DailyNewsFragment
                // A new WorkerThread with mode 0 is created and started on every click.
                val loadData = WorkerThread(0, self)
                loadData.start()
            }
            23 -> {
                val self = target as DictionaryActivity
                // Finishes the activity that DictionaryActivity exposes through its activity
                // property.
                self.activity.finish()
            }
            24 -> {
                (target as BookkeepingBillsController).loadBills()
            }
            25 -> {
                val self = target as MaterialCheckBox
                // Same rule as id 19: the checkbox is toggled through performClick only while it
                // is enabled.
                if (self.isEnabled) self.performClick()
            }
            26 -> {
                val self = target as BookkeepingKeypadView
                // delete the last typed character
                self.calculator.delete()
                // Runs after the delete, so listeners see the shortened amount.
                self.notifyAmountChanged()
            }
        }
    }
}
