/*
 * Sets Chinese as the speech language once the engine is ready, and turns speaking off when that
 * language is unavailable.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran

import android.speech.tts.TextToSpeech
import java.util.Locale

class TranslateTtsInitListener(val activity: TranslateActivity) :
    TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = activity.textToSpeech.setLanguage(Locale.CHINA)
            // Any result except the two "available" codes sets `isAutoDetect` to false, which
            // makes case 3 of `TranslateClickListener` show a toast instead of speaking.
            if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) activity.isAutoDetect =
                false
        } else TranslateActivity.DEFAULT_VALUE
    }

}
