/*
 * Layout manager bound to a ViewPager2. It reads a pager field in one override and then keeps the
 * default behavior.
 */
package viewpager;

import android.view.View;

import androidx.recyclerview.widget.o000O0_2;
import androidx.recyclerview.widget.o00O00_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends o000O0_2 {
    public final ViewPager2 pager;

    public PagerLayoutManager(final ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final View OooO0o0(final o00O00_2 recycler) {
        // The value is read but not used.
        final Object ignored = this.pager.OoooOoO.Oooo0oO;
        // The result comes straight from the superclass, so the field read above does not change
        // it.
        return super.OooO0o0(recycler);
    }
}
