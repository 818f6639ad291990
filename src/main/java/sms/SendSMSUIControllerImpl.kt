package sms

import android.app.Activity
import android.widget.TextView

/**
 * The "send code" text of a verification form: switched off while a code request runs, and back to
 * its first label and usable again once the request is done.
 */
class SendSMSUIControllerImpl(private val activity: Activity, private val view: TextView?) {
    private val label: CharSequence? = view?.text

    /** Lets the user ask for a code ([enabled]) or not. */
    fun setSending(enabled: Boolean) {
        view?.isEnabled = enabled
    }

    /** Restores the first label and lets the user ask again. */
    fun reset() {
        view?.text = label
        view?.isEnabled = true
    }
}
