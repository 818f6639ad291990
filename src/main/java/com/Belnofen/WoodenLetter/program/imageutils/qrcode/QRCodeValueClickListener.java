/*
 * Reacts to a confirm click in the QR code save dialog. It reads the chosen size from the lambda,
 * swaps the dialog's option layout for its progress bar, records the size in the activity's config
 * and launches a save coroutine in the activity's lifecycle scope. The type code picks the job: 0
 * starts SaveImageJob, and any other value starts SizedSaveImageJob, which is also handed the size
 * directly. Apart from that, both branches run the same steps in the same order.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LifecycleOwnerKt;

import com.Belnofen.WoodenLetter.databinding.DialogQrcodeSaveBinding;
import com.Belnofen.WoodenLetter.util.WoodUtils;

public final class QRCodeValueClickListener implements View.OnClickListener {
    public final int type;
    public final QRCodeLambda qRCodeLambda;
    public final QRCodeActivity qRCodeActivity;

    public QRCodeValueClickListener(QRCodeLambda qRCodeLambda, QRCodeActivity qRCodeActivity, int type) {
        this.type = type;
        this.qRCodeLambda = qRCodeLambda;
        this.qRCodeActivity = qRCodeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The lambda's result is taken as a Number and narrowed with intValue, so a value
                // such as 512.0 becomes 512. It is read before any view changes.
                int size = ((Number) this.qRCodeLambda.invoke()).intValue();
                // Hide the options and show the progress while saving
                DialogQrcodeSaveBinding binding = this.qRCodeActivity.saveBinding;
                // saveBinding may be null. In that case the layout and progress bar changes are
                // skipped, but the size is still stored and the job still launched.
                if (binding != null) {
                    LinearLayout layout = binding.layout;
                    if (layout != null) {
                        WoodUtils.setVisible(layout, false);
                    }
                }
                DialogQrcodeSaveBinding progressBinding = this.qRCodeActivity.saveBinding;
                if (progressBinding != null) {
                    ContentLoadingProgressBar progressBar = progressBinding.progressBar;
                    if (progressBar != null) {
                        WoodUtils.setVisible(progressBar, true);
                    }
                }
                this.qRCodeActivity.config.size = size;
                // Because the scope comes from the activity's lifecycle, the job is cancelled when
                // the activity is destroyed. config.size is written just before this line, so it
                // already holds the new value when the job is created.
                kotlinx.coroutines.o0OO00O_2.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(this.qRCodeActivity), null, 0,
                        new SaveImageJob(this.qRCodeActivity, null), 3);
                return;
            }
            default: {
                int size = ((Number) this.qRCodeLambda.invoke()).intValue();
                DialogQrcodeSaveBinding binding = this.qRCodeActivity.saveBinding;
                if (binding != null) {
                    LinearLayout layout = binding.layout;
                    if (layout != null) {
                        WoodUtils.setVisible(layout, false);
                    }
                }
                DialogQrcodeSaveBinding progressBinding = this.qRCodeActivity.saveBinding;
                if (progressBinding != null) {
                    ContentLoadingProgressBar progressBar = progressBinding.progressBar;
                    if (progressBar != null) {
                        WoodUtils.setVisible(progressBar, true);
                    }
                }
                this.qRCodeActivity.config.size = size;
                kotlinx.coroutines.o0OO00O_2.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(this.qRCodeActivity), null, 0,
                        new SizedSaveImageJob(this.qRCodeActivity, size, null), 3);
                return;
            }
        }
    }
}
