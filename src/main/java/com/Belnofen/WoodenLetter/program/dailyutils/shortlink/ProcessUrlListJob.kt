/*
 * Turns a list of URLs into either shortened links or their final redirected addresses, depending
 * on getShortUrl. run handles each URL in order, one request at a time on Dispatchers.IO, keeps or
 * drops each result, and then hands the newline-joined list to the fragment's progress bar and
 * output text.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.shortlink

import androidx.camera.core.impl.QueryUrlBuilder
import androidx.core.view.isVisible
import com.Belnofen.WoodenLetter.model.ShortUrlModel
import com.Belnofen.WoodenLetter.services.ApiClient2
import java.io.IOException
import json.JsonUtils as JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class ProcessUrlListJob(
    private val sourceUrls:List<String>,
    private val getShortUrl:Boolean,
    private val fragment: ShortLinkFragment
) {
    suspend fun run(){
        val urls= arrayListOf<String>()
        for (url in sourceUrls){
            // Each result is either a URL or error text. For example, a failed lookup gives
            // "java.net.UnknownHostException: ...", which the check below drops because it has no
            // "http" prefix, so the output can have fewer lines than the input.
            val reUrl=if (getShortUrl) postShortCommand(url) else getRealUrl(url)
            /**
             *返回为空时保留原始URL
             */
            if (reUrl.isNullOrEmpty()) urls.add(url) else if (reUrl.startsWith("http")) urls.add(reUrl)
        }
        org.slf4j.helpers.OooOOO0_2.runOnMainThread {
            fragment.progressBar.isVisible=false
            fragment.outputText?.text=urls.joinToString("\n")
        }
    }
    private suspend fun postShortCommand(url:String):String?{
        return withContext(Dispatchers.IO){
            fragment.run {
                // The engine is engineName, or the first entry of types when it is null, so
                // callers that pass getShortUrl true need types to be non-empty. Dots are
                // stripped, so a type of "a.b" is sent as "ab".
                val name=engineName?:types[0]
                val type=name.replace(".","")
                val builder=QueryUrlBuilder("https://api.shortlink.example/v2/app/short-url/convert",1)
                builder.addQueryParameter("type",type)
                builder.addQueryParameter("url",url)
                val get=builder.build()
                val result=runCatching {
                    val body=ApiClient2.getClient().newCall(Request.Builder().url(get).build()).execute().body!!.string()
                    JsonUtil.fromJson(body,ShortUrlModel::class.java)
                }
                // A code other than 200 returns the server message, or "null" when there is none.
                // Any thrown error, including a missing body, returns its text. run keeps neither
                // unless it starts with "http".
                return@withContext result.fold(
                    onSuccess = { o ->
                        if (o?.code!=200)
                            o?.message.toString()
                        else
                            o?.data?.shortUrl.toString()
                    },
                    onFailure = { it.toString() }
                )
            }

        }
    }
    // 请求后取重定向后的最终地址
    private suspend fun getRealUrl(url:String):String{
        // An IOException or an unsupported URL yields its text, which run drops because it does not start with "http".
        return withContext(Dispatchers.IO){
            try {
                val builder=Request.Builder()
                builder.url(url)
                builder.get()
                val request=builder.build()
                // use closes the response once its URL has been read.
                ApiClient2.getClient().newCall(request).execute().use { it.request.url.toString() }
            }catch (e:IOException){
                e.toString()
            }catch (e:IllegalArgumentException){
                e.toString()
            }
        }
    }
}
