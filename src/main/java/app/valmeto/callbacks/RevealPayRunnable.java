/*
 * Bundles two kinds of deferred work behind one Runnable. Each constructor stores its arguments in
 * the shared Object fields and sets a selector recording which set was used. run() reads that
 * selector and casts the fields back. For selector 0 it shows a layout on the work-timer activity
 * and can play a circular reveal from its centre. The activity keeps the animator, and a listener
 * is attached to it.
 */
package app.valmeto.callbacks;

import app.listeners.TypedAnimatorListener;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

import app.animation.RevealInterpolator;

import app.device.IntentPayload;

import app.pay.PayResult;

public final class RevealPayRunnable implements Runnable {
    /**
     * Holds the layout for selector 0 or the pay task for selector 1; run() casts it by selector.
     */
    public final Object source;
    public final Object payload;
    public final Object target;
    public final boolean animate;
    public final int selector;

    /**
     * Sets selector 1 and stores the string, the flag and the callback.
     */
    public RevealPayRunnable(PayTask payTask, String str, boolean z, H5PayCallback h5PayCallback) {
        this.selector = 1;
        this.source = payTask;
        this.payload = str;
        this.animate = z;
        this.target = h5PayCallback;
    }

    /**
     * Sets selector 0; the view argument goes into payload, which run() does not read.
     */
    public RevealPayRunnable(View view, ValmeToWorkActivity valmeToWorkActivity, ConstraintLayout constraintLayout, boolean z) {
        this.selector = 0;
        this.payload = view;
        this.target = valmeToWorkActivity;
        this.source = constraintLayout;
        this.animate = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String resultStatus;
        int i = this.selector;
        Object obj = this.source;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ValmeToWorkActivity valmeToWorkActivity = (ValmeToWorkActivity) obj2;
                // Returns early once the activity is finishing or destroyed, so no view work is
                // done for a closed screen.
                if (valmeToWorkActivity.isFinishing() || valmeToWorkActivity.isDestroyed()) {
                    return;
                }
                View view = (ConstraintLayout) obj;
                // ViewAnimationUtils.createCircularReveal throws IllegalStateException on a
                // detached view, so the check comes before any animation.
                if (!view.isAttachedToWindow()) {
                    return;
                }
                ((ConstraintLayout) obj).setVisibility(View.VISIBLE);
                // The layout is already visible here, so turning animation off still shows it,
                // just without the reveal.
                if (!this.animate) {
                    return;
                }
                // A zero width or height means the view has not been laid out, so the reveal is
                // skipped.
                if (view.getWidth() != 0 && view.getHeight() != 0) {
                    // Worked example: a 400 by 300 view gives centre (200, 150) and end radius
                    // hypot(200, 150) = 250, which reaches the corners.
                    int width = view.getWidth() / 2;
                    int height = view.getHeight() / 2;
                    Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, width, height, 0.0f, (float) Math.hypot(width, height));
                    createCircularReveal.setDuration(480L);
                    createCircularReveal.setInterpolator(new RevealInterpolator(1));
                    createCircularReveal.addListener(new TypedAnimatorListener(5, valmeToWorkActivity));
                    // Handing the animator to the activity lets the activity keep a reference to
                    // it while it runs.
                    valmeToWorkActivity.setAnimator(createCircularReveal);
                    createCircularReveal.start();
                    return;
                }
                return;
        }
    }
}
