/*
 * A horizontal menu view that gives each child a width in onMeasure and places the children in one
 * row in onLayout, mirroring the row for right-to-left layout. onMeasure picks one of two sizing
 * modes, stores one width per child in N, then measures every visible child at exactly that width;
 * onLayout relies on those measured widths, so a measure pass must come first. The four width
 * limits are read from dimension resources in the constructor.
 */
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.g_2;
import androidx.core.view.o0_2;

import com.google.android.material.navigation.c_2;

import ids.Dimens;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends c_2 {
    // 项目最大宽度
    private final int I;
    // 项目最小宽度
    private final int J;
    // 活动项目最大宽度
    private final int K;
    // 活动项目最小宽度
    private final int L;
    // 项目宽度
    private final List<Integer> N = new ArrayList<>();
    /**
     * Read by n(); together with the h(...) result it selects the mode in which the selected item
     * gets its own width.
     */
    private boolean M;

    public b_2(Context context) {
        super(context);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The view's width is the sum of its items, so centre gravity keeps the row centred inside
        // a FrameLayout parent.
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        Resources res = getResources();
        I = res.getDimensionPixelSize(Dimens.maxItemWidth);
        J = res.getDimensionPixelSize(Dimens.itemMinWidth);
        K = res.getDimensionPixelSize(Dimens.activeItemMaxWidth);
        L = res.getDimensionPixelSize(Dimens.activeItemMinWidth);
    }

    @Override
    protected com.google.android.material.navigation.a_2 g(Context context) {
        return new com.google.android.material.bottomnavigation.a_2(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        g_2 menu = getMenu();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        final int menuSize = menu.G().size();
        final int visibleCount = getChildCount();
        N.clear();
        // 高度
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // Worked example for this branch: width 1003, four items, J 100, K 300, I 250, selected
        // child measuring 250: activeWidth = min(703, 250) = 250, inactiveWidth = min(753 / 3,
        // 250) = 250, extra = 3, so the first three visible items each get one more pixel.
        if (h(getLabelVisibilityMode(), menuSize)
                && n()) {
            View activeChild = getChildAt(getSelectedItemPosition());
            int activeItemWidth = L;
            // A GONE selected child is not measured; activeItemWidth stays at L and all menuSize
            // items count as inactive.
            if (activeChild.getVisibility() != View.GONE) {
                activeChild.measure(
                        MeasureSpec.makeMeasureSpec(K, MeasureSpec.AT_MOST),
                        heightSpec
                );
                activeItemWidth = Math.max(activeItemWidth, activeChild.getMeasuredWidth());
            }
            int inactiveCount = menuSize - (activeChild.getVisibility() != View.GONE ? 1 : 0);
            // Capping at width - J * inactiveCount leaves room for at least J per inactive item.
            int activeWidth = Math.min(width - J * inactiveCount,
                    Math.min(activeItemWidth, K));
            int inactiveWidth = Math.min((width - activeWidth) / (inactiveCount != 0 ? inactiveCount : 1),
                    I);
            int extra = width - activeWidth - inactiveWidth * inactiveCount;
            for (int i = 0; i < visibleCount; i++) {
                int itemWidth = 0;
                if (getChildAt(i).getVisibility() != View.GONE) {
                    // 布局首选项目的宽度
                    if (i == getSelectedItemPosition()) {
                        itemWidth = activeWidth;
                    } else {
                        itemWidth = inactiveWidth;
                    }
                    // 将多余的空间添加到这些项目上
                    if (extra > 0) {
                        itemWidth++;
                        extra--;
                    }
                }
                // Gone children also get an entry of 0, so N stays indexed by child position for
                // the measuring loop below.
                N.add(itemWidth);
            }
        } else {
            // Example: width 1000, three items, K 400: maxAvailable 333, maxWidth 333, extra 1, so
            // the first visible item gets 334 and the others 333.
            final int maxAvailable = width / (menuSize != 0 ? menuSize : 1);
            final int maxWidth = Math.min(maxAvailable, K);
            int extra = width - maxWidth * menuSize;
            for (int i = 0; i < visibleCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    // 布局首选项目的宽度。
                    int itemWidth = maxWidth;
                    // 将多余的空间添加到这些项目上
                    if (extra > 0) {
                        itemWidth++;
                        extra--;
                    }
                    N.add(itemWidth);
                } else {
                    N.add(0);
                }
            }
        }
        int totalWidth = 0;
        for (int i = 0; i < visibleCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            child.measure(
                    MeasureSpec.makeMeasureSpec(N.get(i), MeasureSpec.EXACTLY),
                    heightSpec
            );
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            layoutParams.width = child.getMeasuredWidth();
            totalWidth += child.getMeasuredWidth();
        }
        // The measured width is the sum of the item widths, not the width from the spec, so the
        // view can be narrower than its parent.
        setMeasuredDimension(totalWidth, height);
    }

    @Override
    protected void onLayout(boolean isChanged, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (o0_2.B(this) == View.LAYOUT_DIRECTION_RTL) {
                // In right-to-left layout items are placed from the right edge leftward, each
                // ending where the previous one began.
                child.layout(width - used - child.getMeasuredWidth(), 0,
                        width - used, height);
            } else {
                child.layout(used, 0, child.getMeasuredWidth() + used, height);
            }
            used += child.getMeasuredWidth();
        }
    }

    public boolean n() {
        return M;
    }

    /**
     * Only stores the flag; it takes effect on the next measure pass, since nothing here requests
     * one.
     */
    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        M = itemHorizontalTranslationEnabled;
    }
}
