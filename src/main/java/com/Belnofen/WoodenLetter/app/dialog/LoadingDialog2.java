/*
 * Builds a dialog with an indeterminate progress layout, creating it in the constructor with the
 * title feature removed. It then lets callers change the message and reveal a detail line.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.install.LayoutUtils;

import com.Belnofen.WoodenLetter.R;

public class LoadingDialog2 extends AlertDialog.Builder {
    private final AlertDialog dialog;
    private final View contentView;
    private final TextView messageView;
    private final TextView detailView;

    public LoadingDialog2(Activity context) {
        super(context);
        contentView = context.getLayoutInflater().inflate(R.layout.dialog_indeterminate_progress, null, false);
        y(contentView);
        dialog = a();
        // The title is removed right after the dialog is created, before it is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageView = contentView.findViewById(me.zhanghai.android.materialprogressbar.R.id.message);
        detailView = contentView.findViewById(R.id.txt_dialog_details);
    }

    public void setMessage(Integer message) {
        messageView.setText(message);
    }

    public void showDetail(String detailStr) {
        detailView.setText(detailStr);
        // Showing the detail also gives the content view its card corner radius.
        detailView.setVisibility(View.VISIBLE);
        LayoutUtils.setCornerRadius(contentView, b().getResources().getDimensionPixelOffset(R.dimen.custom_cardCornerRadius));
    }
}
