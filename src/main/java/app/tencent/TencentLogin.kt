/*
 * Holds lazily created, process-wide SDK handles for QQ_APP_ID and WX_APP_ID logins and drives the
 * login flow. getTencent builds the callback handler once under a class lock and caches it in a
 * public field. loginWithActivity, given that handler, records the device model, then starts
 * either a channel-tagged OEM login or a plain one. handleLoginResult stores the returned token
 * and passes it on. AppContextHolder.context, which the login steps read, is set inside
 * getTencent, so getTencent should be called first.
 */
package app.tencent

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import app.authcore.AuthAgent
import app.authcore.AuthToken
import app.error.CommonUtils
import app.log.AppUtils
import app.reporting.ConfigReporter
import app.sdklog.SdkLog
import app.sdkutil.ApkLocator
import app.sdkutil.AppConfig
import app.sdkutil.AppContextHolder
import app.sdkutil.ChannelReader
import app.sdkutil.DeviceInfoHolder
import app.session.AuthSession
import app.tracing.ApiTracer
import auth.ApiCallbackHandler
import auth.AuthListener
import com.Belnofen.WoodenLetter.activitys.user.StringCallback
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import java.io.File

abstract class TencentLogin {
    companion object {
        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        private const val WX_APP_ID = "YOUR_WX_APP_ID"

        /**
         * Cached by getWxApi; the field is public, so code elsewhere can read or replace it.
         */
        @JvmField
        var wxApi: IWXAPI? = null

        /**
         * Stays null after a failed getTencent, so the next call tries again.
         */
        @JvmField
        var tencent: ApiCallbackHandler? = null

        @JvmStatic
        fun getTencent(): ApiCallbackHandler? {
            if (tencent == null) {
                val context = AppUtils.getContext()
                var created: ApiCallbackHandler? = null
                synchronized(ApiCallbackHandler::class.java) {
                    // Stores the application context, not the caller's, in the shared holder
                    // before anything else, even when creation later fails.
                    AppContextHolder.context = context.applicationContext
                    SdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = $QQ_APP_ID")
                    created = null
                    // An empty app id leaves created null, so getTencent returns null.
                    if (TextUtils.isEmpty(QQ_APP_ID)) {
                        SdkLog.error("openSDK_LOG.Tencent", "appId should not be empty!")
                    } else {
                        val existing = ApiCallbackHandler.instance
                        // The first call creates the SDK singleton; later calls reuse it and only
                        // log the app id.
                        if (existing == null) {
                            ApiCallbackHandler.instance = ApiCallbackHandler(context)
                        } else {
                            // Fails fast when the existing instance carries no token
                            ((existing.authSession as AuthSession).token as AuthToken).javaClass
                            SdkLog.info("openSDK_LOG.Tencent", "getAppId() appid =$QQ_APP_ID")
                            ApiTracer.getInstance().trace("getAppId", "", QQ_APP_ID)
                        }
                        // When checkContext rejects the context, the singleton may already exist
                        // but created stays null, so this method still returns null.
                        if (ApiCallbackHandler.checkContext(context)) {
                            ApiCallbackHandler.logParams("createInstance", "appid", QQ_APP_ID)
                            // Loads the config for this app id and hands it to the reporter before
                            // the instance is returned.
                            val config = AppConfig.forApp(context, QQ_APP_ID)
                            val reporter = ConfigReporter.getInstance()
                            reporter.config = config
                            reporter.update()
                            SdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- end")
                            created = ApiCallbackHandler.instance
                        }
                    }
                }
                tencent = created
            }
            return tencent
        }

        @JvmStatic
        fun getWxApi(): IWXAPI? {
            if (wxApi == null) {
                // The API is created with no app id and then registered with WX_APP_ID;
                // registerApp's result is not checked, so the handle is cached either way.
                val api: IWXAPI =
                    WXAPIFactory.createWXAPI(AppUtils.getContext(), null)
                api.registerApp(WX_APP_ID)
                wxApi = api
            }
            return wxApi
        }

        @JvmStatic
        fun loginWithActivity(
            tencent: ApiCallbackHandler,
            activity: Activity,
            listener: AuthListener
        ) {
            SdkLog.info("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: true")
            // Loads persisted device info through the holder's context, which getTencent sets.
            val deviceInfo = DeviceInfoHolder.deviceInfo
            deviceInfo.load(AppContextHolder.context)
            // The model falls back from the stored value to Build.MODEL, then to unknown when
            // still blank, so from here on it is never empty.
            var model = deviceInfo.buildModel
            if (model == null || model.isEmpty()) {
                model = Build.MODEL
            }
            SdkLog.info("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: true, model = $model")
            if (model == null || model.trim().isEmpty()) {
                SdkLog.error("openSDK_LOG.Tencent", "setIsPermissionGranted error! model= [$model]")
                model = "unknown"
            }
            ApiCallbackHandler.isPermissionGranted = true
            val context = AppContextHolder.context
            SdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, model = $model")
            if (model.trim().isEmpty()) {
                deviceInfo.buildModel = ""
                if (context != null) {
                    context.getSharedPreferences("device_info_file", 4).edit().remove("build_model").commit()
                }
            } else {
                // Writes to shared preferences only when the model differs from the stored one. A
                // null context skips the write but still updates the in-memory value.
                val current = deviceInfo.buildModel
                if (current != null && current == model) {
                    SdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, needn't update sp.")
                } else {
                    deviceInfo.buildModel = model
                    if (context != null) {
                        // Mode 4 is Context.MODE_MULTI_PROCESS, and commit writes synchronously on
                        // this thread.
                        context.getSharedPreferences("device_info_file", 4).edit()
                            .putString("build_model", deviceInfo.buildModel).commit()
                        SdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, update sp.")
                    }
                }
            }
            SdkLog.info("openSDK_LOG.Tencent", "login() with activity, scope is all")
            ApiCallbackHandler.logParams("login_qrcode", "scope", "all", "qrcode", true)
            // Both casts throw ClassCastException if the session or the agent is of another type.
            val session = tencent.authSession as AuthSession
            val agent = session.agent as AuthAgent
            SdkLog.info("openSDK_LOG.QQAuth", "login()")
            try {
                // A non-empty channel read from the installed APK selects the OEM login, with that
                // channel as both register and install channel. A missing APK path or an empty
                // channel falls through to the plain login.
                val apkPath = ApkLocator.getApkPath(activity)
                if (apkPath != null) {
                    val channelId = ChannelReader.readChannel(File(apkPath))
                    if (!TextUtils.isEmpty(channelId)) {
                        SdkLog.debug("openSDK_LOG.QQAuth", "-->login channelId: $channelId")
                        SdkLog.info("openSDK_LOG.QQAuth", "loginWithOEM")
                        agent.isOem = true
                        val registerChannel = if (channelId == "") "null" else channelId
                        agent.registerChannel = if (channelId == "") "null" else channelId
                        agent.installChannel = registerChannel
                        agent.businessId = "null"
                        agent.login(activity, listener)
                        return
                    }
                }
            } catch (e: Throwable) {
                // Any throwable while reading the channel, or from the OEM login itself, is logged
                // and then followed by the plain login with isOem false.
                SdkLog.errorWithCause("openSDK_LOG.QQAuth", "-->login get channel id exception.", e)
            }
            SdkLog.warn("openSDK_LOG.QQAuth", "-->login channelId is null ")
            agent.isOem = false
            agent.login(activity, listener)
        }

        @JvmStatic
        fun handleLoginResult(
            tencent: ApiCallbackHandler,
            activity: Activity,
            response: JSONObject,
            callback: StringCallback
        ) {
            try {
                // Only ret 0 stores the token and calls back; any other ret returns without
                // notifying the callback.
                if (response.getInt("ret") == 0) {
                    val token = response.getString("access_token")
                    // getString converts a numeric expires_in, such as 3600, to the text 3600.
                    val expire = response.getString("expires_in")
                    tencent.setAccessToken2(token, expire)
                    callback.onResult(token)
                }
            } catch (e: Exception) {
                // A missing key, or an exception thrown by the callback, is shown as a toast with
                // its message.
                CommonUtils.showToastMessage(activity, e.message)
                e.printStackTrace()
            }
        }
    }
}
