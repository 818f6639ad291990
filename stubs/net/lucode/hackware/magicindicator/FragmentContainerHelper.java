// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator, not
// served here): drives MagicIndicators without a pager; handlePageSelected animates the scroll
// from the last selected page to the new one over the set duration.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int duration = 150;
    private int lastIndex = -1;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator... indicators) {
        this.indicators.addAll(Arrays.asList(indicators));
    }

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == lastIndex) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
        final int from = lastIndex < 0 ? selectedIndex : lastIndex;
        lastIndex = selectedIndex;
        if (from == selectedIndex) {
            scroll(selectedIndex, 0f);
            return;
        }
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrollStateChanged(2);
        }
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            scroll(position, value - position);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                for (MagicIndicator indicator : indicators) {
                    indicator.onPageScrollStateChanged(0);
                }
            }
        });
        animator.start();
    }

    private void scroll(int position, float offset) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrolled(position, offset, 0);
        }
    }
}
