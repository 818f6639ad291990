/*
 * Builds a non-cancelable BottomActionDialog around the dialog_progress layout and shows it,
 * either still or with an entrance animation. When animate is set, show fades the progress bar in
 * and slides the message right over 600 ms, and SlideAnimatorListener then turns that slide into a
 * left margin.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.WoodUtils;

public final class LoadingAnimator {

    public final BottomActionDialog dialog;
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public boolean inAnimation;
    public final Context context;
    public boolean animate = true;

    public LoadingAnimator(Context context, boolean animate) {
        // The context must be a BaseActivity, or this cast throws.
        dialog = new BottomActionDialog((BaseActivity) context);
        dialog.setCancelable(false);
        rootLayout = (LinearLayout) View.inflate(context, R.layout.dialog_progress, null);
        progressBar = rootLayout.findViewById(R.id.progress_bar);
        messageView = rootLayout.findViewById(R.id.message);
        dialog.addCustomView(rootLayout);
        this.context = context;
        this.animate = animate;
    }

    public final void setMessage(String message) {
        messageView.setText(message);
    }

    public final void show() {
        if (!animate) {
            // Without animation the message sits unshifted and the progress bar stays fully
            // transparent.
            messageView.setTranslationX(0);
            progressBar.setAlpha(0);
        } else {
            startAnimation();
        }
        dialog.show();
    }

    public final void startAnimation() {
        ObjectAnimator.ofFloat(progressBar, "alpha", 0f, 1f)
                .setDuration(600).start();
        // 72 dp in pixels, for example 216 px at a density of 3.
        int distance = WoodUtils.dpToPx(context, 72.0F);
        ObjectAnimator animator = ObjectAnimator.ofFloat(messageView,
                "translationX", 0, distance).setDuration(600);
        animator.addListener(new SlideAnimatorListener(this, 1));
        animator.start();
    }
}
