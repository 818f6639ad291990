package app.support

import android.app.Activity
import android.app.Application
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.drawerlayout.widget.DrawerLayout
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.Result
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.SearchFragment
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionTask
import com.microsoft.appcenter.crashes.Crashes
import com.zhihu.matisse.internal.ui.OooO0o_2
import com.zhihu.matisse.ui.MatisseActivity
import concurrent.ScheduledTask
import concurrent.TaskRunner
import crop.ProtractorInfo
import drawer.DrawerCallback
import app.util2.AppHelper
import jobs.Task
import app.task.TaskListener
import media.MatisseItem
import app.model.Photo
import move.MoveResult
import net.NetUtil
import okhttp3.Route
import pool.ConnectionPoolImpl
import app.core.ResultListener
import app.pdf.CallbackTask
import text.StringHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/**
 * 框架内部回调适配器
 */
class AppCallbacks(var target: Any?) :
    DraftMark,
    TaskListener,
    ActivityResultCallback<ActivityResult>,
    DrawerCallback,
    ResultListener,
    ProtractorInfo,
    MoveResult {

    /**
     * Leaves target null. Each override casts target to the type it expects, so a matching target
     * must be set before any of them runs.
     */
    constructor() : this(null)

    constructor(ioManager: DispatchCallback) : this(ioManager as Any)

    // 11：失败路由集合；其他：默认连接池（保活 5 分钟）
    constructor(kind: Int) : this(null) {
        // Kind 11 builds the route set that removeRoute reads. Any other value builds a connection
        // pool.
        when (kind) {
            11 -> target = LinkedHashSet<Route>()
            else -> {
                val taskRunner = TaskRunner.INSTANCE
                val timeUnit = TimeUnit.MINUTES
                val pool = ConnectionPoolImpl()
                // Keep-alive is stored in nanoseconds: 5 minutes = 300,000,000,000 ns.
                pool.keepAliveNanos = timeUnit.toNanos(5L)
                pool.cleanupQueue = taskRunner.newQueue()
                val name = StringHelper.concat(StringBuilder(), NetUtil.CLIENT_NAME, " ConnectionPool")
                pool.cleanupTask = ScheduledTask(1, name, pool)
                pool.connections = ConcurrentLinkedQueue()
                target = pool
            }
        }
    }

    /** ACTIVITY_RESULT：Matisse 返回结果 */
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as MatisseActivity
        // A result other than RESULT_OK, or one without the result bundle, leaves the screen
        // unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val bundle = data.getBundleExtra("extra_result_bundle"); if (bundle == null) return

        val selected = bundle.getParcelableArrayList<MatisseItem>("state_selection")
        // Stored on the activity in both branches. The apply branch also sends it back in the
        // returned intent.
        activity.OoooOOo = data.getBooleanExtra("extra_result_original_enable", false)
        val collectionType = bundle.getInt("state_collection_type", 0)

        when {
            data.getBooleanExtra("extra_result_apply", false) -> {
                val result1 = Intent()
                val selectedUris = ArrayList<Uri?>()
                val selectedPaths = ArrayList<String?>()
                // URIs and paths are added in the same order, so index i in both lists is the same
                // item. A null selection returns two empty lists.
                if (selected != null) {
                    for (item in selected) {
                        selectedUris.add(item.uri)
                        selectedPaths.add(AppHelper.getPathFromUri(activity, item.uri))
                    }
                }
                result1.putParcelableArrayListExtra("extra_result_selection", selectedUris)
                result1.putStringArrayListExtra("extra_result_selection_path", selectedPaths)
                result1.putExtra("extra_result_original_enable", activity.OoooOOo)
                activity.setResult(Activity.RESULT_OK, result1)
                activity.finish()
            }

            else -> {
                val selection = activity.Oooo0oO
                // The selection list must be present here; a null list throws. An empty selection
                // resets the collection type to 0 whatever was saved. The existing set is then
                // cleared and refilled, not replaced.
                if (selected!!.size == 0) {
                    selection.collectionType = 0
                } else {
                    selection.collectionType = collectionType
                }
                (selection.items as LinkedHashSet<Any?>).clear()
                (selection.items as LinkedHashSet<Any?>).addAll(selected)
                val mediaSelectionFragment =
                    activity.supportFragmentManager.OooOoo(OooO0o_2::class.java.simpleName)
                // The fragment may be absent. Only an instance of the expected type is refreshed.
                if (mediaSelectionFragment is OooO0o_2) {
                    mediaSelectionFragment.Oooo0oo.notifyDataSetChanged()
                }
                activity.OooOo00()
            }
        }
    }

    override fun onCouponResult(result: Result) {
        val fragment = target as SearchFragment
        // Posted to the UI thread. When the fragment has no activity, the result is dropped.
        fragment.activity?.runOnUiThread(CallbackTask(fragment, 12, result))
    }

    override fun onCouponError(error: String) {
        val fragment = target as SearchFragment
        // Errors use code 11 and results use code 12. Both are posted the same way and dropped
        // when detached.
        fragment.activity?.runOnUiThread(CallbackTask(fragment, 11, error))
    }

    /** DRAWER：关闭侧边栏 */
    override fun openDrawer(view: View): Boolean {
        val drawer = target as DrawerLayout
        // Returns true only when the drawer acted on the view.
        if (DrawerLayout.OooOOO(view) && drawer.OooO(view) != 2) {
            drawer.OooO0OO(view, true)
            return true
        }
        return false
    }

    /** TASK：任务开始 / 失败 / 结束 */
    override fun onStart(task: Task) {
        // All three task callbacks wrap their work the same way and hand it to the Crashes target.
        // Only the callback differs.
        val callback: AppCallbacks = AppCallbacks(this)
        val asyncTask: AudioExtractionTask = AudioExtractionTask(this, task, callback, 7, false)
        val crashes = target as Crashes
        crashes.OooOOO0(asyncTask)
    }

    override fun onFailure(task: Task, e: Exception) {
        val callback: AudioSegment = AudioSegment(this, e)
        val asyncTask: AudioExtractionTask = AudioExtractionTask(this, task, callback, 7, false)
        val crashes = target as Crashes
        crashes.OooOOO0(asyncTask)
    }

    override fun onFinish(task: Task) {
        val callback: AudioSegment = AudioSegment(this)
        val asyncTask: AudioExtractionTask = AudioExtractionTask(this, task, callback, 7, false)
        val crashes = target as Crashes
        crashes.OooOOO0(asyncTask)
    }

    override fun clearCache() {
        // Here target is another AppCallbacks whose own target is the Crashes instance.
        val inner = target as AppCallbacks
        val crashes = inner.target as Crashes
        crashes.OooOO0O.javaClass
    }

    companion object {
        /** 将 bitmap 按指定格式压缩写入文件，关闭时的异常被忽略 */
        @JvmStatic
        fun saveBitmap(
            bitmap: Bitmap,
            format: Bitmap.CompressFormat,
            quality: Int,
            output: File
        ) {
            // Close errors are swallowed so they cannot replace an exception thrown by compress.
            val out = FileOutputStream(output)
            try {
                bitmap.compress(format, quality, out)
            } finally {
                try {
                    out.close()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /** 3-arg 查询 */
    override fun queryProvider(
        uri: Uri,
        projection: Array<String>?,
        selectionArgs: Array<String>?
    ): Cursor? {
        // A null client yields null instead of a query.
        val client = target as ContentProviderClient? ?: return null
        return try {
            // The selection is fixed to "query = ?", so selectionArgs should hold exactly one
            // value.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            // A remote failure is logged and returned as null, the same as having no client.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Does nothing when target is null.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

// region: 解码 Bitmap
    fun decodeBitmap(photo: Photo, options: BitmapFactory.Options): Bitmap? {
        val uri = photo.uri
        var ins: InputStream? = null
        return try {
            val dispatch = target as DispatchCallback
            // file: URIs, in any letter case, are read straight from the path. A null scheme
            // counts as non-file, so those go through the application's ContentResolver.
            ins = if ((uri.scheme ?: "").equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
                FileInputStream(uri.path)
            } else {
                (dispatch.target as Application).contentResolver.openInputStream(uri)
            }
            BitmapFactory.decodeStream(ins, null, options)
        } finally {
            try {
                // The stream may be null. Close errors are ignored so they cannot hide a decode
                // error.
                ins?.close()
            } catch (e: Throwable) {
            }
        }
    }
// endregion

    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }
}
