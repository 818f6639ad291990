/*
 * Pager adapter over prebuilt Views in which each page object is the View itself. The View is
 * added to the container when instantiated and removed when destroyed, so isViewFromObject is an
 * identity check.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;


import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class ListPagerAdapter extends PagerAdapter {
    public final List views;

    public ListPagerAdapter(List views) {
        this.views = views;
    }

    @Override
    public final int getCount() {
        return this.views.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // A view no longer in the list maps to POSITION_NONE, so after notifyDataSetChanged the
        // pager destroys its page.
        int count = this.views.indexOf(object);
        return count >= 0 ? count : POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) this.views.get(position));
        return this.views.get(position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
