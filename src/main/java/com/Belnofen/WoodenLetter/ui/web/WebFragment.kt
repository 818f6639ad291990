/*
 * Shows a web page in a WoodWebView inside a fragment, with a browser-style menu, an error panel
 * with retry, and saving of data handed over by the page. onCreate reads the "url" argument and
 * registers the document-creation launcher. onViewCreated releases any earlier WebView and bridge,
 * wires the new JavaScript interfaces, clients and listeners, and then loads the url. Page script
 * passes base64 data to JSBridgeBlobDownloader, which checks a one-time ticket against the current
 * page before startBase64Download decodes the data off the main thread and saveData writes it,
 * straight into Downloads on Android 10 and later or through a user-chosen document on earlier
 * versions. onDestroy tears down the WebView, the bridge and all pending state.
 */
package com.Belnofen.WoodenLetter.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.o0000O0_2
import app.log.AppUtils
import cn.lanrofen.view.webview.WoodWebView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onViewReady runs at the end of every onViewCreated, after the page load has been started.
 */
@SuppressLint("SetJavaScriptEnabled")
internal class WebFragment(
    val onViewReady: () -> Unit
) : Fragment() {

    /**
     * Replaced on each onViewCreated and set to null in onDestroy, so every use goes through a
     * null check.
     */
    var webView: WoodWebView? = null
    var url: String? = null
    lateinit var writeFileResult: ActivityResultLauncher<Intent>
    var loadingDialog: ProgressDialogHolder? = null
    var progressBar: ProgressBar? = null
    /**
     * Holds the bytes waiting for the document picker result; only one save can be pending, so a
     * second saveData before the result replaces them.
     */
    var pendingFileBytes: ByteArray? = null
    var bridge: WoodBoxWebBridgeAndroid? = null
    var errorView: View? = null
    var errorTitleView: TextView? = null
    var errorMessageView: TextView? = null
    var hasError: Boolean = false
    var pageLoaded: Boolean = false
    /** Set once the login cookie script has run for this page view. */
    var keepAlive: Boolean = false
    /** Set by the hosting screen when it got no title of its own. */
    var hasPendingSave: Boolean = false

    // ticket -> page url the blob download was requested from
    val pendingTickets = ConcurrentHashMap<String, String>()

    /**
     * Runs for downloads the WebView does not handle itself; the lambda's url parameter shadows
     * the fragment's url field.
     */
    val downloadListener = DownloadListener { url, _, _, _, _ ->
        if (!isAdded) return@DownloadListener
        // blob: and javascript: URLs only mean something inside the page, so an external browser
        // could not open them; every other URL is handed to openInBrowser.
        if (url.startsWith("blob:", ignoreCase = true)
            || url.startsWith("javascript:", ignoreCase = true)
        ) return@DownloadListener
        ClipboardUtil.openInBrowser(requireActivity(), url, false)
    }

    /**
     * This no-argument constructor lets the framework recreate the fragment; onViewReady is then a
     * no-op.
     */
    constructor() : this({})

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        if (arguments != null) {
            url = requireArguments().getString("url")
        }

        // Activity Result launchers must be registered before the fragment is started, which is
        // why this happens in onCreate rather than in saveData.
        writeFileResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                val ctx = context ?: return@ActivityResultCallback
                if (result.resultCode == Activity.RESULT_CANCELED && isVisible && view != null) {
                    ProgressDialogHolder.holderFor(requireActivity())
                        .setMsg(R.string.text_save_canceled).setCancelable(false).showAlert()
                    return@ActivityResultCallback
                }
                val uri = result.data?.data ?: return@ActivityResultCallback
                // The bytes are taken and cleared before writing, so a repeated result cannot
                // write them twice and the array is not kept alive afterwards.
                val bytes = pendingFileBytes
                pendingFileBytes = null
                if (bytes == null || bytes.isEmpty()) return@ActivityResultCallback

                // The coroutine belongs to the fragment's lifecycleScope and is cancelled if the
                // fragment is destroyed mid-write; ctx was captured up front so no requireContext
                // call is needed on the IO thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    val context = ctx
                    try {
                        // If openOutputStream returns null, nothing is written and no dialog
                        // appears.
                        context.contentResolver.openOutputStream(uri)?.use { out ->
                            out.write(bytes)
                            out.flush()
                            withContext(Dispatchers.Main) {
                                // Dialogs are only shown while the view exists and state is not
                                // yet saved, so nothing is shown over a detached or saved screen.
                                if (!isStateSaved && view != null) {
                                    ProgressDialogHolder.holderFor(requireActivity())
                                        .setMsg(R.string.text_save_successful).setCancelable(false).showConfirm()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        withContext(Dispatchers.Main) {
                            if (!isStateSaved && view != null) {
                                val ctx2 = requireContext()
                                // Write failures are passed to o0000O0_2.OooOOoo with the
                                // fragment's context.
                                o0000O0_2.OooOOoo(ctx2, "requireContext(...)", e, ctx2)
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.browser, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onDestroy() {
        // Clearing the tickets first makes any later download call from page script fail its
        // ticket lookup.
        pendingTickets.clear()
        runCatching {
            (loadingDialog ?: return@runCatching).dismiss()
        }
        loadingDialog = null
        pendingFileBytes = null
        runCatching {
            webView?.stopLoading()
        }
        runCatching {
            webView?.removeJavascriptInterface("JSBridgeBlobDownloader")
        }
        runCatching {
            webView?.removeJavascriptInterface("WoodBoxWebBridgeAndroid")
        }
        bridge?.let { b ->
            for (dl in b.downloadSessions.keys.toList()) {
                b.abortFileDownload(dl)
            }
        }
        bridge = null
        webView?.let { wv ->
            wv.deliverResult(null)
            val context = wv.hostContext
            if (context is BaseActivity) {
                context.removeListener(111)
            }
            // Each teardown step is wrapped in runCatching so one failing call cannot stop the
            // rest, and destroy runs in its own block so it is still attempted if the cleanup
            // block throws.
            runCatching {
                wv.webViewClient = null
                wv.webChromeClient = null
                wv.removeAllViews()
                wv.clearHistory()
                wv.loadUrl("about:blank")
                wv.onPause()
                wv.removeAllViews()
                wv.destroyDrawingCache()
            }
            runCatching {
                wv.destroy()
            }
        }
        webView = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_refresh -> {
                webView?.reload()
            }
            R.id.action_open -> {
                ClipboardUtil.openInBrowser(
                    requireActivity(),
                    webView?.url,
                    false
                )
            }
            R.id.action_copy -> {
                ClipboardUtil.copyToClipboard(webView?.url)
            }
            else -> {}
        }
        // Always defers to the superclass, so the handled items are not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The WebView is paused before the fragment and resumed after it, mirroring the lifecycle
        // order.
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any file chooser callback left open by a previous view is answered first.
        cleanFilePathCallback()

        // A view recreated from the back stack replaces the previous WebView and bridge, so those
        // are released here before the new ones are set up.
        bridge?.let { b ->
            for (dl in b.downloadSessions.keys.toList()) {
                b.abortFileDownload(dl)
            }
        }
        bridge = null
        webView?.let { old ->
            runCatching { old.stopLoading() }
            runCatching { old.removeJavascriptInterface("JSBridgeBlobDownloader") }
            runCatching { old.removeJavascriptInterface("WoodBoxWebBridgeAndroid") }
            runCatching { old.destroy() }
        }
        webView = null

        // The layout must contain R.id.web_view; otherwise webView stays null and the webView!!
        // below throws.
        webView = requireView().findViewById(R.id.web_view)
        errorView = view.findViewById(R.id.web_error_view)
        errorTitleView = view.findViewById(R.id.web_error_title)
        errorMessageView = view.findViewById(R.id.web_error_message)

        // Retry clears both flags, shows the progress bar with the WebView hidden, and then
        // reloads the page.
        view.findViewById<Button>(R.id.web_error_retry)?.setOnClickListener {
            hasError = false
            pageLoaded = false
            progressBar?.visibility = View.VISIBLE
            webView?.visibility = View.GONE
            errorView?.visibility = View.GONE
            webView?.reload()
        }

        webView?.setDownloadListener(downloadListener)

        webView?.addJavascriptInterface(JSBridgeBlobDownloader(), "JSBridgeBlobDownloader")

        // The bridge is created per view and exposed under the same name that onDestroy and the
        // next onViewCreated remove.
        bridge = WoodBoxWebBridgeAndroid(requireActivity()).also {
            webView?.addJavascriptInterface(it, "WoodBoxWebBridgeAndroid")
        }

        webView?.webChromeClient = WebChromeHandler(this, requireActivity(), webView!!)
        webView?.webViewClient = WebFragmentViewClient(this)

        progressBar?.let {
            webView?.setProgressBar(it)
        }
        webView?.settings?.apply {
            // Appends a suffix with the app's version name to the WebView's default user agent;
            // each new WebView starts from its own default, so the suffix appears only once.
            userAgentString = "${webView?.settings?.userAgentString} WoodBox-Android/${ClipboardUtil.getVersionName(AppUtils.getContext())}"
        }
        if (webView != null && url != null) {
            // currentUrl is the value that JSBridgeBlobDownloader compares ticket origins against.
            bridge?.currentUrl = url!!
            webView?.loadUrl(url!!)
        }
        onViewReady()
    }

    fun showError(titleRes: Int, messageRes: Int) {
        hasError = true
        // INVISIBLE keeps the progress bar's space in the layout while the error panel is shown.
        progressBar?.visibility = View.INVISIBLE
        webView?.visibility = View.GONE
        errorTitleView?.setText(titleRes)
        errorMessageView?.setText(messageRes)
        errorView?.visibility = View.VISIBLE
    }

    fun showWebView() {
        errorView?.visibility = View.GONE
        webView?.visibility = View.VISIBLE
    }

    fun startBase64Download(b64Data: String, filename: String, mimetype: String) {
        val ctx = context ?: return
        // data URLs longer than 96 MiB are ignored
        if (b64Data.length > 96 * 1024 * 1024) return
        lifecycleScope.launch(Dispatchers.IO) {
            // Keeps only the part after the first comma, which drops a data: URL header; input
            // with no comma becomes empty and is reported as a failed save, as is input that
            // cannot be decoded.
            val raw = b64Data.substringAfter(',', "")
            val bytes = if (raw.isBlank()) null else runCatching {
                Base64.decode(raw, Base64.DEFAULT)
            }.getOrNull()
            if (bytes == null || bytes.isEmpty()) {
                withContext(Dispatchers.Main) { showSaveFailed(ctx) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // saveData runs on the main thread because it may launch the document picker.
                saveData(bytes, mimetype, filename)
            }
        }
    }

    /**
     * Exposed to page script as JSBridgeBlobDownloader; its method is called on the WebView's
     * JavaScript thread, not the main thread.
     */
    inner class JSBridgeBlobDownloader {
        @Keep
        @JavascriptInterface
        fun download(b64Data: String, filename: String, mimetype: String, ticket: String) {
            // only accept data for a ticket issued for the page that is still shown
            val originUrl = pendingTickets.remove(ticket)
            // Removing the ticket makes it single-use. For example, a ticket issued on page A is
            // rejected after navigation to page B, and every ticket is rejected once the bridge is
            // gone.
            if (originUrl == null || originUrl != bridge?.currentUrl) return
            // The size is checked here as well, so oversized data is dropped before
            // startBase64Download is called.
            if (b64Data.length > 96 * 1024 * 1024) return
            startBase64Download(b64Data, filename, mimetype)
        }
    }

    fun saveData(bytes: ByteArray, mimetype: String, filename: String) {
        if (!isAdded) return
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // The application context is used so the background write does not hold on to the
            // activity.
            val ctx = requireContext().applicationContext
            lifecycleScope.launch(Dispatchers.IO) {
                // success is true only when MediaStore returns a new entry and an output stream;
                // an exception or a null from either step counts as failure.
                val success = runCatching {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimetype)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    }
                    val uri = ctx.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                        ?: return@runCatching false
                    // use returns Unit when a stream was opened, so != null tests whether the
                    // write happened.
                    ctx.contentResolver.openOutputStream(uri)?.use { it.write(bytes) } != null
                }.getOrDefault(false)
                withContext(Dispatchers.Main) {
                    if (!isStateSaved && view != null) {
                        showSaveResult(success)
                    }
                }
            }
            return
        }
        // below Android 10 the user picks the target document; bytes are written in the result callback
        pendingFileBytes = bytes
        runCatching {
            // ACTION_CREATE_DOCUMENT lets the user choose the name and place, prefilled with
            // filename and typed by mimetype.
            writeFileResult.launch( Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = mimetype
                putExtra(Intent.EXTRA_TITLE, filename)
            })
        }.onFailure { e ->
            pendingFileBytes = null
            if (isAdded) {
                val context = requireContext()
                // Launch failures clear the pending bytes and go to o0000O0_2.OooOOoo.
                o0000O0_2.OooOOoo(context, "requireContext(...)", e, context)
            }
        }
    }

    private fun showSaveFailed(ctx: Context) {
        // Both result dialogs replace any dialog still held in loadingDialog, so at most one is
        // tracked at a time.
        if (isStateSaved || view == null || !isAdded) return
        loadingDialog?.dismiss()
        loadingDialog =
            ProgressDialogHolder.holderFor(requireActivity()).setMsg(R.string.text_network_error)
                .setCancelable(false).showAlert()
    }

    private fun showSaveResult(success: Boolean) {
        if (isStateSaved || view == null || !isAdded) return
        loadingDialog?.dismiss()
        loadingDialog =
            ProgressDialogHolder.holderFor(requireActivity())
                .setMsg(if (success) R.string.text_save_successful else R.string.text_network_error)
                .setCancelable(false)
                .showAlert()
    }

    private fun cleanFilePathCallback() {
        // The callback lives on WoodWebView itself and so outlives this view; it is cleared before
        // being invoked so it is answered at most once from here, and a null answer ends the
        // page's pending file request.
        val callback = WoodWebView.filePathCallback
        WoodWebView.filePathCallback = null
        if (callback != null) {
            runCatching { callback.onReceiveValue(null) }
        }
    }

}
