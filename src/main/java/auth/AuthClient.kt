package auth

import android.app.Activity
import com.tencent.tauth.IUiListener

/**
 * Stand-in for the QQ sign-in client (a sign-in service, not rebuilt): no client is configured, so
 * [instance] is null and the account screen's QQ binding does nothing.
 */
class AuthClient private constructor() {
    fun login(activity: Activity, listener: IUiListener) {
        listener.onCancel()
    }

    companion object {
        @JvmStatic
        val instance: AuthClient? = null
    }
}
