/*
 * Measures and places three children, a page at index 0, a turntable wrapper at 1 and a
 * pick-button wrapper at 2, either as two side-by-side columns or as a vertical stack. onMeasure
 * picks columns when the width exceeds the available height and the dimension resources leave room
 * for both. In that case it stores the column sizes in columnLayout; otherwise it clears
 * columnLayout and fills pageMetrics. onLayout reads whichever of the two onMeasure set, so it
 * relies on a measure pass having run first. The text fields cache the height of a sample text
 * layout and rebuild it only when the result view's text styling changes.
 */
package cn.lanrofen.view.turntableview;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji2.text.Api28Helper;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.timepicker.IntTriple;

import app.ui.wheel.Insets2;

/**
 * Owns measurement for the wheel page: decides between a vertical stack and two
 * columns from the offered viewport (not screen orientation), then
 * {@code setMeasuredDimension} accordingly.
 * {@link #onLayout(boolean, int, int, int, int)} stacks portrait or places two columns.
 */
public class WheelPageLayout extends ViewGroup {
    /**
     * Set only when two columns fit: first is the turntable side, second is the page column width,
     * third is the gap. Null sends onLayout to the stacked branch.
     */
    public IntTriple columnLayout;
    /**
     * Stacked geometry, rebuilt on each stacked measure: left is this view's measured height, top
     * is the turntable top, right is the page height, and bottom is the button top.
     */
    public Insets2 pageMetrics;
    /** Cached height of the sample text layout, built with the result view's {@code StaticLayout} parameters. */
    public int textHeight;
    /**
     * textSize starts at -1, which never equals a real text size, so the first stacked measure
     * always builds the cached layout.
     */
    public float textSize = -1, lineSpacingExtra, lineSpacingMultiplier;
    public Typeface typeface;

    public WheelPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the size of the Turntable inside the given container.
     *
     * @param size      target size (px) to set
     * @param container Turntable wrapper; the Turntable itself may be missing
     */
    public static void sizeTurntable(int size, View container) {
        // Does nothing when the container has no turntable or its params carry no margins.
        View turntable = container.findViewById(R.id.turntable);
        if (turntable != null && turntable.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams turntableLayoutParams = (MarginLayoutParams) turntable.getLayoutParams();
            // For example, size 600 with left and right margins of 20 gives height 560; the value
            // is clamped at 0 when the margins exceed size.
            int sizeInset = Math.max(0, size - turntableLayoutParams.leftMargin - turntableLayoutParams.rightMargin);
            turntableLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Both callers measure the container right after this, so the new height takes effect
            // in that same pass.
            if (turntableLayoutParams.height != sizeInset) turntableLayoutParams.height = sizeInset;
        }
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The child order must match the order onMeasure uses.
        View page = getChildAt(0), turntableWrap = getChildAt(1), pickBtnWrap = getChildAt(2);
        if (columnLayout != null) {
            int turntableWidth = turntableWrap.getMeasuredWidth(),
                    turntableHeight = turntableWrap.getMeasuredHeight();
            int pageWidth = page.getMeasuredWidth();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            /* Place the turntable at the leading edge, and the page and `pickButton` at the trailing edge. */
            int turntableLeft = rtl ? getWidth() - turntableWidth : 0;
            int pageLeft = rtl ? 0 : getWidth() - pageWidth;
            // Centers vertically, clamped at 0 so a turntable taller than this view starts at the
            // top.
            int turntableTop = Math.max(0, (getHeight() - turntableHeight) / 2);
            turntableWrap.layout(turntableLeft, turntableTop, turntableLeft + turntableWidth, turntableTop + turntableHeight);
            int pickBottomHeight = pickBtnWrap.getVisibility() == View.GONE ? 0 : pickBtnWrap.getMeasuredHeight();
            // Must mirror the page height measured in onMeasure: full height when the button is
            // GONE, otherwise height minus button height and columnLayout.third.
            page.layout(pageLeft, 0, pageLeft + pageWidth, pickBottomHeight == 0 ? getHeight() : Math.max(0, getHeight() - pickBottomHeight - columnLayout.third));
            // Centers the button within the page column rather than within the whole view.
            int pickLeft = pageLeft + Math.max(0, (pageWidth - pickBtnWrap.getMeasuredWidth()) / 2);
            // Pins the button to the bottom edge; a GONE button gets zero height there.
            int pickTop = getHeight() - pickBottomHeight;
            pickBtnWrap.layout(pickLeft, pickTop, pickLeft + pickBtnWrap.getMeasuredWidth(), pickTop + pickBottomHeight);
        } else {
            // The page fills the top strip, whose height onMeasure already measured exactly.
            page.layout(0, 0, getWidth(), pageMetrics.right);
            // The turntable and button are centered horizontally in this view.
            int btnLeft = Math.max(0, (getWidth() - turntableWrap.getMeasuredWidth()) / 2);
            turntableWrap.layout(btnLeft, pageMetrics.top, btnLeft + turntableWrap.getMeasuredWidth(), pageMetrics.top + turntableWrap.getMeasuredHeight());
            // Unlike the turntable, this is not clamped, so a button wider than this view
            // overflows both sides evenly.
            btnLeft = (getWidth() - pickBtnWrap.getMeasuredWidth()) / 2;
            // The button starts one gap below the turntable's bottom.
            pickBtnWrap.layout(btnLeft, pageMetrics.bottom, btnLeft + pickBtnWrap.getMeasuredWidth(), pageMetrics.bottom + pickBtnWrap.getMeasuredHeight());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified height under a WheelPageScrollView, use the viewport it offers.
        final boolean unboundedHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // A zero height means the stacked height later comes only from content.
        int heightSize = unboundedHeight ? 0 : MeasureSpec.getSize(heightMeasureSpec);
        int viewportHeight = 0;
        if (unboundedHeight && getParent() instanceof WheelPageScrollView)
            viewportHeight = ((WheelPageScrollView) getParent()).getOfferedViewport();
        // Falls back to the spec height when there is no parent viewport.
        if (viewportHeight <= 0) viewportHeight = heightSize;
        /* Use the offered viewport rather than screen orientation. */
        boolean landscape = viewportHeight > 0 && width > viewportHeight;
        if (landscape) {
            View page = getChildAt(0), turntable = getChildAt(1), pickBtnWrap = getChildAt(2);
            final int gap = getResources().getDimensionPixelSize(R.dimen.decision_wheel_page_gap);
            final int maxCol = getResources().getDimensionPixelSize(R.dimen.decision_wheel_land_column);
            final int minTurntable = getResources().getDimensionPixelSize(R.dimen.decision_wheel_land_min);
            // Measure the pick button before deciding columns.
            pickBtnWrap.measure(MeasureSpec.makeMeasureSpec(Math.max(1, width / 2), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int pickSideHeight = pickBtnWrap.getVisibility() == View.GONE ? 0 : pickBtnWrap.getMeasuredHeight();
            IntTriple columns = null;
            if (viewportHeight > 0 && width > viewportHeight && maxCol > 0 && minTurntable > 0 && gap >= 0) {
                final int available = width - gap;
                // Example: width 1000, viewport 600, gap 16, maxCol 300 gives available 984 and
                // turntableSize min(600, 684) = 600, so listWidth is 384.
                final int turntableSize = Math.min(viewportHeight, available - maxCol);
                if (turntableSize >= minTurntable) {
                    final int listWidth = available - turntableSize;
                    // The page column must reach maxCol, and some height must remain after the
                    // button and one gap.
                    if (listWidth >= maxCol && viewportHeight - (pickSideHeight > 0 ? pickSideHeight + gap : 0) > 0) {
                        Math.max(0, (viewportHeight - turntableSize) / 2);
                        columns = new IntTriple(turntableSize, listWidth, gap);
                    }
                }
            }
            if (columns != null) {
                final int listWidth = columns.second, turntableSize = columns.first;
                sizeTurntable(turntableSize, turntable);
                turntable.measure(MeasureSpec.makeMeasureSpec(turntableSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(turntableSize, MeasureSpec.EXACTLY));
                pickBtnWrap.measure(MeasureSpec.makeMeasureSpec(listWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                pickSideHeight = pickBtnWrap.getVisibility() == View.GONE ? 0 : pickBtnWrap.getMeasuredHeight();
                // onLayout repeats this same formula. The page takes the full viewport when the
                // button is GONE; otherwise it is the viewport minus the button and the gap, and
                // never less than 1.
                final int listPageHeight = pickSideHeight == 0 ? viewportHeight : Math.max(1, viewportHeight - pickSideHeight - columns.third);
                page.measure(MeasureSpec.makeMeasureSpec(listWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(listPageHeight, MeasureSpec.EXACTLY));
                this.columnLayout = columns;
                // The height equals the viewport, so the columns fill it without scrolling.
                setMeasuredDimension(width, viewportHeight);
                return;
            }
            // Viewport could not host two columns; fall through to the stacked layout.
        }
        if (landscape) heightSize = viewportHeight;
        // Clearing this makes onLayout take the stacked branch.
        columnLayout = null;
        View page = getChildAt(0), turntableWrap = getChildAt(1), pickBtnWrap = getChildAt(2);
        // In portrait the turntable is a square as wide as this view.
        int turntableSize = width;
        if (landscape && heightSize > 0) {
            final int minTurntable = getResources().getDimensionPixelSize(R.dimen.decision_wheel_land_min);
            turntableSize = Math.min(width, heightSize);
            // The square takes the smaller side, raised to the minimum but never above the width;
            // for example, width 800, height 150 and a minimum of 200 give 200.
            if (turntableSize < minTurntable) turntableSize = Math.min(width, minTurntable);
            sizeTurntable(turntableSize, turntableWrap);
        } else {
            // Drop a square height left over from landscape so the Turntable wraps its content again.
            View turntable = turntableWrap.findViewById(R.id.turntable);
            if (turntable != null && turntable.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams turntableLp = (MarginLayoutParams) turntable.getLayoutParams();
                int landMax = Math.max(0, turntableSize - turntableLp.leftMargin - turntableLp.rightMargin);
                // A positive height that differs from the portrait value is treated as left over
                // from landscape sizing; a height equal to the portrait value is kept.
                if (turntableLp.height > 0 && turntableLp.height != landMax)
                    turntableLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        final int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        turntableWrap.measure(MeasureSpec.makeMeasureSpec(turntableSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(turntableSize, MeasureSpec.EXACTLY));
        pickBtnWrap.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int pageGap = getResources().getDimensionPixelSize(R.dimen.decision_wheel_page_gap);
        // This first, unbounded measure is taken only to read the children's natural heights.
        page.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        TextView tv = page.findViewById(R.id.result_tvw);
        ViewGroup root = (ViewGroup) page;
        View wheelPage = root.getChildAt(0);
        MarginLayoutParams tvLp = (MarginLayoutParams) tv.getLayoutParams();
        int myMargin = tvLp.topMargin + tvLp.bottomMargin;
        // The header height without the result text, which is replaced below by the cached sample
        // height.
        int firstItemHeight = wheelPage.getMeasuredHeight() - (tv.getVisibility() == View.GONE ? 0 : tv.getMeasuredHeight() + myMargin);

        // Rebuilds the layout only when the size, spacing or typeface differs from the cached
        // values.
        if (textSize != tv.getTextSize() || lineSpacingExtra != tv.getLineSpacingExtra() || lineSpacingMultiplier != tv.getLineSpacingMultiplier() || typeface != tv.getTypeface()) {
            // The sample spans three lines and the width of 10000 is far wider than the text, so
            // its own line breaks set the line count.
            StaticLayout.Builder builder = StaticLayout.Builder.obtain("Agé国文😀🇨🇳\nAgé国文😀🇨🇳\nAgé国文😀🇨🇳", 0, 35,
                            tv.getPaint(), 10000)
                    .setIncludePad(tv.getIncludeFontPadding())
                    .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                Api28Helper.useFallbackLineSpacing(builder);
            textHeight = builder.build().getHeight();
            textSize = tv.getTextSize();
            lineSpacingExtra = tv.getLineSpacingExtra();
            lineSpacingMultiplier = tv.getLineSpacingMultiplier();
            typeface = tv.getTypeface();
        }
        // Adds the sample height, the view's compound padding, its margins and one gap.
        firstItemHeight += textHeight + tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom() + myMargin + pageGap;

        // The header is at least the reserve dimension, or the button height plus two gaps if that
        // is larger.
        firstItemHeight = Math.max(firstItemHeight, Math.max(getResources().getDimensionPixelSize(R.dimen.decision_wheel_header_reserve), pageGap * 2 + pickBtnWrap.getMeasuredHeight()));
        final int turntableHeight = turntableWrap.getMeasuredHeight();
        // Leaves one header height above and one below the turntable, but never less than the
        // height that was offered.
        final int fullHeight = Math.max(heightSize, firstItemHeight * 2 + turntableHeight);
        pageMetrics = new Insets2();
        pageMetrics.left = fullHeight; // Measured height of this layout.
        // Example: fullHeight 800, turntable 400 and gap 16 give top 200, page height 184 and
        // button top 616.
        pageMetrics.top = (fullHeight - turntableHeight) / 2;
        pageMetrics.right = Math.max(0, pageMetrics.top - pageGap);
        pageMetrics.bottom = pageMetrics.top + turntableHeight + pageGap;
        // Measures the page again, now exactly at the strip height that onLayout gives it.
        page.measure(widthSpec, MeasureSpec.makeMeasureSpec(pageMetrics.right, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, pageMetrics.left);
    }

}
