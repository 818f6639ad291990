package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;

/**
 * Builds a dialog with no title from dialog_loading. Callers fill in the message and prompt views.
 */
public final class LoadingDialog extends AppDialogBuilder {

    public final View loadingView;
    public final TextView messageView;
    public final TextView promptView;

    public LoadingDialog(Activity activity) {
        super(activity);
        loadingView = activity.getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
        setView(loadingView);
        // The dialog that create() builds is an AppCompat alert dialog, whose theme already has no title window.
        messageView = loadingView.findViewById(R.id.message);
        promptView = loadingView.findViewById(R.id.prompt);
    }

}
