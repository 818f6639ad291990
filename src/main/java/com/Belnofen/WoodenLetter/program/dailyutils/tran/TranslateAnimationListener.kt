/*
 * Starts a translation when an animation ends. The engine setting in the "data" preferences picks
 * the path: 0 runs activity.googleTranApi in the activity's lifecycle scope on the main thread.
 * Any other value sends an HTTP GET with the encoded text and the activity's language codes. That
 * request is given DispatchListener type 0, which posts the reply back to TranslateActivity.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran

import android.content.Context
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 动画播放完后的回调
 */
class TranslateAnimationListener(val activity: TranslateActivity, val text: String) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        val sp = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
        val engine = sp.getInt("tranEngine", 0)
        if (engine == 0) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.googleTranApi(text)
            }
        } else {
            // Uses form encoding, so "hello world" becomes "hello+world".
            val q = URLEncoder.encode(text)
            val httpClientBuilder = OkHttpClient.Builder()
            // Only the connect timeout is set, to 10 seconds. A new client is built for each
            // finished animation.
            httpClientBuilder.connectTimeout(10L, TimeUnit.SECONDS)
            val httpClient = httpClientBuilder.build()
            val builder = Request.Builder()

            val url =
                "http://api.example/api/v2/google_tran.php?sl=" + activity.fromLangCode + "&tl=" + activity.toLangCode + "&q=" + q +
                        "&p=1&method=build&type=json"
            builder.url(url)
            builder.method("GET", null)
            httpClient.newCall(builder.build()).enqueue(DispatchListener(0, activity))
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
