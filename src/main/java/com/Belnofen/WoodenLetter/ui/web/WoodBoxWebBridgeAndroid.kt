/*
 * Exposes methods that page JavaScript in a WebView can call to save files, read account info,
 * show toasts and launch intents. Most entry points first check currentUrl with WebAccessHelper,
 * so whoever owns the WebView must keep currentUrl updated as pages load. Large files use a
 * session protocol: beginFileDownload returns an ID, appendFileDownloadChunk writes decoded base64
 * into a temporary .part file, and finishFileDownload or abortFileDownload ends the session.
 * downloadSessions holds the open sessions between calls, while small files and album images are
 * decoded from a single base64 string.
 */
package com.Belnofen.WoodenLetter.ui.web

import android.os.Build
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.capture.MultiTaskRunnable
import app.livedata.MediaSaver
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActionLambda
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeLambda
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui2.MimeTypeInfo as MimeInfo
import org.json.JSONException
import agent.PermissionRequest
import permissions.PermissionLists
import permissions.PermissionSet
import app.log.AppUtils

/**
 * WoodBox WebView Android Bridge，暴露给页面 JavaScript 调用。
 */
class WoodBoxWebBridgeAndroid(val activity: FragmentActivity) {

    /**
     * WebView 当前加载的 URL，用于接口的域名鉴权。
     */
    @Volatile
    var currentUrl: String = ""

    /**
     * The folder is created under the cache directory the first time the value is read.
     */
    val downloadDirLazy = lazy { File(activity.cacheDir, "downloads").apply { mkdirs() } }
    /**
     * Keys are random UUID strings from beginFileDownload. JavascriptInterface calls arrive on a
     * WebView background thread, so the map must tolerate concurrent access.
     */
    val downloadSessions = ConcurrentHashMap<String, DownloadSession>()

    // ======== 文件传输 ========

    /** 删除超过一天且不属于进行中会话的临时分块文件 */
    fun cleanupStaleParts() {
        val now = System.currentTimeMillis()
        downloadDirLazy.value.listFiles()?.forEach { f ->
            if (f.name.endsWith(".part") && f.lastModified() < now - 24 * 60 * 60 * 1000L) {
                // Leaves alone any file still owned by an open session.
                if (downloadSessions.values.none { it.file == f }) f.delete()
            }
        }
    }

    /** base64 长度上限为 96M 字符，超出直接丢弃 */
    @JavascriptInterface
    @Keep
    fun downloadBase64File(fileName: String, base64: String) {
        if (!isCurrentDomainLanrofen()) return
        // Accepts between 16 and 100,663,296 (96*1024*1024) base64 characters, and file names of
        // at least 2 characters.
        if (base64.length < 16 || fileName.length < 2 || base64.length > 96 * 1024 * 1024) return
        var data = base64
        if (data.startsWith("data:")) {
            // For example, "data:text/plain;base64,QUJD" becomes "QUJD". A data URL with no comma
            // becomes empty and is rejected on the next line.
            data = data.substringAfter(',', "")
        }
        val cleanBase64 = data.takeIf { it.isNotEmpty() } ?: return
        // A string that fails to decode gives null, so nothing is saved and no error is reported.
        runCatching { Base64.decode(cleanBase64, Base64.DEFAULT) }.getOrNull()?.let { bytes ->
            saveDownloadedBytes(fileName, bytes)
        }
    }

    @JavascriptInterface
    @Keep
    fun saveBase64ImageToAlbum(
        fileName: String,
        base64: String,
        @Suppress("UNUSED_PARAMETER") mimeType: String?,
    ): Boolean {
        if (!isCurrentDomainLanrofen()) return false
        // Below API 29, a missing storage permission posts BridgeRunnable(this, 1) to the UI
        // thread and returns false without saving.
        if (Build.VERSION.SDK_INT < 29) {
            val permissions = PermissionLists.asList(PermissionSet.STORAGE)
            if (!PermissionRequest.hasPermissions(activity, *permissions.toTypedArray())) {
                activity.runOnUiThread(BridgeRunnable(this, 1))
                return false
            }
        }
        if (base64.length > 96 * 1024 * 1024) return false
        val safeName = sanitizeFileName(fileName) ?: return false
        // With no comma, substringAfter returns the whole string, so both plain base64 and data
        // URLs are accepted.
        val cleanBase64 = base64.substringAfter(',').takeIf { it.isNotEmpty() } ?: return false
        val bytes = runCatching { Base64.decode(cleanBase64, Base64.DEFAULT) }.getOrNull() ?: return false
        return runCatching {
            // Success means MediaSaver returned a non-null result; any thrown exception becomes
            // false.
            MediaSaver.saveBytesToPictures(bytes, activity, safeName) != null
        }.getOrDefault(false)
    }

    /** 开始分块下载，返回会话 ID；失败时返回 null，最多同时存在 8 个会话 */
    @JavascriptInterface
    @Keep
    fun beginFileDownload(fileName: String, mimeType: String?): String? {
        if (!isCurrentDomainLanrofen()) return null
        if (Build.VERSION.SDK_INT < 29) {
            val permissions = PermissionLists.asList(PermissionSet.STORAGE)
            if (!PermissionRequest.hasPermissions(activity, *permissions.toTypedArray())) {
                activity.runOnUiThread(BridgeRunnable(this, 0))
                return null
            }
        }
        val safeName = sanitizeFileName(fileName) ?: return null
        // The MIME type comes from the caller unless it is null or blank. It then falls back to
        // the type derived from the file name, and finally to application/octet-stream.
        val safeMime = mimeType?.takeUnless { it.isBlank() } ?: runCatching {
            MimeInfo.fromFileName(safeName).mimeType
        }.getOrNull() ?: "application/octet-stream"
        // The cap of 8 counts sessions that have not yet been finished or aborted.
        if (downloadSessions.size >= 8) return null
        return runCatching {
            cleanupStaleParts()
            val file = File.createTempFile("web-", ".part", downloadDirLazy.value)
            val session = DownloadSession(safeName, safeMime, file, FileOutputStream(file))
            // The same random UUID is both the map key and the ID returned to JavaScript.
            UUID.randomUUID().toString().also { downloadSessions[it] = session }
        }.onFailure { it.printStackTrace() }.getOrNull()
    }

    @JavascriptInterface
    @Keep
    fun appendFileDownloadChunk(sessionId: String, base64Chunk: String): Boolean {
        if (!isCurrentDomainLanrofen()) return false
        val session = downloadSessions[sessionId] ?: return false
        // A chunk longer than 2,097,152 characters aborts the whole session, not just that chunk.
        if (base64Chunk.length > 2 * 1024 * 1024) {
            abortFileDownload(sessionId)
            return false
        }
        return runCatching {
            val cleanChunk = base64Chunk.substringAfter(',')
            val bytes = Base64.decode(cleanChunk, Base64.DEFAULT)
            synchronized(session.lock) {
                // Caps the file at 536,870,912 bytes (512 MiB). file.length() only counts flushed
                // data, which is why each write is flushed; breaking the cap throws, and getOrElse
                // then aborts the session.
                check(session.file.length() + bytes.size <= 512 * 1024 * 1024) { "download too large" }
                session.output.write(bytes)
                session.output.flush()
            }
            true
        }.getOrElse { error ->
            error.printStackTrace()
            abortFileDownload(sessionId)
            false
        }
    }

    @JavascriptInterface
    @Keep
    fun finishFileDownload(sessionId: String): Boolean {
        if (!isCurrentDomainLanrofen()) return false
        // Removing the session first means later appends with this ID fail, and a repeated finish
        // returns false.
        val session = downloadSessions.remove(sessionId) ?: return false
        return runCatching {
            synchronized(session.lock) {
                session.output.close()
            }
            // A session that received no data is deleted and reports false.
            if (session.file.length() <= 0) {
                session.file.delete()
                return@runCatching false
            }
            // Running this on the main thread throws, which lands in getOrElse: the temp file is
            // deleted and false is returned.
            check(Looper.myLooper() != Looper.getMainLooper())
            val fileUri = session.file.inputStream().use { input ->
                MediaSaver.saveStreamToDownloads(activity, input, session.fileName, session.mimeType)
            }
            session.file.delete()
            // A null URI from MediaSaver returns false. Otherwise the URI and session are posted
            // to the UI thread as MultiTaskRunnable(24, …).
            fileUri?.let { activity.runOnUiThread(MultiTaskRunnable(24, this, it, session)) } ?: return@runCatching false
            true
        }.getOrElse { error ->
            error.printStackTrace()
            session.file.delete()
            false
        }
    }

    @JavascriptInterface
    @Keep
    fun abortFileDownload(sessionId: String) {
        // An unknown or already-removed ID does nothing; errors while closing are ignored before
        // the file is deleted.
        val session = downloadSessions.remove(sessionId) ?: return
        runCatching { synchronized(session.lock) { session.output.close() } }
        session.file.delete()
    }

    @JavascriptInterface
    @Keep
    fun launchAppIntent(options: String) {
        if (!isCurrentDomainLanrofen()) return
        // options are passed unparsed to QRCodeLambda(options, 4, this), which is handed to
        // OooOOO0_2.runOnMainThread.
        org.slf4j.helpers.OooOOO0_2.runOnMainThread(QRCodeLambda(options, 4, this))
    }

    @JavascriptInterface
    @Keep
    fun isAccountLogin(): Boolean {
        // Uses isAllowedUrl rather than the isSecureHost check the other methods use.
        return WebAccessHelper.instance.isAllowedUrl(currentUrl)
    }

    @JavascriptInterface
    @Keep
    @Throws(JSONException::class)
    fun getAccountAuthInfo(): String {
        // A null result reaches JavaScript as an empty string.
        return WebAccessHelper.instance.getUserInfoJson(currentUrl) ?: ""
    }

    /** 返回应用版本名，非可信域名返回空串 */
    @JavascriptInterface
    @Keep
    fun getAppVersion(): String {
        if (!isCurrentDomainLanrofen()) return ""
        return ClipboardUtil.getVersionName(AppUtils.getContext())
    }

    /** toast提示 */
    @JavascriptInterface
    @Keep
    fun toastMessage(text: String) {
        if (!isCurrentDomainLanrofen()) return
        activity.runOnUiThread(UiTaskRunnable(this, 17, text))
    }

    /** 判断当前页面是否属于可信域名 */
    @Keep
    fun isCurrentDomainLanrofen(): Boolean {
        return WebAccessHelper.instance.isSecureHost(currentUrl)
    }

    fun saveDownloadedBytes(fileName: String, bytes: ByteArray) {
        // Below API 29 without storage permission, the name and bytes are posted to the UI thread
        // as MultiTaskRunnable(25, …), and nothing is written here.
        if (Build.VERSION.SDK_INT < 29 && !PermissionRequest.hasPermissions(activity, *PermissionLists.asList(PermissionSet.STORAGE).toTypedArray())) {
            activity.runOnUiThread(MultiTaskRunnable(25, this, fileName, bytes))
            return
        }
        val safeName = sanitizeFileName(fileName) ?: return
        val mimeType = runCatching { MimeInfo.fromFileName(safeName).mimeType }.getOrNull() ?: "application/octet-stream"
        // The write runs on the IO dispatcher inside the activity's lifecycleScope. result is null
        // if saving threw, and that null is still passed on to BookkeepingActionLambda.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val result = runCatching { MediaSaver.saveBytesToDownloads(activity, bytes, safeName, mimeType) }.getOrNull()
            org.slf4j.helpers.OooOOO0_2.runOnMainThread(BookkeepingActionLambda(13, result, this@WoodBoxWebBridgeAndroid, mimeType))
        }
    }

    companion object {
        /**
         * 确保返回值只有一个文件/路径分段并替换非法字符，防止 `../secret` 之类的路径穿越。
         */
        fun sanitizeFileName(fileName: String): String? {
            // Keeps only the last path segment, so "../secret" becomes "secret" and "a\b/c.txt"
            // becomes "c.txt".
            val normalized = fileName.substringAfterLast('/').substringAfterLast('\\').trim()
            // Names longer than 180 characters are rejected.
            if (normalized.isEmpty() || normalized.length > 180 || normalized == "." || normalized == "..") return null
            // Replaces \ / : * ? " < > | and control characters with "_", then trims dots and
            // spaces from both ends. For example, "a:b?.txt" becomes "a_b_.txt" and "..x.txt."
            // becomes "x.txt".
            val safeChars = Regex("[\\\\/:*?\"<>|\\u0000-\\u001F]").replace(normalized, "_").trim('.', ' ')
            // Returns null when trimming leaves nothing usable.
            return safeChars.takeUnless { it.isEmpty() || it == "." || it == ".." }
        }
    }
}
