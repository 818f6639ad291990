/*
 * Wraps one untyped object and forwards each call by casting it to whatever type that call needs
 * (o00Oo0_2, TransportListener, MatrixProvider, a deque or TokenStore), so a wrongly typed wrapped
 * object fails only when that call runs, with a ClassCastException. The params getter builds a
 * fresh Bundle of device and SDK fields, adds credentials only from an unexpired token, and takes
 * "pf" either from the companion's static fields or from shared preferences. wrapActivityIntent
 * works without an instance: it packs a caller's intent, plus a one-shot pending intent for it,
 * into an intent for AssistActivity.
 */
package androidx.camera.core.impl

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import app.auth.dialog.TokenStore
import com.otaliastudios.zoom.internal.matrix.OooO0OO_2
import com.tencent.connect.common.AssistActivity
import functions.MatrixProvider
import helper.ApiHelper
import helper.DeviceInfo
import logging.Logger2
import queue.QueueItem
import result.PendingResult
import transport.TransportListener
import transport.TransportOwner
import transport.TransportRequest
import transport.TransportSession
import transport.TransportTask
import java.util.ArrayDeque

abstract class o00000O_2 : o00Oo0_2, TransportOwner {

    /** Wrapped object; each method casts it to the type it needs. */
    @JvmField
    var apiService: Any? = null

    constructor(apiService: Any?) {
        this.apiService = apiService
    }

    constructor(provider: MatrixProvider) {
        apiService = provider
    }

    constructor()

    /**
     * Common request parameters, including the access token while it has not expired.
     */
    val params: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("format", "json")
            bundle.putString("status_os", Build.VERSION.RELEASE)
            bundle.putString("status_machine", ApiHelper.getDeviceBrand(DeviceInfo.instance.model))
            bundle.putString("status_version", Build.VERSION.SDK)
            bundle.putString("sdkv", "3.5.15.lite")
            bundle.putString("sdkp", "a")

            // A null apiService just skips the credentials, but any wrapped object that is not a
            // TokenStore makes reading params throw.
            val token: TokenStore? = apiService as TokenStore?
            if (token != null) {
                val accessToken = token.checker as String?
                val openId = token.matcher as String?
                val expiresTime = token.expiresAt
                // Credentials are added only while the current time is strictly before expiresAt;
                // with expiresAt 1000 and a current time of 1000, all three keys are left out.
                if (accessToken != null && System.currentTimeMillis() < expiresTime) {
                    bundle.putString("access_token", accessToken)
                    bundle.putString("oauth_consumer_key", "YOUR_QQ_APP_ID")
                    bundle.putString("openid", openId)
                }
            }
            val context = ApiHelper.defaultContext
            // Throws NullPointerException if ApiHelper.defaultContext is unset, and the
            // preferences are opened even when the desktop branch ignores them.
            val pref2 = context!!.getSharedPreferences("pfStore", 0)
            if (isDesktopPf) {
                // The companion fields are put into the string as they are, so an unset field
                // gives a literal "null", for example "desktop_m_qq-null-android-...".
                bundle.putString(
                    "pf",
                    "desktop_m_qq-$pfAppId-android-$pfVersion-$pfSuffix"
                )
            } else {
                val pref =
                    pref2.getString("pf", "openmobile_android")
                // Falls back to "openmobile_android" when no "pf" value has been stored.
                bundle.putString("pf", pref)
            }
            return bundle
        }

    override fun OooO(target: o000O_2) {
        (apiService as o00Oo0_2).OooO(target)
    }

    override fun OooO00o(target: o000000_2) {
        (apiService as o00Oo0_2).OooO00o(target)
    }

    override fun connect(request: TransportRequest): TransportTask {
        // Each call returns a new session built from the constant 2 and the wrapped object cast to
        // TransportListener.
        return TransportSession(2, apiService as TransportListener)
    }

    fun getZoomMatrix(): OooO0OO_2 {
        return (apiService as MatrixProvider).invoke() as OooO0OO_2
    }

    override fun OooO0o0(): Rect {
        return (apiService as o00Oo0_2).OooO0o0()
    }

    override fun OooO0oO(level: Int) {
        (apiService as o00Oo0_2).OooO0oO(level)
    }

    /** Adds [request] to the wrapped queue unless it already holds 20 items. */
    fun enqueueLimited(request: QueueItem) {
        @Suppress("UNCHECKED_CAST")
        val deque = apiService as ArrayDeque<QueueItem>
        // Once the deque holds 20 items, further requests are dropped without any error.
        if (deque.size < 20) {
            deque.offer(request)
        }
    }

    override fun OooOO0(list: ArrayList<*>, first: Int, second: Int): PendingResult {
        return (apiService as o00Oo0_2).OooOO0(list, first, second)
    }

    override fun OooOO0o(): o000000_2 {
        return (apiService as o00Oo0_2).OooOO0o()
    }

    override fun OooOOo() {
        (apiService as o00Oo0_2).OooOOo()
    }

    companion object {
        @JvmField
        var pfAppId: String? = null

        @JvmField
        var pfVersion: String? = null

        @JvmField
        var pfSuffix: String? = null

        @JvmField
        var isDesktopPf = false

        /**
         * Wraps [intent] in an intent for [AssistActivity], passing it along together with a
         * pending intent for it.
         */
        @JvmStatic
        fun wrapActivityIntent(activity: Activity, intent: Intent): Intent {
            // The returned intent targets AssistActivity, and the caller's intent travels inside
            // it as an extra instead of being launched directly.
            val intent2 = Intent(activity.applicationContext, AssistActivity::class.java)

            intent2.putExtra("is_login", true)

            try {
                val clipData = intent.clipData
                if (clipData == null) {
                    // An existing clip is kept, and an empty plain-text clip is set only when none
                    // is present.
                    intent.clipData = ClipData.newPlainText(null, null)
                }
                // Clears the URI permission grant flags of the forwarded intent.
                var flag = 0xc3
                flag = flag.inv()
                // ANDing with the inverted mask clears only the bits set in 0xc3 and keeps every
                // other flag, so 0x100000C3 becomes 0x10000000.
                intent.flags = intent.flags and flag
            } catch (e: Throwable) {
                // A failure here is logged, and wrapping goes on with the intent's flags left as
                // they were.
                Logger2.logErrorWithThrowable("openSDK_LOG.BaseApi", "setActivityIntent security catch exception", e)
            }

            intent2.putExtra("key_request_orientation", activity.requestedOrientation)
            intent2.putExtra("openSDK_LOG.AssistActivity.ExtraIntent", intent)
            try {
                Logger2.logInfo("openSDK_LOG.BaseApi", "setActivityIntent requestCode: 11101")
                // FLAG_ONE_SHOT lets the pending intent be sent only once, and FLAG_IMMUTABLE
                // stops a sender from filling in its intent.
                val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                val pendingIntent =
                    PendingIntent.getActivity(activity, 11101, intent, flags)
                intent2.putExtra("key_extra_pending_intent", pendingIntent)
            } catch (e: Throwable) {
                // If creation fails, the returned intent just lacks "key_extra_pending_intent".
                Logger2.logErrorWithThrowable("openSDK_LOG.BaseApi", "setActivityIntent create pendingIntent exception", e)
            }
            return intent2
        }
    }

}
