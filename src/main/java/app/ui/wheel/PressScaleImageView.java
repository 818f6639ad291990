/*
 * Image button that shrinks while held and springs back when released, and ignores touches while
 * its plate view is spinning. Touch events, setPressed, setEnabled, setClickable and performClick
 * all update the shared press state and then call updateScale. updateScale picks a target scale
 * from that state and animates toward it. A posted reset task finishes the release after an up
 * event.
 */
package app.ui.wheel;

import touch.PressState;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanrofen.view.turntableview.LuckyPlateView;

import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable;

public final class PressScaleImageView extends AppCompatImageView {
    public final LuckyPlateView plateView;
    public final PressState pressState = new PressState();
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    public final ImageTaskRunnable resetTask = new ImageTaskRunnable(19, this);
    public float currentScale = 1.0F;
    public final int touchSlop;

    public PressScaleImageView(LuckyPlateView plateView, Context context) {
        super(context, (AttributeSet) null);
        this.plateView = plateView;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Picks the target scale with the active flag taking priority: active gives 0.9, pressed while
     * enabled and clickable gives 0.85, anything else 1.0.
     */
    public final void updateScale() {
        float target;
        boolean clickable = this.isEnabled() && this.isClickable();

        if (this.pressState.active) {
            target = 0.9F;
        } else if (this.pressState.pressed && clickable) {
            target = 0.85F;
        } else {
            target = 1.0F;
        }

        // Returning when the target is unchanged stops repeated calls from restarting the same
        // animation.
        if (this.currentScale == target) {
            return;
        } else {
            this.currentScale = target;
            this.animate().cancel();
            // When animators are switched off system-wide on API 26 and later, the scale is set
            // directly, so the view does not depend on an animation that would not play.
            if (Build.VERSION.SDK_INT >= 26 && !ValueAnimator.areAnimatorsEnabled()) {
                this.setScaleX(target);
                this.setScaleY(target);
            } else {
                this.animate().scaleX(target).scaleY(target).setStartDelay(0L).setDuration(100L).setInterpolator(this.interpolator).start();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // While the plate spins every touch is consumed without calling super, so no click or
        // press feedback can start mid-spin.
        if (this.plateView.rotating) {
            return true;
        } else {
            int action = event.getActionMasked();
            ImageTaskRunnable localResetTask = this.resetTask;
            // Masked actions 0, 1, 2 and 3 are down, up, move and cancel.
            if (action == 0) {
                this.removeCallbacks(localResetTask);
                this.pressState.reset();
                boolean enabled = this.isEnabled() && this.isClickable();
                if (!this.pressState.releasing) {
                    this.pressState.pressed = enabled;
                }
                this.updateScale();
            } else if (action == 1) {
                // Setting releasing before super runs keeps the setPressed(false) that super makes
                // on up from clearing the pressed flag, so the shrunken scale holds until the
                // posted reset task runs.
                this.pressState.releasing = true;
            }

            boolean handled = super.onTouchEvent(event);
            // Any earlier reset task is removed before posting, so only one is ever queued.
            if (action == 1 && this.pressState.releasing) {
                this.removeCallbacks(localResetTask);
                this.post(localResetTask);
            } else if (action == 3) {
                this.removeCallbacks(localResetTask);
                this.pressState.reset();
                this.updateScale();
            } else if (action == 2) {
                int slop = this.touchSlop;
                // With a touch slop of 8 and a width of 100, an x below -8 or at 108 or above
                // counts as leaving the view.
                boolean exitedBounds = event.getX() < (float) (-slop) ||
                        event.getY() < (float) (-slop) ||
                        event.getX() >= (float) (this.getWidth() + slop) ||
                        event.getY() >= (float) (this.getHeight() + slop);
                if (exitedBounds) {
                    if (!this.pressState.releasing) {
                        this.pressState.pressed = false;
                    }
                    this.updateScale();
                }
            }

            return handled;
        }
    }

    @Override
    public final boolean performClick() {
        PressState localPressState = this.pressState;
        ImageTaskRunnable localResetTask = this.resetTask;
        // The finally block clears the press state and restores the scale even when the click
        // handler throws.
        try {
            return super.performClick();
        } finally {
            this.removeCallbacks(localResetTask);
            localPressState.reset();
            this.updateScale();
        }
    }

    @Override
    public final void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Called from the super constructor before the fields are set
        if (this.pressState != null) {
            this.updateScale();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The null check covers the super constructor calling this override before the fields are
        // assigned.
        if (this.pressState != null) {
            this.updateScale();
        }
    }

    @Override
    public final void setPressed(boolean pressed) {
        super.setPressed(pressed);
        PressState localPressState = this.pressState;
        if (localPressState == null) {
            return;
        }
        if (!localPressState.releasing) {
            // During a release the pressed flag is frozen, so the end of press feedback is left to
            // the reset path.
            this.pressState.pressed = pressed;
        }
        this.updateScale();
    }
}
