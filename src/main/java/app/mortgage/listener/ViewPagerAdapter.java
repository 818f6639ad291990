/*
 * Pages a fixed list of ready-made views in a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that view itself as its key, which is why isViewFromObject
 * compares by identity, and destroyItem removes the same view again.
 */
package app.mortgage.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public final class ViewPagerAdapter extends PagerAdapter {

    public final List views;

    public ViewPagerAdapter(ArrayList arraylist) {
        views = arraylist;
    }

    @Override
    public final void destroyItem(ViewGroup viewpager, int i, Object obj) {
        viewpager.removeView((View) views.get(i));
    }

    @Override
    public final int getCount() {
        return views.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int i) {
        viewgroup.addView((View) views.get(i), 0);
        return views.get(i);
    }
}
