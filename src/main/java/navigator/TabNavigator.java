/*
 * Builds its views from a NavigatorAdapter: setAdapter, or a data change, runs init, which
 * rebuilds a scroll view that holds the indicator layer under a row of title views. Each layout
 * records the bounds of the titles, hands them to the indicator and scrolls to the selected title.
 * Pager events arrive through the MagicIndicator methods, which forward to a, b and c, and
 * selected is the state they share with init.
 */
package navigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A scrollable tab strip for a MagicIndicator: one title view per page from the adapter, with the
 * adapter's indicator behind them. The selected title is scrolled to scrollPivotX of the width.
 */
public class TabNavigator extends FrameLayout implements IPagerNavigator {
    private NavigatorAdapter adapter;
    private float scrollPivotX = 0.5f;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private PagerIndicator indicator;
    private final List<Rect> positions = new ArrayList<>();
    private int selected;
    /**
     * One instance for the navigator's life, so the object that was registered is the same one
     * that gets unregistered when the adapter changes.
     */
    private final Runnable observer = this::init;

    public TabNavigator(Context context) {
        super(context);
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        // Setting the same adapter again returns early, so it is neither registered twice nor
        // rebuilt.
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterObserver(observer);
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(observer);
            init();
        } else {
            // With no adapter the child views are removed, but init does not run.
            removeAllViews();
        }
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    private void init() {
        // Everything is rebuilt from scratch, so the title and indicator views of an earlier
        // adapter or count are dropped, and positions stays empty until the next layout fills it.
        removeAllViews();
        positions.clear();
        indicator = null;
        if (adapter == null) return;
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            PagerTitleView title = adapter.getTitleView(getContext(), i);
            // Only titles that are Views get added, so a child index matches the adapter index
            // only while every title is a View.
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A selection past the new count falls back to the first page: selected 5 with count 3
        // becomes 0. Otherwise the selection is kept across rebuilds.
        if (selected >= count) selected = 0;
        updateTitles();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before any adapter has been set there is nothing to measure.
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            positions.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
        // Scrolling waits for layout, because the bounds of the titles and the width of the scroll
        // view are only known then.
        scrollToSelected();
    }

    private void updateTitles() {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = titleContainer.getChildAt(i);
            if (!(v instanceof PagerTitleView)) continue;
            if (i == selected) ((PagerTitleView) v).onSelected(i, count);
            else ((PagerTitleView) v).onDeselected(i, count);
        }
    }

    private void scrollToSelected() {
        // Skipped until positions holds the selected title, as before the first layout.
        if (scrollView == null || selected < 0 || selected >= positions.size()) return;
        Rect r = positions.get(selected);
        // Puts the centre of the title at scrollPivotX of the visible width: centre 500, width 400
        // and pivot 0.5 give 500 - 200 = 300, and a negative target is clamped to 0.
        int target = (int) (r.centerX() - scrollView.getWidth() * scrollPivotX);
        scrollView.smoothScrollTo(Math.max(0, target), 0);
    }

    /** The pager moved: the titles on both sides hear how far, and the indicator follows. */
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) return;
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        // With position 2 and offset 0.3, title 2 hears onLeave with 0.3 and title 3 hears onEnter
        // with 0.3; leftToRight is always passed as true.
        if (position >= 0 && position < count && titleContainer.getChildAt(position) instanceof PagerTitleView) {
            ((PagerTitleView) titleContainer.getChildAt(position)).onLeave(position, count, positionOffset, true);
        }
        int next = position + 1;
        if (next < count && titleContainer.getChildAt(next) instanceof PagerTitleView) {
            ((PagerTitleView) titleContainer.getChildAt(next)).onEnter(next, count, positionOffset, true);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /** The page at position is selected. */
    public void b(int position) {
        // An out-of-range position leaves every title deselected, and the scroll is skipped.
        selected = position;
        updateTitles();
        if (indicator != null) indicator.onPageSelected(position);
        scrollToSelected();
    }

    public void c(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    /**
     * Attaching rebuilds from the current adapter, as a data change does.
     */
    public void h() {
        init();
    }

    /**
     * Detaching does nothing: the views and the adapter registration stay.
     */
    public void i() {
    }

    // The same events under MagicIndicator's names.
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        b(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        c(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        h();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        i();
    }
}
