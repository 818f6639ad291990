/*
 * Pager adapter with two setups, picked by the constructor. Kind 0 serves four fixed shell pages
 * for MainActivity with custom stable ids, and kind 1 serves fragments from a list that starts
 * empty. The pages field holds either the activity or the list, and each method casts it according
 * to kind.
 */
package com.Belnofen.WoodenLetter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.menu.MineFragment;

import com.Belnofen.WoodenLetter.ui.shell.CategoriesFragment;
import com.Belnofen.WoodenLetter.ui.shell.DefaultShellFragment;
import com.Belnofen.WoodenLetter.ui.shell.ShellDailyFragment;

import java.util.ArrayList;

import location.LocationToolFragment;

public final class PageAdapter extends FragmentStateAdapter {
    public final Object pages;
    public final int kind;

    public PageAdapter(MainActivity activity) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.kind = 0;
        this.pages = activity;
    }

    public PageAdapter(LocationToolFragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.kind = 1;
        this.pages = new ArrayList<>();
    }

    @Override
    public boolean containsItem(long itemId) {
        switch (kind) {
            case 0:
                // Must accept exactly the ids that getItemId returns (0, 1, 4 and 2), or
                // FragmentStateAdapter would treat those pages as removed and drop their saved
                // state.
                return itemId == 0L || itemId == 1L || itemId == 4L || itemId == 2L;
            default:
                return super.containsItem(itemId);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (kind) {
            case 0:
                // Positions map to ids out of order, for example position 2 returns 4 and position
                // 3 returns 2; anything outside 0 to 3 throws.
                switch (position) {
                    case 0:
                        return 0L;
                    case 1:
                        return 1L;
                    case 2:
                        return 4L;
                    case 3:
                        return 2L;
                    default:
                        throw new IllegalStateException(("Unknown shell page: " + position).toString());
                }
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.pages;
                // Position 0 is checked first, so it always yields the daily page even if either
                // stored position is also 0; a position that matches neither stored index falls
                // through to MineFragment.
                if (position == 0) {
                    return new ShellDailyFragment();
                } else if (position == mainActivity.categoriesPosition) {
                    return new CategoriesFragment();
                } else if (position == mainActivity.defaultShellPosition) {
                    return new DefaultShellFragment();
                } else {
                    return new MineFragment();
                }
            default:
                // Returns the stored fragment instance itself; a position outside the list throws
                // IndexOutOfBoundsException.
                return ((ArrayList<Fragment>) this.pages).get(position);
        }
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return 4;
            default:
                return ((ArrayList<Fragment>) this.pages).size();
        }
    }

}
