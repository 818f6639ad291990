/*
 * Shows a three-column grid of sticker images taken from two folders under the app's storage root,
 * one for downloaded stickers and one for user-made ones. It can also act as a picker when started
 * with ACTION_GET_CONTENT. On create it reads a saved version and a flag from the "phiz"
 * preferences to choose between showing local files, checking the remote list, or fetching it in
 * full. Network calls are enqueued on OkHttp and their responses go to callback objects built with
 * this activity. The preferences field must be set, as initData does, before onCreate reads it
 * past super.onCreate.
 */
package com.Belnofen.WoodenLetter.program.imageutils.sticker

import app.adapter.StaggeredImageAdapter as StickerAdapter
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.UserHandlers
import com.Belnofen.WoodenLetter.daily.DailyCallbacks
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener as ExpressActions
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener as TranCallbacks
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback as AppManagerListeners
import com.Belnofen.WoodenLetter.services.HttpClientFactory as HttpService
import com.Belnofen.WoodenLetter.ui.web.PermissionActions
import com.Belnofen.WoodenLetter.util.FilePaths
import app.util4.WindowUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.litesuits.common.assist.Network
import contracts.ResultContracts
import handler.DownloadListener
import handler.ResultHandler
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Collections
import network.ResponseCallbacks
import com.google.android.material.snackbar.Snackbar as NoticeBar
import okhttp3.OkHttpClient
import okhttp3.Request
import solver.SwitchComparator
import storage.AppStorage
import tasks.TaskRunner
import toolkit.Toolkit

class StickerActivity : BaseActivity() {

    /**
     * Opened in initData as the private "phiz" preferences; it is null until then, and onCreate
     * dereferences it with !!.
     */
    var preferences: SharedPreferences? = null
    lateinit var stickerRecyclerView: RecyclerView
    var stickerAdapter: StickerAdapter? = null
    lateinit var emptyView: View
    lateinit var stickerProgressView: ProgressBar
    /**
     * Request code sent by a caller in pick mode; it stays 0, equal to DEFAULT_VALUE, for any
     * other launch.
     */
    var requestCode: Int = 0
    /**
     * Both folders are resolved once, when the activity object is built, as children of the
     * storage root; the list functions read them again on every call.
     */
    val phizDir =
        FilePaths.childDir(AppStorage.rootDir(), "phiz")
    val customPhizDir =
        FilePaths.childDir(AppStorage.rootDir(), "custom_phiz")
    lateinit var launcher: ActivityResultLauncher<*>

    override fun initData() {
        preferences = activity.getSharedPreferences("phiz", Context.MODE_PRIVATE)
    }

    override fun initUI() {
        setContentView(R.layout.activity_sticker)
        stickerRecyclerView = findViewById(R.id.recycler_view)
        stickerProgressView = findViewById(R.id.progressbar)
        stickerRecyclerView.apply {
            itemAnimator = DefaultItemAnimator()
        }
        emptyView = findViewById(R.id.empty_view)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Only a pick-mode launch carries a request code to echo back. For example, an extra of 5
        // makes onActivityResult forward results that arrive with code 5.
        if (intent.action == Intent.ACTION_GET_CONTENT) {
            requestCode = intent.getIntExtra(
                "requestCode",
                DEFAULT_VALUE
            )
        }
        // With 0 downloaded and 0 custom files the empty view shows; a single file in either
        // folder keeps it hidden.
        if (listPhizStickerFiles().size + listCustomStickerFiles().size == 0) emptyView.visibility =
            View.VISIBLE
        WindowUtils.setStatusBarStyle(window, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are cancelled or carry no data are dropped here without further handling.
        if (resultCode == RESULT_OK && data != null) {
            // 选择模式下将结果返回给调用方
            if (requestCode == this.requestCode) {
                setResult(RESULT_OK, data)
                finish()
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored sticker version; 0, the default, means no version was ever saved.
        val version = preferences!!.getInt("ver", DEFAULT_VALUE)
        val displayed = preferences!!.getBoolean(
            "sticker_pack_dialog_not_displayed_anymore",
            false
        )
        // A saved version above 0 plus an existing 1.jpg in the download folder counts as a usable
        // local set, so it is shown at once while a remote check still runs. Otherwise, a false
        // flag triggers a full remote load. Failing that, any local files are shown, and with none
        // the empty view appears.
        if (version > DEFAULT_VALUE && File(phizDir.absolutePath + "/1.jpg").isFile) {
            stickerProgressView.visibility = View.GONE
            showStickers()
            downloadStickers(UserHandlers(29))
        } else if (!displayed) {
            loadRemoteStickers()
        } else if (listPhizStickerFiles().size + listCustomStickerFiles().size != 0) {
            showStickers()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        // The launcher is registered inside onCreate, before the activity starts, which
        // registerForActivityResult requires.
        launcher = registerForActivityResult(ResultContracts(4), DailyCallbacks(24, this))
    }

    fun showStickers() {
        // Custom stickers come first in the merged list. With 2 custom and 5 downloaded files the
        // grid holds 7 items, the custom ones at positions 0 and 1; each list keeps the order
        // File.listFiles gives unless the sort succeeds.
        val customFiles = listCustomStickerFiles()
        val phizFiles = listPhizStickerFiles()
        try {
            // A comparator that breaks its contract can make sort throw IllegalArgumentException;
            // the catch then uses the lists as they stand.
            Collections.sort(customFiles, SwitchComparator(11))
            Collections.sort(phizFiles, SwitchComparator(11))
        } catch (e: IllegalArgumentException) {
            // 排序失败时忽略
        }
        val stickerFiles: ArrayList<File>
        if (customFiles.size != 0) {
            stickerFiles = ArrayList(customFiles)
            stickerFiles.addAll(phizFiles)
        } else stickerFiles = phizFiles
        emptyView.isVisible = stickerFiles.isEmpty()
        stickerAdapter =
            StickerAdapter(this, stickerFiles.toTypedArray()).apply {
                animateImages = true
            }
        // Three columns of varying heights, scrolling vertically.
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        stickerAdapter?.appManagerAdapter = AppManagerListeners(8, this)
        stickerRecyclerView.apply {
            adapter = stickerAdapter
            this.layoutManager = layoutManager
            isVisible = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sticker_maker, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                val activity = this.activity
                val addAction = StickerAction(this, 0)
                // The add action is gated on READ_EXTERNAL_STORAGE. Without the permission, the
                // action is passed into a permission request; with it, the action runs here
                // directly.
                if (!Toolkit.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    TaskRunner.create(activity, PermissionActions(activity, addAction, 1)).request()
                } else {
                    addAction.invoke()
                }
            }
            // The check item reuses the update path, passing a StickerAction of kind 1 as the
            // result handler.
            R.id.action_check -> downloadStickers(StickerAction(this, 1))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 下载表情包
     */
    fun downloadStickers(callback: ResultHandler) {
        // With no downloaded stickers there is nothing to update, so the full remote load runs and
        // callback goes unused.
        if (listPhizStickerFiles().isEmpty()) {
            loadRemoteStickers()
        } else {
            // When offline, an indefinite snackbar stays until its retry action is pressed, and no
            // request is made.
            if (!Network.isConnected(activity)) {
                NoticeBar.make(
                    getContentView()!!,
                    R.string.not_network,
                    BaseTransientBottomBar.LENGTH_INDEFINITE
                ).apply {
                    setAction(R.string.try_again, ExpressActions(13, this@StickerActivity))
                    show()
                }
            } else {
                // A new OkHttpClient is built for each check, while loadRemoteStickers gets its
                // client from HttpClientFactory.
                val client = OkHttpClient()
                val request = Request.Builder().apply {
                    method("GET", null)
                    url("https://www.sticker-source.example/api/v2/phiz")
                }.build()
                // enqueue returns immediately and runs the GET off the calling thread; the
                // response and the caller's handler go to ResponseCallbacks.
                client.newCall(request).enqueue(ResponseCallbacks(this, 16, callback))
            }
        }
    }

    /**
     * 从远程下载表情包
     */
    fun loadRemoteStickers() {
        if (!Network.isConnected(activity)) {
            NoticeBar.make(
                getContentView()!!,
                R.string.not_network,
                BaseTransientBottomBar.LENGTH_INDEFINITE
            ).apply {
                setAction(R.string.try_again, ExpressActions(13, this@StickerActivity))
                show()
            }
        } else {
            // The same list request as downloadStickers, but its response goes to TranCallbacks
            // instead of a caller-supplied handler.
            val client = HttpService.getClient()
            val request = Request.Builder().apply {
                method("GET", null)
                url("https://www.sticker-source.example/api/v2/phiz")
            }.build()
            client.newCall(request).enqueue(TranCallbacks(10, this))
        }
    }

    /**
     * 下载表情包压缩包到 stickers.zip
     */
    fun exportStickerPack(
        url: String,
        listener: DownloadListener,
        callback: ResultHandler
    ) {
        // Every export targets the same stickers.zip in the cache folder. FileOutputStream without
        // append truncates any earlier file as soon as it is opened here, before the download
        // starts.
        val zipPath = "${FilePaths.cacheDir()}/stickers.zip"
        val task = TaskRunner(9)
        task.outputStream = FileOutputStream(File(zipPath))
        task.url = url
        // The caller's listener and handler are wrapped together with this activity and the zip
        // path before the task starts, so the wrapper knows where the archive was written.
        task.listener = Toolkit(listener, this, zipPath, callback)
        task.start()
    }

    /**
     * 自定义的sticker文件列表
     */
    fun listCustomStickerFiles() =
        ArrayList(listOf(*customPhizDir.listFiles()))

    /**
     * 下载的sticker文件列表
     */
    fun listPhizStickerFiles() =
        ArrayList(listOf(*phizDir.listFiles()))

    companion object {
        // Shared default for the stored version and the request code; 0 stands for unset in both.
        const val DEFAULT_VALUE = 0
    }
}
