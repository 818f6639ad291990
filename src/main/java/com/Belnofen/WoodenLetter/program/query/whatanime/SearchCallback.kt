package com.Belnofen.WoodenLetter.program.query.whatanime

import com.Belnofen.WoodenLetter.model.WhatAnimeResultModel
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.jvm.internal.Ref

class SearchCallback(val fragment: WhatAnimeFragment) : Callback {

    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        // OkHttp calls this on a background thread, so the runnable is posted to the UI thread;
        // nothing is posted if the fragment is detached.
        fragment.activity
            ?.runOnUiThread(UiTaskRunnable(fragment, 12, e))
    }

    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        // A response with no body is dropped and nothing is posted.
        val body = response.body
            ?: return
        val str = body.string()
        try {
            val item = Gson().fromJson(str, WhatAnimeResultModel::class.java)
            var result: List<WhatAnimeResultModel.ResultBean> = item.result
            // An empty result list posts nothing to the fragment.
            if (result.isEmpty()) {
                return
            }
            // Adult entries are removed after the emptiness check, so an all-adult list still
            // posts an empty list.
            result = result.filterNot { it.anilist.isAdult }
            // UiTaskRunnable kind 13 reads the list from a Ref.ObjectRef.
            val ref = Ref.ObjectRef<List<WhatAnimeResultModel.ResultBean>>()
            ref.element = result
            fragment.activity
                ?.runOnUiThread(UiTaskRunnable(fragment, 13, ref))
        } catch (e: Exception) {
            // Parse failures are posted only while the fragment is still attached.
            if (fragment.activity != null) {
                fragment.requireActivity()
                    .runOnUiThread(UiTaskRunnable(fragment, 14, e))
            }
        }
    }
}
