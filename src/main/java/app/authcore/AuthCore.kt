package app.authcore

import android.app.Activity
import auth.AuthListener

/** The QQ sign-in's access token (the QQ SDK is not served; no token is ever issued here). */
class AuthToken(@JvmField var accessToken: String? = null, @JvmField var expiresIn: String? = null)

/**
 * The QQ sign-in agent of the stand-in: the QQ app and its SDK are not available, so a login
 * reports that it was cancelled.
 */
class AuthAgent {
    /** Whether the login goes through a device maker's channel, and that channel's values. */
    @JvmField var isOem = false
    @JvmField var registerChannel: String? = null
    @JvmField var installChannel: String? = null
    @JvmField var businessId: String? = null

    fun login(activity: Activity, listener: AuthListener) {
        listener.onCancel()
    }
}
