/*
 * Listens to an animator on a SearchBar and, when the animation ends, removes the bar from layout
 * and marks it not opened; start, cancel and repeat events do nothing.
 */
package cn.lanrofen.view;

import android.animation.Animator;
import android.view.View;

class HideAnimatorListener implements Animator.AnimatorListener {
    final SearchBar searchBar;

    HideAnimatorListener(SearchBar SearchBar) {
        this.searchBar = SearchBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.searchBar.setVisibility(View.GONE);
        SearchBar.setOpened(this.searchBar, false);
    }

    /**
     * A cancelled animation skips the hide, so the bar stays visible and its opened state is
     * unchanged.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
