/*
 * Routes one callback from MainActivity by its type code. Code 0 asks the engagement controller to
 * schedule a check, and code 1 compares a server answer's version code with the installed one and
 * may show UpdateDialog. Any other code launches loadVerseContinuation in the given coroutine
 * scope. The update path is gated by ListViewModel.sharedFlag, and within it by the check_update
 * preference and the stored list of ignored versions. Every path returns Outcome.UnitResult.
 */
package com.Belnofen.WoodenLetter

import android.content.SharedPreferences
import android.view.View
import blocks.ActionHandler
import com.Belnofen.WoodenLetter.model.MainDataModel
import com.Belnofen.WoodenLetter.model.MainDataModel.DataBean
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.util.CompatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import outcome.Outcome
import preference.AppPreferences

class MainActivityCallback(@JvmField val activity: MainActivity, @JvmField val type: Int) : ActionHandler {
    override fun invoke(obj: Any?): Any {
        when (type) {
            0 -> {
                // obj must be a Boolean or null here; a null engagementController means no check
                // is scheduled.
                val obj2 = obj as Boolean?
                activity.engagementController?.scheduleCheck()
            }

            1 -> {
                // A type-1 call must pass a MainDataModel; any other object makes this cast throw.
                val mainDataModel = obj as MainDataModel
                // The update check runs once for each server answer (UiActionRunnable 1 clears the flag)
                if (!ListViewModel.sharedFlag) {
                    var bean: DataBean.VersionBean? = null
                    val bean2: DataBean? = mainDataModel.data
                    if (bean2 != null) {
                        val versionBean: DataBean.VersionBean? = bean2.version
                        if (versionBean != null) {
                            // Only a strictly newer code counts: server code 42 against installed
                            // 41 goes on, while 41 against 41 stops, and a missing code stops too.
                            val num: Number? = versionBean.code
                            if (num != null && num.toInt() > ClipboardUtil.getVersionCode(
                                    activity.activity
                                )
                            ) {
                                val bean3: DataBean? = mainDataModel.data
                                if (bean3 != null) {
                                    bean = bean3.version
                                }
                                val defaultPrefs: SharedPreferences =
                                    AppPreferences.getDefaultPrefs()
                                // The check_update preference defaults to true, so updates are
                                // offered unless it is stored as false.
                                if (defaultPrefs.getBoolean("check_update", true)) {
                                    val updateDialog: UpdateDialog =
                                        UpdateDialog(activity)
                                    updateDialog.versionInfo = bean!!
                                    val titleText = updateDialog.titleText
                                    // Each dialog view may be null, and a null one is simply
                                    // skipped.
                                    if (titleText != null) {
                                        titleText.setText(
                                            updateDialog.context.getString(
                                                R.string.new_version_w_s,
                                                bean.name
                                            )
                                        )
                                    }
                                    val logText = updateDialog.logText
                                    if (logText != null) {
                                        logText.setText(CompatUtils.toSpanned(bean.updateLog))
                                    }
                                    // Only an explicit false hides the ignore button; null leaves
                                    // it visible.
                                    if (bean.ignoreEnabled == false) {
                                        val ignoreButton = updateDialog.ignoreButton
                                        if (ignoreButton != null) {
                                            ignoreButton.setVisibility(View.GONE)
                                        }
                                    }
                                    updateDialog.bindViews()
                                    val updateDialog2: UpdateDialog =
                                        updateDialog
                                    if (updateDialog2.versionInfo != null) {
                                        // Ignored versions are kept as strings, so the code is
                                        // compared by its string form, e.g. an Int code 42 matches
                                        // the entry "42".
                                        val loadAll: List<*>? = SettingsStore
                                            .getInstance()
                                            .getList(
                                                "ignore_versions_key",
                                                ArrayList<String>()
                                            )
                                        val bean4: DataBean.VersionBean? =
                                            updateDialog2.versionInfo
                                        val code: Number? = bean4!!.code
                                        if (!loadAll!!.contains(code.toString())) {
                                            updateDialog2.show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Set even when no dialog was shown, so the same answer is not checked again.
                    ListViewModel.sharedFlag = true
                }
            }

            else -> {
                // Any type other than 0 and 1 expects a CoroutineScope; the load runs in that
                // scope and this call returns without waiting for it.
                val scope = obj as CoroutineScope
                scope.launch { loadVerseContinuation(activity) }
            }
        }
        return Outcome.UnitResult
    }
}
