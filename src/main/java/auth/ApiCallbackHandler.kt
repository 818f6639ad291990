package auth

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import adapter.choice.SelectionListener
import com.Belnofen.WoodenLetter.activitys.ToolsActivity
import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Two roles under one name.
 *
 * Stand-in for the QQ (Tencent) sign-in SDK, which no registry serves: it has no session and
 * checkContext reports the SDK unavailable, so no QQ sign-in instance is created and no login
 * result is ever delivered.
 *
 * Callback of the register screen's notice request (kind 26): a reply with a message is shown on
 * the screen.
 *
 * Choice events of the all-tools list (kind 25): entering or leaving choice mode redraws the
 * screen's menu, whose items follow that mode.
 */
class ApiCallbackHandler : Callback, SelectionListener, app.adapter.OnItemClickCallback {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    /** The SDK's sign-in session; the stand-in has none. */
    @JvmField
    var authSession: Any? = null

    constructor(context: Context) {
        kind = -1
        target = context
    }

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string() ?: return
        val json = try {
            JSONObject(body)
        } catch (e: Exception) {
            return
        }
        if (kind == 26) {
            val activity = target as RegisterActivity
            Handler(Looper.getMainLooper()).post { RegisterActivity.showNotice(activity, json) }
        }
    }

    /** Keeps a QQ access token and its lifetime in the session. */
    fun setAccessToken2(token: String, expiresIn: String) {
        authSession = app.session.AuthSession(app.authcore.AuthToken(token, expiresIn))
    }

    override fun onChoiceModeChanged(active: Boolean) {
        if (kind == 25) (target as ToolsActivity).invalidateOptionsMenu()
    }

    override fun onSelected(position: Int) {
    }

    /**
     * Key grid of the relationship screen (kind 28): a term is appended to the typed chain
     * ("爸爸的妈妈"), DEL drops its last term and CLR clears it; the screen queries on each change.
     */
    override fun onItemClick(position: Int, data: List<*>) {
        if (kind != 28) return
        val input = (target as com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipActivity).inputText
        val terms = input.text.toString().split("的").filter { it.isNotEmpty() }
        input.text = when (val key = data[position] as String) {
            "CLR" -> ""
            "DEL" -> terms.dropLast(1).joinToString("的")
            else -> (terms + key).joinToString("的")
        }
    }

    override fun onUnSelected(position: Int) {
    }

    companion object {
        @JvmField
        var instance: ApiCallbackHandler? = null

        @JvmField
        var isPermissionGranted = false

        /** The QQ SDK is not available here. */
        @JvmStatic
        fun checkContext(context: Context?): Boolean = false

        /** The SDK's call tracing; nothing is recorded. */
        @JvmStatic
        fun logParams(vararg params: Any?) {
        }

        /** No QQ sign-in runs here, so there is no result to hand to the listener. */
        @JvmStatic
        fun onActivityResultData2(requestCode: Int, resultCode: Int, data: Intent?, listener: Any?): Boolean = false
    }
}
