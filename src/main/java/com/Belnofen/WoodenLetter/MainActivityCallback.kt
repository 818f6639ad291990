package com.Belnofen.WoodenLetter

import android.content.SharedPreferences
import android.view.View
import blocks.ActionHandler
import com.Belnofen.WoodenLetter.model.MainDataModel
import com.Belnofen.WoodenLetter.model.MainDataModel.DataBean
import com.Belnofen.WoodenLetter.util.VersionUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.util.CompatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import outcome.Outcome
import preference.AppPreferences

/**
 * Dispatches on type: 0 schedules an engagement check, 1 handles the main data response, anything
 * else launches verse loading in the given scope.
 */
class MainActivityCallback(@JvmField val activity: MainActivity, @JvmField val type: Int) : ActionHandler {
    override fun invoke(obj: Any): Any {
        when (type) {
            0 -> {
                val obj2 = obj as Boolean?
                activity.engagementController?.scheduleCheck()
            }

            1 -> {
                val mainDataModel = obj as MainDataModel
                // The update check runs only once per process
                if (!AppState.isShared) {
                    var bean: DataBean.VersionBean? = null
                    val bean2: DataBean? = mainDataModel.getData()
                    if (bean2 != null) {
                        val versionBean: DataBean.VersionBean? = bean2.getVersion()
                        if (versionBean != null) {
                            val num: Number? = versionBean.getCode()
                            // A missing version code means no update; the dialog is offered only
                            // when the server code exceeds the installed one.
                            if (num != null && num.toInt() > VersionUtils.getVersionCode(
                                    activity.activity
                                )
                            ) {
                                val bean3: DataBean? = mainDataModel.getData()
                                if (bean3 != null) {
                                    bean = bean3.getVersion()
                                }
                                val defaultPrefs: SharedPreferences =
                                    AppPreferences.getDefaultPrefs()
                                // The user can turn update prompts off; the default is on.
                                if (defaultPrefs.getBoolean("check_update", true)) {
                                    val updateDialog: UpdateDialog =
                                        UpdateDialog(activity)
                                    updateDialog.versionInfo = bean!!
                                    val titleText = updateDialog.titleText
                                    if (titleText != null) {
                                        titleText.setText(
                                            updateDialog.context.getString(
                                                R.string.new_version,
                                                bean.getName()
                                            )
                                        )
                                    }
                                    val logText = updateDialog.logText
                                    if (logText != null) {
                                        logText.setText(CompatUtils.toSpanned(bean.getUpdateLog()))
                                    }
                                    // Only an explicit false hides the ignore button; null leaves
                                    // it visible.
                                    if (bean.getIgnoreEnabled() == false) {
                                        val ignoreButton = updateDialog.ignoreButton
                                        if (ignoreButton != null) {
                                            ignoreButton.setVisibility(View.GONE)
                                        }
                                    }
                                    updateDialog.bindViews()
                                    val updateDialog2: UpdateDialog =
                                        updateDialog
                                    if (updateDialog2.versionInfo != null) {
                                        val loadAll: List<*>? = SettingsStore
                                            .getInstance()
                                            .getList(
                                                "ignore_versions_key",
                                                ArrayList<Any?>()
                                            )
                                        val bean4: DataBean.VersionBean? =
                                            updateDialog2.versionInfo
                                        val code: Number? = bean4!!.getCode()
                                        // Ignored versions are matched as strings, so code 42 is
                                        // suppressed only if "42" is in the stored list.
                                        if (!loadAll!!.contains(code.toString())) {
                                            updateDialog2.show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Set even when no dialog was shown, so a later response with a newer version
                    // is not checked again.
                    AppState.isShared = true
                }
            }

            else -> {
                val scope = obj as CoroutineScope
                // Verse loading runs as a coroutine in the caller's scope and is tied to that
                // scope's lifetime.
                scope.launch(block = LoadVerseContinuation(activity, null))
            }
        }
        return Outcome.UnitResult
    }
}
