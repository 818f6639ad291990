/*
 * Wraps a BottomActionDialog holding a horizontal progress layout and keeps its bar, count label,
 * percent label and message in step. max defaults to 100 and is set by setMax, which setProgress
 * then divides by, so setMax should come first. The chained setters return the holder so calls can
 * be strung together before showAlert or showConfirm.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.lanrofen.view.LoadingTextView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

public final class ProgressDialogHolder {

    public final BottomActionDialog dialog;
    public final ProgressBar progressBar;
    public final TextView percentView;
    public final TextView progressText;
    public int max = 100;
    public final LoadingTextView messageView;

    public ProgressDialogHolder(Context context) {
        // The context must be a BaseActivity, or this cast throws.
        BaseActivity activity = (BaseActivity) context;
        dialog = new BottomActionDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_progress_horiz, null);
        dialog.addCustomView(view);
        progressBar = view.findViewById(R.id.progress_bar);
        percentView = view.findViewById(R.id.percent_tvw);
        progressText = view.findViewById(R.id.progress_tvw);
        messageView = view.findViewById(R.id.message_tvw);
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void setMax(int max) {
        this.max = max;
        progressBar.setMax(max);
        // Resets the count label to zero progress, for example 0/200.
        String format = "0/" + max;
        progressText.setText(format);
    }

    public final void setMessage(String string) {
        messageView.setText(string);
        // Only a GONE message is made visible; an INVISIBLE one stays hidden.
        if (messageView.getVisibility() == View.GONE) {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public final void setButton(@StringRes int id, DialogInterface.OnClickListener l) {
        // The listener is wrapped so it receives this holder's dialog and BUTTON_POSITIVE.
        DialogActionListener obj = new DialogActionListener(this, 0, l);
        dialog.setPositiveButton(id, obj);
    }

    public final void setTitle(@StringRes int id) {
        dialog.setTitle(id);
    }

    public final void setProgress(int progress) {
        String format1 = progress + "/" + max;
        progressText.setText(format1);
        progressBar.setProgress(progress);
        // Float division, so progress 37 of max 200 gives 18.5, which rounds to 19% while the
        // label reads 37/200.
        float percent = (float) progress / max * 100;
        String format2 = Math.round(percent) + "%";
        percentView.setText(format2);
    }

    public final void show() {
        dialog.show();
    }

    /** A holder over the activity's dialog, for the chained message calls below. */
    public static ProgressDialogHolder holderFor(android.app.Activity activity) {
        return new ProgressDialogHolder(activity);
    }

    public final ProgressDialogHolder setMsg(@StringRes int id) {
        setMessage(messageView.getContext().getString(id));
        return this;
    }

    public final ProgressDialogHolder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** Shows the message with an OK button that closes it. */
    public final ProgressDialogHolder showAlert() {
        // The OK button only dismisses; the dialog is then shown.
        dialog.setPositiveButton(android.R.string.ok, (d, which) -> dismiss());
        show();
        return this;
    }

    public final ProgressDialogHolder showConfirm() {
        // Behaves exactly like showAlert.
        return showAlert();
    }
}
