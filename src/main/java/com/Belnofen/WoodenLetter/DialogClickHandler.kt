/*
 * Dispatches a dialog click to one of many screens or tasks, chosen by the type code fixed at
 * construction. target carries the object each branch works on and is cast to the class that
 * branch expects, so pairing a type with the wrong target throws ClassCastException at click time.
 * which is the clicked item index and matters only to branches that read it: the wallpaper source,
 * the relationship query mode and the translation engine. Only branches 1 (on success), 5, 7 and
 * 14 call dismiss here. Several branches write shared state: the default preferences, the "data"
 * preferences or the shared picker spec singleton.
 */
package com.Belnofen.WoodenLetter

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.ParcelFileDescriptor
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubRunnable
import com.Belnofen.WoodenLetter.app.dialog.MessageDialog
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder as TipDialog
import com.Belnofen.WoodenLetter.daily.DailySuspendBlock
import com.Belnofen.WoodenLetter.program.dailyutils.bigwater.BigWaterLabActivity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity
import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipActivity
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardData
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardTwoFragment
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener as TranCallback
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActivity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.UninstallTask as AppBatchTask
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.ConvertRunnable as AppManagerRunnable
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppActionListener as AppOptionsDialog
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.NativeWallpaperActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.WallpaperRunnable
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerMakerActivity
import com.Belnofen.WoodenLetter.program.otherutils.ReactionTestFragment as ReactionTimeRecord
import com.Belnofen.WoodenLetter.routers.ActivityBinder as ActivityRoute
import com.Belnofen.WoodenLetter.routers.PermissionRouter as RouteHost
import com.Belnofen.WoodenLetter.util.BrowserUtils
import com.Belnofen.WoodenLetter.util.LoadingUtils
import com.Belnofen.WoodenLetter.util.helper.PreferenceHelper
import com.zhihu.matisse.ui.MatisseActivity

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import base.ApiCompat
import androidx.appcompat.app.AppCompatActivity as BaseCompatActivity
import holder.TypedHolder as CallbackHolder
import runtime.RuntimeFlagHolder as CoroutineLauncher
import imageengine.PickerImageEngine as GlideImageEngine
import json.JsonUtils
import pickerspec.PickerSpecHolder as MediaPickSpecHolder
import mediatype.MediaType as MediaTypes
import menu.MenuCallback
import permission.PermissionUtils
import app.ui.SnackbarHelper as ProgressDialogHelper
import agent.PermissionRequest
import app.camera.task.MultiTask as SheetCallback

class DialogClickHandler(val type: Int, val target: Any) :
    android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            1 -> {
                // Type 1: which 0 reads the current wallpaper as a Drawable and which 1 decodes
                // the wallpaper file into a Bitmap. The ObjectRef is a mutable holder passed to
                // DailySuspendBlock, so it receives whichever of the two was loaded.
                val mActivity = target as BaseCompatActivity
                val wallpaper = Ref.ObjectRef<Any?>()
                when (which) {
                    0 -> wallpaper.element = WallpaperManager.getInstance(mActivity).drawable
                    1 -> {
                        var bitmap: Bitmap? = null
                        // The file is read only when checkPermission returns 0 and only on API 24
                        // and up. Otherwise bitmap stays null and the error toast below is shown.
                        if (PermissionUtils.checkPermission(
                                mActivity,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == 0
                        ) {
                            val wallpaperManager = WallpaperManager.getInstance(mActivity)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                var parcelFileDescriptor: ParcelFileDescriptor? =
                                    ApiCompat.openWallpaperFile(wallpaperManager)
                                // When the first open call gives no descriptor, a second one is
                                // tried. If both are null, nothing is decoded.
                                if (parcelFileDescriptor == null) {
                                    parcelFileDescriptor = ApiCompat.openWallpaperFileFallback(wallpaperManager)
                                }
                                if (parcelFileDescriptor != null) {
                                    bitmap = BitmapFactory.decodeFileDescriptor(
                                        parcelFileDescriptor.fileDescriptor
                                    )
                                    // The descriptor is closed only after decoding has finished. A
                                    // failing close is only logged, so the decoded bitmap is still
                                    // used.
                                    try {
                                        parcelFileDescriptor.close()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        wallpaper.element = bitmap
                    }
                }
                // A null element covers every failed path: missing permission, an old API, no
                // file, an undecodable file, or a which other than 0 and 1.
                if (wallpaper.element == null) Toast.makeText(
                    mActivity,
                    R.string.get_error,
                    Toast.LENGTH_SHORT
                ).show()
                else {
                    // The loading indicator is shown before the coroutine starts on the main
                    // dispatcher, and the dialog is dismissed only on this path.
                    LoadingUtils.show(mActivity)
                    CoroutineLauncher.launch(
                        mActivity,
                        Dispatchers.Main,
                        DailySuspendBlock(wallpaper, 10, mActivity)
                    )
                    dialog.dismiss()
                }
            }
            6 -> {
                // Type 6 saves the current scoreboard as JSON into the "score_data" string set,
                // unless an equal record is already there.
                val scoreView = target as ScoreBoardTwoFragment
                val team1Name = scoreView.binding.team1Text.text.toString()
                val team2Name = scoreView.binding.team2Text.text.toString()
                val dataBean = ScoreBoardData().apply {
                    // Blank team names fall back to the default titles, so unnamed teams are
                    // stored, and compared, under those titles.
                    teamName1 = (if (team1Name.isEmpty()) scoreView.getString(R.string.title_team_1) else team1Name)
                    teamName2 = (if (team2Name.isEmpty()) scoreView.getString(R.string.title_team_2) else team2Name)
                    teamValue1 = scoreView.period
                    teamValue2 = scoreView.selectedTeam
                    time = scoreView.startTime
                    // date is the save moment. It is left out of the duplicate check below, since
                    // it differs on every click.
                    date = System.currentTimeMillis()
                }
                var haveExist = false
                // A missing set skips the loop and leaves haveExist false, so the record is saved.
                // Example: saving the same names, values and time twice keeps one entry, whatever
                // the two dates are.
                PreferenceHelper.getInstance().getStringSet("score_data", null)?.forEach {
                    val item = JsonUtils.fromJson(it, ScoreBoardData::class.java) as ScoreBoardData
                    if (item.teamName1 == dataBean.teamName1
                        && item.teamName2 == dataBean.teamName2
                        && item.teamValue1 == dataBean.teamValue1
                        && item.teamValue2 == dataBean.teamValue2
                        && item.time == dataBean.time
                    ) {
                        haveExist = true
                    }
                }
                if (!haveExist) {
                    PreferenceHelper.getInstance().addToStringSet("score_data", JsonUtils.toJson(dataBean))
                }
            }
            21 -> {
                // Type 21 opens the multi-image picker from the route's activity.
                val activity = (target as ActivityRoute).activity
                val activityReference = WeakReference<Activity>(activity)
                val fragmentReference = WeakReference<Fragment>(null)
                val mimeTypes = MediaTypes.ofImage()
                // Reset the shared picker spec, then apply this picker's options
                val spec = MediaPickSpecHolder.INSTANCE
                // Later assignments override earlier ones. The picker therefore opens with
                // counting on, up to 9 images, orientation 1, thumbnail scale 0.85 and the Dracula
                // theme.
                spec.showSingleMediaType = false
                spec.themeId = R.style.Matisse_Zhihu
                spec.countable = false
                spec.maxSelectable = 1
                spec.spanCount = 3
                spec.thumbnailScale = 0.5f
                spec.imageEngine = GlideImageEngine()
                // The spec is a singleton, so these values stay in place for any later reader
                // until something changes them.
                spec.hasInited = true
                spec.originalMaxSize = Int.MAX_VALUE
                spec.showPreview = true
                spec.mimeTypes = mimeTypes
                spec.mediaTypeExclusive = true
                spec.orientation = -1
                spec.countable = true
                spec.maxSelectable = 9
                spec.orientation = 1
                spec.thumbnailScale = 0.85f
                spec.themeId = R.style.Matisse_Dracula
                val hostActivity = activityReference.get()
                if (hostActivity != null) {
                    // The picker result comes back under request code 0.
                    val intent = Intent(hostActivity, MatisseActivity::class.java)
                    val fragment = fragmentReference.get()
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, 0)
                    } else {
                        hostActivity.startActivityForResult(intent, 0)
                    }
                }
            }
            // Type 22 cancels the given coroutine Job with no cause.
            22 -> (target as Job).cancel(null)
            // Type 25 opens a fixed web page through the browser helper.
            25 -> BrowserUtils.open(
                target as android.content.Context,
                "https://blog.example/index.php/archives/10/",
                false
            )
            // Type 2 hands the dialog and the index back to the activity's own handler.
            2 -> BigWaterLabActivity.handleDialogClick(target as BigWaterLabActivity, dialog, which)
            4 -> {
                (target as Game2048Activity).finish()
            }
            5 -> {
                // Type 5 switches the relationship query mode, which is stored under "query_mode"
                // with default 0. Choosing the current mode does nothing.
                val relationshipActivity = target as RelationshipActivity
                val currentMode = BaseActivity.getShareData("query_mode", 0)
                if (which != currentMode) {
                    // For mode 2, the old input is cleared before the new mode is stored.
                    if (2 == which) relationshipActivity.inputText.setText("")
                    BaseActivity.setShareData("query_mode", which)
                    dialog.dismiss()
                    // The mode is stored before refreshQueryMode, so any read of the shared data
                    // made there gets the new value.
                    relationshipActivity.refreshQueryMode()
                    // The current text is queried again only when neither the old nor the new mode
                    // is 2. Example: switching from 0 to 1 re-runs the query, while switching from
                    // 1 to 2 or from 2 to 0 does not.
                    if (currentMode != 2 && which != 2) {
                        relationshipActivity.query =
                            relationshipActivity.inputText.text.toString()
                        relationshipActivity.handler.post(relationshipActivity.queryTask)
                    }
                    relationshipActivity.resultText.setText("")
                    // The title is indexed by which in the mode-name array, so which must be a
                    // valid index there.
                    relationshipActivity.titleView.setText(
                        relationshipActivity.getStringArray(R.array.relationships_query_mode)[which]
                    )
                }
            }
            7 -> {
                val translateActivity = target as TranslateActivity
                // The languages are saved under the old engine before it changes.
                translateActivity.saveLangPrefs()
                // apply() updates the in-memory preferences at once, so loadLangPrefs already sees
                // the new engine index.
                translateActivity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt(
                    "tranEngine", which
                ).apply()
                translateActivity.loadLangPrefs()
                dialog.dismiss()
            }
            8 -> {
                // Type 8 shows a progress snackbar, then runs the conversion runnable with that
                // helper and the value 1 on a new thread, so the click returns at once.
                val manager = target as AppOptionsDialog
                val progress = ProgressDialogHelper(manager.appManagerActivity)
                progress.setMessageResource(R.string.being_conversion)
                progress.snackbar.apply {
                    show()
                }
                Thread(AppManagerRunnable(manager, progress, 1)).apply {
                    start()
                }
            }
            // Type 9 runs the subscription work directly on the thread that delivers the click.
            9 -> (target as MemberSubRunnable).run()
            10 -> {
                // Type 10: holder.data must be the app manager screen and holder.source the list
                // of apps. Progress is shown before the batch task starts on that list.
                val holder = target as CallbackHolder
                (holder.data as AppManagerActivity)
                    .showProgressBar(R.string.readying)
                AppBatchTask(holder).execute(holder.source as ArrayList<AppInfo>)
            }
            11 -> {
                val activity = target as AudioExtractionActivity
                // Type 11 cancels the view model of each audio fragment before finishing, skipping
                // fragments whose view model is null.
                activity.audioFragments
                    .forEach {
                        it.viewModel?.cancel()
                    }
                activity.finish()
            }
            12 -> {
                // Types 12 and 13 start cropping only when a path is set. With no path, the click
                // does nothing.
                val activity = target as ArgonWallpaperActivity
                activity.imagePath?.let { activity.startCrop(it) }
            }
            13 -> {
                val callback = target as TranCallback
                // This activity is reached through the callback's target rather than being passed
                // in directly.
                val activity = callback.target as NativeWallpaperActivity
                activity.selectedPath?.let { activity.startCrop(it) }
            }
            14 -> {
                val tipDialog = target as TipDialog
                // Type 14 uses the dialog builder's view as the activity that starts the container
                // screen, then dismisses the dialog.
                val mActivity = tipDialog.view as Activity
                com.Belnofen.WoodenLetter.ui.MaterialContainerActivity.start(mActivity, 19)
                dialog.dismiss()
            }
            15 -> {
                val it = target as StickerMakerActivity
                // Type 15 opens the color picker with picking enabled and palette results off. The
                // chosen color returns under request code 1.
                it.startActivityForResult(Intent().apply {
                    setClass(it, ColorPickerActivity::class.java)
                    putExtra("pick_color_enable", true)
                    putExtra("palette_result", false)
                }, 0x01)
            }
            17 -> {
                // Type 17 stores -1 as the fastest time and redraws it, then empties the saved
                // reaction times.
                val record = target as ReactionTimeRecord
                if (PreferenceHelper.getInstance().preferences.getInt("KEY_FASTEST_TIME", -1) == -1 ||
                    PreferenceHelper.getInstance().preferences.getInt("KEY_FASTEST_TIME", -1) > -1
                ) {
                    PreferenceHelper.getInstance().putInt(-1, "KEY_FASTEST_TIME")
                    record.showFastest()
                }
                // Replacing the list with an empty one discards every stored time, so the shown
                // average starts over.
                PreferenceHelper.getInstance().putList("KEY_AVG_TIME", arrayListOf<Int>())
                record.showAverage()
            }
            18 -> {
                // Types 18, 19 and 20 each request permissions for a route host's activity. They
                // reach that host through a different holder field: data, second and target.
                val holder = target as CallbackHolder
                PermissionRequest.requestFor((holder.data as RouteHost)
                    .activity)
            }
            19 -> {
                val callback = target as SheetCallback
                PermissionRequest.requestFor((callback.second as RouteHost)
                    .activity)
            }
            20 -> {
                val callback = target as MenuCallback
                PermissionRequest.requestFor((callback.target as RouteHost)
                    .activity)
            }
            // Type 26 runs the wallpaper task directly on the click thread.
            26 -> (target as WallpaperRunnable).run()
            // Type 0 shows the given message dialog. Any type without a branch, such as 3, needs a
            // Fragment target whose host activity is finished, and requireActivity throws if that
            // fragment is detached.
            0 -> (target as MessageDialog).show()
            else -> (target as Fragment).requireActivity().finish()
        }
    }
}
