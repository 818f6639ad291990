/*
 * Serves two roles for the fragment. As an OkHttp callback, it turns a JSON reply into decoded
 * audio bytes for the UI, or into an error toast. As a seekbar listener, it stores the intonation
 * value in the config as pitch.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import com.litesuits.common.assist.Base64
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable

import app.error.CommonUtils

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.json.JSONObject

import seekbar.SeekBarProgressListener

class TtsCallback(val fragment: TextToSpeechFragment) : Callback, SeekBarProgressListener {
    override fun onFailure(call: Call, e: IOException) {
        // OkHttp calls this off the main thread, so the UI update is posted through the activity.
        // Nothing is posted if the fragment has no activity.
        fragment.activity?.runOnUiThread(ShowButtonRunnable(fragment, 0))
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // The button is restored for every response, before the body is parsed.
        fragment.activity?.runOnUiThread(ShowButtonRunnable(fragment, 1))
        response.body?.apply {
            val string = string()
            // string() has already read the whole body, so the response can be closed before
            // parsing.
            response.close()
            val json = JSONObject(string)

            // Only code 200 carries the Base64 audio in data. Any other code is expected to carry
            // error_msg instead.
            if (json.getInt("code") == 200) {
                val bytes = Base64.decode(json.getString("data"), 0)
                fragment.activity?.runOnUiThread(UiTaskRunnable(fragment, 15, bytes))
            } else {
                val message = json.getString("error_msg")
                CommonUtils.showToastMessage(fragment.requireContext(), message)
            }
        }
    }

    /**
     * Edits pitch in place and then re-posts the same config object so its observers refresh.
     */
    override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int) {
        fragment.mViewModel.config.value?.apply {
            pitch = value
        }
        fragment.mViewModel.config.postValue(fragment.mViewModel.config.value)
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
    }
}
