package app.install

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.tencent.TencentLogin
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

/** Application context, the app's "data" preferences, clipboard and WeChat mini programs. */
object AppUtils {
    @JvmStatic
    fun getAppContext(): Context = WoodApplication.appContext

    /** The "data" preferences that hold the app's saved lists and flags. */
    @JvmStatic
    fun getDataPreferences(): SharedPreferences =
        getAppContext().getSharedPreferences("data", Context.MODE_PRIVATE)

    @JvmStatic
    fun copyToClipboard(text: CharSequence?) = ClipboardUtil.copy(text)

    /**
     * Opens the released WeChat mini program whose original ("gh_") id is [originalId]; WeChat
     * needs no more than that id, so [appId] is not sent. False when WeChat did not take it.
     */
    @JvmStatic
    fun launchMiniProgram(activity: Activity, appId: String?, originalId: String?): Boolean {
        val api = TencentLogin.getWxApi() ?: return false
        val request = WXLaunchMiniProgram.Req()
        request.userName = originalId
        request.path = ""
        request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        return api.sendReq(request)
    }
}
