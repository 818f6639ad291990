/*
 * Drives a send-code control for an activity: startCountdown disables the control and starts a
 * background thread that posts a 60-to-1 countdown label to the UI thread once per second, then
 * re-enables the control. onDestroy interrupts a running countdown, and getStringResId maps the
 * indexes 0 and 1 to string resources.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import androidx.annotation.Keep;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.androlua.LuaBaseActivity;

public abstract class SendSMSActivity extends LuaBaseActivity {
    @Keep
    public TextView codeSendTvw;

    /**
     * Non-null while a countdown runs, so a second startCountdown call during it starts no second
     * thread; onCountdownFinished sets it back to null on the UI thread.
     */
    private CountdownThread countdownThread;

    @Keep
    public int getStringResId(int i) {
        // Any index other than 0 or 1 gives -1 instead of a resource id, so callers must check for
        // it.
        switch (i) {
            case 0:
                return R.string.sending;
            case 1:
                return R.string.send_success;
            default:
                return -1;
        }
    }

    @Override
    protected void onDestroy() {
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        super.onDestroy();
    }

    @Keep
    public void setSendCodeTextViewEnable(boolean b) {
        codeSendTvw.setEnabled(b);
        codeSendTvw.setClickable(b);
        // Enabled and clickable are set together so both block taps; alpha is 0.5 when disabled
        // and 1.0 when enabled.
        codeSendTvw.setAlpha(b ? 1.0f : 0.5f);
    }

    @Keep
    public void startCountdown() {
        if (countdownThread == null) {
            setSendCodeTextViewEnable(false);
            countdownThread = new CountdownThread();
            countdownThread.start();
        }
    }

    // Counts down 60 seconds before the code can be sent again
    private class CountdownThread extends Thread {

        /**
         * Written by the countdown thread just before it posts updateButtonText, which reads the
         * value on the UI thread.
         */
        private int seconds;

        @Override
        public void run() {
            // The text shows 60 down to 1, each value for about one second. An interrupt stops
            // the countdown.
            for (int i = 60; i > 0; i--) {
                seconds = i;
                runOnUiThread(this::updateButtonText);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Returning here skips onCountdownFinished, so after an interrupt the control
                    // is not re-enabled.
                    return;
                }
            }
            runOnUiThread(this::onCountdownFinished);
        }

        private void updateButtonText() {
            // With seconds at 42 the label is the resend text followed by "(42)".
            codeSendTvw.setText(activity.getString(R.string.resend) + String.format("(%d)", seconds));
        }

        private void onCountdownFinished() {
            codeSendTvw.setText(R.string.resend);
            setSendCodeTextViewEnable(true);
            countdownThread = null;
        }
    }
}
