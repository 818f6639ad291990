/*
 * Pushes each frame of a ValueAnimator into one of several widget types, chosen by an integer code
 * fixed at construction. The code decides which cast is applied to the stored target and which
 * value is read: named properties, the single animated value (Float or Integer), or the animated
 * fraction. Whoever constructs the listener must pair the code with the right target type, since
 * each branch casts without checking.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.program.dailyutils.compass.ChaosCompassView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.robinhood.ticker.TickerView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.sheet.SheetBackground;

import app.ui.anim.FileIo;

import app.support.AppCallbacks;

import app.indicator.helper.IndexCallback;

import app.indicator.api.OnCellSelectedListener;

import app.indicator.tabs.TabNavigator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/* 动画更新监听器 — 动画执行过程中实时更新 UI 属性（旋转、缩放、透明度等） */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Read on every frame to pick a branch; codes 0 to 8 have their own cases and any other value
     * takes the default branch.
     */
    public final int animationType;

    /**
     * Its runtime type must match the branch chosen by animationType; a mismatch throws
     * ClassCastException on the first frame.
     */
    public final Object target;

    public AnimationUpdateListener(int animationType, Object target) {
        this.animationType = animationType;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (animationType) {
            case 0: {
                ChaosCompassView compassView = (ChaosCompassView) this.target;
                // Reads four named properties, so the animator must be built from property holders
                // that carry exactly these names.
                compassView.cameraRotationX = (Float) valueAnimator.getAnimatedValue("cameraRotateX");
                compassView.cameraRotationY = (Float) valueAnimator.getAnimatedValue("cameraRotateY");
                compassView.canvasTranslate = (Float) valueAnimator.getAnimatedValue("canvasTranslateX");
                compassView.canvasTranslate = (Float) valueAnimator.getAnimatedValue("canvasTranslateY");
                return;
            }
            // The scrim alpha is unboxed as an Integer, so this animator must produce int values.
            case 1: {
                ((CollapsingToolbarLayout) this.target).setScrimAlpha((Integer) valueAnimator.getAnimatedValue());
                return;
            }
            case 2: {
                float slideOffset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The sheet background may be absent, in which case this frame has no effect.
                SheetBackground sheetBackground = ((BottomSheetBehavior) this.target).o000oOoO;
                if (sheetBackground != null) {
                    sheetBackground.setSlideOffset(slideOffset);
                    return;
                }
                return;
            }
            case 3: {
                // One value drives both axes, so the text scales uniformly.
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) this.target;
                textView.setScaleX(scale);
                textView.setScaleY(scale);
                return;
            }
            case 4: {
                ((TabLayout) this.target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            }
            case 5: {
                ((TextInputLayout) this.target).o0000o0O.OooOoOO(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            }
            case 6: {
                FileIo fileIo = (FileIo) this.target;
                // Uses the fraction rather than the animated value, and skips setProgress when
                // progress already equals it.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                if (fileIo.progress != animatedFraction) {
                    fileIo.setProgress(animatedFraction);
                    return;
                }
                return;
            }
            case 7: {
                TickerView tickerView = (TickerView) this.target;
                // Feeds the fraction to the ticker's helper, then calls OooO00o and invalidate so
                // the view redraws.
                tickerView.Oooo0oo.OooOoO(valueAnimator.getAnimatedFraction());
                tickerView.OooO00o();
                tickerView.invalidate();
                return;
            }
            case 8: {
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // 拆分为整数位置与 [0, 1) 的偏移量
                int position = (int) value;
                float offset = value - position;
                // Casting truncates toward zero, so a negative value needs one step back: -0.3
                // first gives position 0 and offset -0.3, then position -1 and offset 0.7; 2.4
                // gives 2 and 0.4 directly.
                if (value < 0.0f) {
                    position--;
                    offset += 1.0f;
                }
                // Each list item is treated as a MagicIndicator, and those with a non-null
                // listener all get the same offset and position.
                ArrayList arrayList = (ArrayList) ((IndexCallback) this.target).items;
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    Object next = arrayList.get(index);
                    OnCellSelectedListener onCellSelectedListener = ((MagicIndicator) next).Oooo0o;
                    if (onCellSelectedListener != null) {
                        ((TabNavigator) onCellSelectedListener).onScrolled(offset, position);
                    }
                }
                return;
            }
            default: {
                // Any unlisted type code lands here, so the target must be an AppCallbacks whose
                // target is a DiscreteSeekBar.
                float position = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((DiscreteSeekBar) ((AppCallbacks) this.target).target).setAnimationPosition(position);
                return;
            }
        }
    }
}
