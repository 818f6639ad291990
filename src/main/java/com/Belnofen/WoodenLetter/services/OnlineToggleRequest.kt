/*
 * Acts as a one-argument function whose behavior depends on kind: kind 0 configures a
 * Request.Builder for the online-apps endpoint, any other kind returns a PdfOptions copy.
 * fetchOnlineApps creates one with kind 0 and passes it to ApiClient.buildCall.
 */
package com.Belnofen.WoodenLetter.services

import okhttp3.Request
import app.pdf.PdfOptions

class OnlineToggleRequest(
    val kind: Int,
    val booleanArgs: Boolean
) : (Any?) -> Any? {

    // kind 0 configures the online-apps request; any other kind copies the options with the flag set
    override fun invoke(value1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 requires a Request.Builder and other kinds a PdfOptions; any other
                // argument type throws ClassCastException.
                val buildReq = value1 as Request.Builder
                var urlRequest = "https://api.service.example/app/online/enabled"
                // Example: booleanArgs true yields the enabled endpoint with forceRefresh=true
                // added; false keeps the bare URL.
                if (booleanArgs) {
                    val urlBuilder = androidx.camera.core.impl.QueryUrlBuilder(
                        "https://api.service.example/app/online/enabled",
                        1
                    )
                    urlBuilder.addQueryParameter("forceRefresh", "true")
                    urlRequest = urlBuilder.build()
                }
                buildReq.url(urlRequest)
                buildReq.get()
                // The builder is changed in place, so the return value carries nothing.
                return Unit
            }
            else -> {
                return (value1 as PdfOptions).copy(folders = booleanArgs)
            }
        }
    }
}
