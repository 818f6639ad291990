/*
 * Builds a spinning prize wheel from four stacked children: a full-size border circle, the wheel,
 * a highlight overlay kept to the wheel's bounds, and a centered start button. startRotation
 * animates either the wheel (mode -1) or the button (mode -2) with an ease-out ObjectAnimator.
 * tellProgressValue turns the current wheel and button angles into the slice under the pointer,
 * and finishRotation records the chosen slice and redraws the highlight. resetState cancels any
 * spin and restores button and pointer state; configuration change, detach, hiding, mode change
 * and new items all run it. The rotating flag is the shared guard: progress and finish calls do
 * nothing unless it is set.
 */
package cn.lanrofen.view.turntableview;

import touch.PressState;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.AnimatorUpdateDispatcher;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.FragmentCallbackAdapter;
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener;
import com.bumptech.glide.OooO0o_2;

import java.util.List;

import app.ui.wheel.PlateRotationListener;
import app.ui.wheel.PlateUpdateTask;
import app.ui.wheel.RotationEndListener;
import app.ui.wheel.RotationObserver;
import app.ui.wheel.ProgressObserver;
import app.ui.wheel.SpinWheelView;
import app.ui.wheel.BorderCircleView;
import app.ui.wheel.WheelState;
import app.ui.wheel.WheelConfig;
import app.ui.wheel.PressScaleImageView;
import app.ui.wheel.PointerView2;
import app.ui.wheel.AngleListener;
import app.ui.wheel.EaseOutCubicInterpolator;
import app.ui.wheel.TouchMarker;

/**
 * rotatingMode 为 -1 时转动转盘，为 -2 时转动中心按钮
 */
public class LuckyPlateView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public final SpinWheelView turntableView;
    /**
     * Holds whether pointer tracking is on during a spin and the last index reported, so the
     * pointed-item callback fires only when the slice changes.
     */
    public final WheelState pointerState;
    public final PressScaleImageView startButton;
    public RotationObserver btnClickListener;
    public final BorderCircleView pointerView;
    public final PointerView2 highlightView;
    /**
     * The target slice index, kept in step with the wheel's own copy by setStopPosition.
     */
    public int stopPosition = 0;
    // 旋转时间 - 毫秒
    public long stopDelayMillis = 3000;
    /**
     * Full turns added before stopping; mode -2 reads this value, while mode -1 reads the wheel's
     * own turnsNum.
     */
    public int turnsNum = 10;
    /**
     * True from a successful startRotation until finishRotation or resetState clears it.
     */
    public boolean rotating;
    public ProgressObserver pointedItemListener;
    public Runnable cancelCallback;
    /**
     * The slice chosen by the last spin, or -1 when there is none; updateHighlight draws from it.
     */
    public int selectedIndex = -1;
    public AngleListener rotationProgressListener;
    public TouchMarker stopListener;
    /**
     * Set by setItems; below 2 it blocks startRotation, and above 20 it widens the border radius
     * scale.
     */
    public int itemCount = 10;
    /**
     * Used only in mode -2, where it animates the start button rather than the wheel.
     */
    public ObjectAnimator rotationAnimator;
    // 旋转模式
    public int rotatingMode = -1;

    public Runnable contentReadyCallback;


    public LuckyPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        pointerState = new WheelState();
        pointerState.index = -1;
        startButton = new PressScaleImageView(this, context);
        // Converts 124 dp to pixels with rounding, e.g. density 2.0 gives 248.5, truncated to 248.
        FrameLayout.LayoutParams lp =
            new FrameLayout.LayoutParams((int) (124 * context.getResources().getDisplayMetrics().density + 0.5f), (int) (124 * context.getResources().getDisplayMetrics().density + 0.5f));
        lp.gravity = Gravity.CENTER;
        startButton.setLayoutParams(lp);
        startButton.setBackgroundResource(R.drawable.ic_go);
        startButton.setOnClickListener(new ExpressClickListener(28, this));
        turntableView = new SpinWheelView(context);
        highlightView = new PointerView2(context);
        // 转盘内容重置时的回调
        turntableView.setOnContentReset(new PlateUpdateTask(this, 0));
        // 转盘
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Rounded up so the wheel sits fully inside the border ring drawn behind it.
        int margins = (int) Math.ceil(getResources().getDimension(R.dimen.decision_wheel_border));
        params.setMargins(margins, margins, margins, margins);
        turntableView.setLayoutParams(params);
        turntableView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        turntableView.setOnRotationListener(new PlateRotationListener(this));
        turntableView.setOnRotationProgress(new PlateRotationListener(this));
        turntableView.setOnContentReadyChanged(new PlateUpdateTask(this, 1));
        // The button stays disabled until the wheel reports its content ready.
        startButton.setClickable(false);
        pointerView = new BorderCircleView(context);
        addView(pointerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(turntableView);
        // Starts at 0x0; onMeasure and onLayout force it to the wheel's exact size and position.
        addView(highlightView, new FrameLayout.LayoutParams(0, 0));
        addView(startButton);
    }

    public final void resetState() {
        // Records whether a spin was actually interrupted, so the selection reset and cancel
        // callback happen only then, and repeated calls stay quiet.
        boolean changed = rotating;
        rotating = false;
        startButton.removeCallbacks(startButton.resetTask);
        startButton.cancelPendingInputEvents();
        PressState pressState = startButton.pressState;
        pressState.active = false;
        startButton.setPressed(false);
        // Stops any running press-scale animation and snaps the button back to scale 1.
        startButton.animate().cancel();
        startButton.currentScale = 1f;
        startButton.setScaleX(1f);
        startButton.setScaleY(1f);
        pointerState.enabled = false;
        pointerState.index = -1;
        if (changed) {
            selectedIndex = -1;
            PointerView2 overlay = highlightView;
            if (overlay.activeIndex != -1) {
                overlay.activeIndex = -1;
                overlay.wheel = null;
                overlay.path.rewind();
                overlay.setVisibility(View.INVISIBLE);
                overlay.invalidate();
            }
        }
        // Listeners come off before cancel(), because cancelling an Animator notifies its
        // listeners of cancel and end; this keeps the end listener from treating the reset as a
        // finished spin.
        if (rotationAnimator != null) {
            rotationAnimator.removeAllUpdateListeners();
            rotationAnimator.removeAllListeners();
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        // The wheel's own animation is cancelled in both modes.
        turntableView.cancelRotation();
        startButton.setClickable(turntableView.contentReady);
        if (changed && cancelCallback != null) {
            cancelCallback.run();
        }
    }

    public final void finishRotation(int position) {
        // A late end callback after resetState finds rotating false and returns here.
        if (!rotating) return;

        // Reports full progress while rotating is still true, since tellProgressValue returns at
        // once after the flag is cleared.
        tellProgressValue(1.0f);
        rotating = false;
        PressState pressState = startButton.pressState;
        pressState.active = false;
        startButton.updateScale();
        pointerState.enabled = false;
        pointerState.index = -1;
        selectedIndex = position;
        updateHighlight();

        startButton.setClickable(turntableView.contentReady);
        if (stopListener != null) {
            // The listener is cast to FragmentCallbackAdapter, so any other TouchMarker
            // implementation throws ClassCastException here.
            DecisionFragment.onWheelStopped(((FragmentCallbackAdapter) stopListener).fragment, position);
        }
    }

    public final void tellProgressValue(float fraction) {
        if (!rotating) return;

        ValueAnimator animator = rotationAnimator;
        // In mode -2 the button angle comes from this view's animator, falling back to the
        // button's actual rotation; in mode -1 it stays 0.
        Object animatedValue = animator == null ? null : animator.getAnimatedValue();
        float ownAngle = 0f;
        if (rotatingMode == -2) {
            ownAngle = animatedValue instanceof Float ? ((Float)animatedValue).floatValue() : startButton.getRotation();
        }

        // 获取当前值
        SpinWheelView view = turntableView;
        WheelConfig data = view.wheelRenderer;
        int index = -1;
        if (data != null) {
            ValueAnimator anim = view.rotationAnimator;
            Object obj = anim == null ? null : anim.getAnimatedValue();
            float rotationPie = obj instanceof Float ? ((Float)obj).floatValue() : view.getRotation();

            // 边界检查
            float[] startAngles = data.startAngles;
            // With no slice angles or a non-finite angle, index stays -1 and no pointed-item
            // callback fires.
            if (startAngles != null && startAngles.length != 0 && !Float.isInfinite(rotationPie) && !Float.isNaN(rotationPie) && !Float.isInfinite(ownAngle) && !Float.isNaN(ownAngle)) {
                // 角度计算
                double angle = (ownAngle + 270.0 - rotationPie - startAngles[0]) % 360.0;
                if (angle < 0) {
                    angle += 360;
                }

                // 二分查找选中区域
                float base = startAngles[0];
                int count = startAngles.length;
                int low = 0;
                int high = count;
                while (low < high) {
                    int mid = (low + high) >>> 1;
                    double midVal = (double) startAngles[mid] - base;
                    if (midVal <= angle) {
                        low = mid + 1;
                    } else {
                        high = mid;
                    }
                }
                index = low - 1;
            }
        }

        WheelState state = pointerState;
        // Only reports while a spin has tracking on, and only when the slice differs from the last
        // one reported.
        if (state.enabled && index >= 0) {
            if (index != state.index) {
                state.index = index;
                if (pointedItemListener != null) {
                    DecisionFragment.onPointedItemChanged(((FragmentCallbackAdapter) pointedItemListener).fragment, index);
                }
            }
        }
        if (rotating && rotationProgressListener != null) {
            rotationProgressListener.onAngleChanged(fraction);
        }
    }

    public final void setItems(String debugInfo, List<String> items) {
        // Cancels any spin before the item list and wheel content are replaced.
        resetState();
        selectedIndex = -1;
        updateHighlight();
        startButton.setRotation(0f);
        // A null list counts as zero items, which keeps startRotation from running.
        itemCount = items == null ? 0 : items.size();

        // 转盘内容
        turntableView.updateText(debugInfo, items);
        turntableView.resetRotation();

        // The border radius depends on itemCount, so it is recomputed here.
        updateLayoutBounds();
    }

    public final void updateLayoutBounds() {
        // Uses the smaller padded dimension so the circle fits. Example: a 600x620 content area
        // gives diameter 600.
        final int diameter = Math.min(turntableView.getWidth() - turntableView.getPaddingLeft() - turntableView.getPaddingRight(), turntableView.getHeight() - turntableView.getPaddingTop() - turntableView.getPaddingBottom());
        float centerX = turntableView.getLeft() + turntableView.getPaddingLeft() + diameter / 2;
        float centerY = turntableView.getTop() + turntableView.getPaddingTop() + diameter / 2;
        // Before layout the size can be negative; it is clamped to 0.
        float size = Math.max(0, diameter);
        // With 20 or fewer items and diameter 600 the radius is about 268; with more items it is
        // 294.
        float scale = itemCount > 20 ? 0.98f : 0.8933333f;
        float radius = size * scale / 2f;
        // The border view is invalidated only when its geometry actually changed.
        if (pointerView.centerX != centerX || pointerView.centerY != centerY || pointerView.radius != radius) {
            pointerView.centerX = centerX;
            pointerView.centerY = centerY;
            pointerView.radius = radius;
            pointerView.invalidate();
        }
    }

    public final void startRotation(int position) {
        // Ignored while a spin runs, with fewer than 2 items, or before the wheel content is
        // ready.
        if (rotating || itemCount < 2 || !turntableView.contentReady) return;

        selectedIndex = -1;
        PointerView2 overlay = highlightView;
        if (overlay.activeIndex != -1) {
            overlay.activeIndex = -1;
            overlay.wheel = null;
            overlay.path.rewind();
            overlay.setVisibility(View.INVISIBLE);
            overlay.invalidate();
        }
        // Passes the target to both this view and the wheel, since mode -1 reads the wheel's copy.
        setStopPosition(position);

        rotating = true;
        PressState pressState = startButton.pressState;
        pressState.active = true;
        startButton.updateScale();
        pointerState.enabled = true;
        pointerState.index = -1;

        startButton.setClickable(false);
        // The button angle is zeroed in both modes, so mode -1 angle math sees a button angle of
        // 0.
        startButton.setRotation(0);
        switch (rotatingMode) {
            case -1: {
                SpinWheelView plate = turntableView;
                if (plate.contentReady) {
                    Animator running = plate.rotationAnimator;
                    if (running == null || !running.isStarted()) {
                        plate.resetRotation();
                        // Mode -1 reads the wheel's own stop, item count, turns and duration, not
                        // this view's turnsNum or stopDelayMillis.
                        int plateStop = plate.stopPosition;
                        int size = plate.textList.size();
                        int plateTurns = plate.turnsNum;

                        OooO0o_2.checkWheelPosition(size, plateStop);
                        // The wheel turns forward by whole turns minus the target slice's angle.
                        // Example: 10 turns, 8 items, stop 3 gives 3600 - 135 = 3465 degrees.
                        plate.rotationAnimator = ObjectAnimator.ofFloat(plate, View.ROTATION, 0, plateTurns * 360f - 360f / size * plateStop);
                        plate.rotationAnimator.setInterpolator(new EaseOutCubicInterpolator());
                        plate.rotationAnimator.setDuration(plate.delayMillis);
                        plate.rotationAnimator.addUpdateListener(new AnimatorUpdateDispatcher(5, plate));
                        // 条件允许时使用硬件层绘制转盘
                        if (plate.cachedBitmap == null && plate.isHardwareAccelerated()) {
                            int width = plate.getWidth();
                            int height = plate.getHeight();
                            // A hardware layer is used only for a wheel of at most 2097152 pixels,
                            // on a device not flagged low-RAM or reduced-detail. A 1400x1400 wheel
                            // (1,960,000 pixels) qualifies; 1500x1500 does not.
                            if (!plate.lowRamDevice && !plate.reduceDetail && width > 0 && height > 0
                                    && (long) width * height <= 2097152L) {
                                plate.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }
                        }
                        plate.rotationAnimator.addListener(new RotationEndListener(plate, plateStop, 1));
                        plate.rotationAnimator.start();
                        return;
                    }
                }
                return;
            }
            case -2:
                // The wheel is zeroed so that in this mode only the button angle moves the pointer
                // math.
                turntableView.resetRotation();
                int stopPosition = this.stopPosition;
                int itemCount = this.itemCount;
                int turnsNum = this.turnsNum;

                OooO0o_2.checkWheelPosition(itemCount, stopPosition);
                // The button turns by the slice angle plus whole turns. Example: 8 items, stop 3,
                // 10 turns gives 135 + 3600 = 3735 degrees.
                rotationAnimator = ObjectAnimator.ofFloat(startButton, View.ROTATION, 0, 360f / itemCount * stopPosition + turnsNum * 360f);
                rotationAnimator.setInterpolator(new EaseOutCubicInterpolator());
                rotationAnimator.setDuration(stopDelayMillis);
                rotationAnimator.addUpdateListener(new AnimatorUpdateDispatcher(4, this));
                rotationAnimator.addListener(new RotationEndListener(this, stopPosition, 0));
                rotationAnimator.start();
                return;
        }
        // Any mode value other than -1 or -2 ends here with an exception.
        throw new IllegalArgumentException("旋转模式必须等于 -1 或 -2");
    }

    public final void updateHighlight() {
        // The overlay copies the wheel's pivot and rotation so the highlight turns with it.
        highlightView.setPivotX(turntableView.getPivotX());
        highlightView.setPivotY(turntableView.getPivotY());
        highlightView.setRotation(turntableView.getRotation());
        final WheelConfig data = turntableView.wheelRenderer;
        final int index = selectedIndex;
        PointerView2 overlay = highlightView;
        Path path = overlay.path;
        // The highlight is hidden when there is no renderer, the index is out of range, or the
        // wheel has fewer than 2 labels.
        if (data == null || index < 0 || index >= data.labels.length || data.labels.length < 2) {
            if (overlay.activeIndex != -1) {
                overlay.activeIndex = -1;
                overlay.wheel = null;
                path.rewind();
                overlay.setVisibility(View.INVISIBLE);
                overlay.invalidate();
            }
        } else if (index != overlay.activeIndex || !data.equals(overlay.wheel)) {
            overlay.wheel = data;
            overlay.activeIndex = index;
            RectF bounds = data.getPieBounds();
            OooO0o_2.checkWheelPosition(data.labels.length, index);
            float startAngle = data.startAngles[index];
            float sweepAngle = data.sweepAngles[index];
            // A slice spanning 0 or a full 360 degrees cannot leave a covering wedge, so such arcs
            // are rejected.
            if (Float.isInfinite(startAngle) || Float.isNaN(startAngle) || Float.isInfinite(sweepAngle) || Float.isNaN(sweepAngle) || sweepAngle <= 0f
                    || sweepAngle >= 360f) {
                throw new IllegalArgumentException("Invalid selected arc");
            }
            // 覆盖选中扇区以外的区域
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            // Draws a wedge from the center over everything except the chosen slice. Example:
            // start 90, sweep 45 gives an arc from 135 sweeping 315 degrees back to 90.
            path.arcTo(bounds, startAngle + sweepAngle, 360f - sweepAngle);
            path.close();
            overlay.setVisibility(View.VISIBLE);
            overlay.invalidate();
        }
    }

    public int getItemCount() { return itemCount; }

    public int getRotatingMode() { return rotatingMode; }

    public long getStopDelayMillis() { return stopDelayMillis; }

    public int getStopPosition() { return stopPosition; }

    public int getTurnsNum() { return turnsNum; }

    public SpinWheelView getTurntableView() { return turntableView; }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // The spin is cancelled before the framework handles the new configuration.
        resetState();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onDetachedFromWindow() {
        resetState();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int wholeWidth = getWidth();
        final int wholeHeight = getHeight();
        pointerView.layout(0, 0, wholeWidth, wholeHeight);

        final int plateLeft = turntableView.getLeft();
        final int plateTop = turntableView.getTop();
        final int plateRight = turntableView.getRight();
        final int plateBottom = turntableView.getBottom();
        highlightView.layout(plateLeft, plateTop, plateRight, plateBottom);

        updateLayoutBounds();
        updateHighlight();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        pointerView.measure(
            MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));

        highlightView.measure(
            MeasureSpec.makeMeasureSpec(turntableView.getMeasuredWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(turntableView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Hiding this view or any ancestor cancels a spin; the null check skips the reset until
        // the wheel field is assigned.
        if (visibility != View.VISIBLE && turntableView != null) {
            resetState();
        }
    }

    public void setItemTextStrList(List<String> textList) { setItems("", textList); }

    public void setOnBtnClickListener(RotationObserver listener) { this.btnClickListener = listener;}

    public void setOnContentReadyChanged(Runnable listener) {
        this.contentReadyCallback = listener;
    }

    public void setOnPointedItemChangedListener(ProgressObserver listener) { pointedItemListener = listener; }

    public void setOnRotatingStopListener(TouchMarker listener) { stopListener = listener; }

    public void setOnRotationCancelled(Runnable runnable) { cancelCallback = runnable;}

    public void setOnRotationProgress(AngleListener listener) { rotationProgressListener = listener; }

    /**
     * Switching modes cancels any spin and zeros both wheel and button angles, so the next spin's
     * angle math starts from 0.
     */
    public void setRotatingMode(int i) {
        if (i != -1 && i != -2) throw new IllegalArgumentException("旋转模式必须等于 -1 或 -2");

        if (rotatingMode != i) {
            resetState();
            turntableView.resetRotation();
            startButton.setRotation(0);
        }
        rotatingMode = i;
    }

    public void setStartBtnClickable(boolean z) {
        // The request is ANDed with not rotating and content ready, so passing true cannot enable
        // the button mid-spin.
        startButton.setClickable(z && !rotating && turntableView.contentReady);
    }

    /**
     * Sets the duration of the next spin in mode -2 only; mode -1 uses the wheel's delayMillis.
     */
    public void setStopDelayMillis(long millis) { stopDelayMillis = millis; }

    public void setStopPosition(int position) {
        stopPosition = position;
        turntableView.setStopPosition(position);
    }

    /**
     * Used only by mode -2 spins started afterwards.
     */
    public void setTurnsNum(int i) { turnsNum = i; }
}
