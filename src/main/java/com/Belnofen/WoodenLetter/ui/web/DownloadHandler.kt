/*
 * Routes each WebView download request to one of three owners, chosen by kind. For the fragment
 * owner, blob URLs are read by JavaScript injected into the page, which returns base64 data
 * through a bridge object together with a ticket recorded in the fragment's pendingTickets.
 * Http(s) URLs go to a TaskRunnable on the UI thread, and base64 data URLs go to
 * startBase64Download. For the other two owners, only http and https URLs are queued with the
 * system DownloadManager into the public Downloads directory.
 */
package com.Belnofen.WoodenLetter.ui.web

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.capture.TaskRunnable
import app.ui2.MimeTypeInfo
import cn.lanrofen.view.webview.WoodWebView
import cn.lanrofen.webapp.view.FlightWebView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeLambda
import java.util.UUID
import org.json.JSONObject

// kind selects the target: 0 = WebFragment, 1 = WoodWebView, otherwise FlightWebView
internal class DownloadHandler(private val kind: Int, private val target: Any) : android.webkit.DownloadListener {

    /**
     * target must match kind, because each branch casts it. The fragment branch also requires a
     * non-null url, since url!! throws otherwise.
     */
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        when (kind) {
            0 -> {
                val fragment = target as WebFragment
                val extension = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype)
                // This filename is used by the http and data branches. The blob branch computes
                // its own name below.
                val filename = android.webkit.URLUtil.guessFileName(url, contentDisposition, mimetype)
                when {
                    url!!.startsWith("blob:") -> {
                        // At most 8 blob tickets can be outstanding, so a ninth request is dropped
                        // silently. WebFragmentViewClient.onPageStarted clears the map on each
                        // navigation.
                        if (fragment.pendingTickets.size >= 8) return
                        val ticket = UUID.randomUUID().toString()
                        // The ticket records the page URL at request time, or an empty string when
                        // there is no bridge.
                        fragment.pendingTickets[ticket] = fragment.bridge?.currentUrl ?: ""
                        val downloadName = android.webkit.URLUtil.guessFileName(url, contentDisposition, mimetype)
                        val resolvedExt = MimeTypeInfo.fromMimeType(mimetype)
                        // A name guessed as ending in ".bin" takes the resolved extension when
                        // MimeTypeInfo knows the mimetype. replace swaps every ".bin" occurrence,
                        // not only the suffix.
                        val finalFilename = if (downloadName.endsWith(".bin") && resolvedExt != null) {
                            downloadName.replace(".bin", resolvedExt.extension)
                        } else downloadName
                        // Blob URLs are fetched inside the page and passed back as base64 through the JS bridge
                        val js = "(function() {\n        var req = new XMLHttpRequest();\n        req.open(\"GET\", ${JSONObject.quote(url)}, true);\n        req.responseType = \"blob\";\n        req.onload = function(e) {\n          if (req.status !== 0 && (req.status < 200 || req.status >= 300)) return;\n          var blob = req.response;\n          if (!blob) return;\n          var reader = new FileReader();\n          reader.onloadend = function(e) {\n            var base64data = e.target.result;\n            if (base64data) JSBridgeBlobDownloader.download(base64data, ${JSONObject.quote(finalFilename)}, ${JSONObject.quote(mimetype ?: "application/octet-stream")}, ${JSONObject.quote(ticket)});\n          }\n          reader.readAsDataURL(blob);\n        };\n        req.send();\n      })();"
                        // JSONObject.quote turns the url, filename, mimetype and ticket into
                        // escaped JavaScript string literals. The script accepts status 0 or any
                        // 2xx status.
                        org.slf4j.helpers.OooOOO0_2.runOnMainThread(QRCodeLambda(fragment, 3, js))
                    }
                    url.startsWith("http://") || url.startsWith("https://") -> {
                        val type = mimetype!!
                        // requireActivity throws on a detached fragment, so the task is posted
                        // only while it is attached.
                        if (fragment.isAdded) {
                            fragment.requireActivity().runOnUiThread(TaskRunnable(filename, fragment, url, type, 7))
                        }
                    }
                    // Only data URLs containing "base64" anywhere are handled. Any other scheme
                    // falls through with no action.
                    url.startsWith("data:") && url.contains("base64") -> {
                        fragment.startBase64Download(url, filename, mimetype!!)
                    }
                }
            }

            1 -> {
                val woodWebView = target as WoodWebView
                val ctx = woodWebView.hostContext
                try {
                    val uri = Uri.parse(url)
                    // The scheme is lowercased, so "HTTPS" matches. A URI without a scheme becomes
                    // "" and is ignored.
                    val scheme = uri.scheme?.lowercase() ?: ""
                    if ("http" == scheme || "https" == scheme) {
                        Toast.makeText(ctx, R.string.start_download, Toast.LENGTH_SHORT).show()
                        val request = DownloadManager.Request(uri)
                        request.allowScanningByMediaScanner()
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        request.setAllowedOverMetered(true)
                        // The file is hidden from the Downloads UI, but a notification still
                        // appears on completion.
                        request.setVisibleInDownloadsUi(false)
                        request.setAllowedOverRoaming(true)
                        val filename = android.webkit.URLUtil.guessFileName(url, contentDisposition, mimetype)
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                        // A missing DownloadManager throws here. The catch below then shows
                        // download_failed after the start toast has already appeared.
                        val dm = ctx.getSystemService("download") as? DownloadManager
                        dm?.enqueue(request) ?: throw IllegalStateException("download manager unavailable")
                    }
                } catch (e: Exception) {
                    // Any exception from parsing, request setup or enqueue ends in this toast.
                    Toast.makeText(ctx, R.string.download_failed, Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val webView = target as FlightWebView
                val uri = Uri.parse(url)
                val scheme = uri.scheme?.lowercase() ?: ""
                // Schemes other than http and https return silently. This branch has no catch, so
                // failures propagate to the caller.
                if ("http" != scheme && "https" != scheme) return
                Toast.makeText(webView.context, "Start download..", Toast.LENGTH_SHORT).show()
                val request = DownloadManager.Request(uri)
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setAllowedOverMetered(true)
                request.setVisibleInDownloadsUi(false)
                request.setAllowedOverRoaming(true)
                val filename = android.webkit.URLUtil.guessFileName(url, contentDisposition, mimetype)
                // The cast to DownloadManager is unchecked and throws if the service is absent.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                (webView.context.getSystemService("download") as DownloadManager).enqueue(request)
            }
        }
    }
}
