/*
 * Handles the search bar's three buttons, chosen by actionType. Closing and opening both run a 500
 * ms accelerating circular reveal on the bar. Each attaches a SearchBarAnimatorListener with the
 * matching action, so the bar is hidden or the keyboard shown when the reveal ends. Both cast the
 * search listener to a SearchHandler owned by an AppManagerActivity, whose overlay fades out or in
 * over 800 ms.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.lanrofen.view.SearchBar;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable;
import com.Belnofen.WoodenLetter.app.dialog.ActionClickListener;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.SearchHandler;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity;

import java.util.Objects;

public final class SearchBarClickListener implements View.OnClickListener {

    public final int actionType;
    public final SearchBar searchBar;
    
    public SearchBarClickListener(SearchBar bar, int action) {
        actionType = action;
        searchBar = bar;
    }
    
    // 0: 清空输入；1: 关闭搜索；其他: 打开搜索
    @Override
    public final void onClick(View p1) {
        switch (actionType) {
            case 0:
                searchBar.editText.setText("");
                return;
            case 1: {
                // Closing requires searchListener to be a SearchHandler whose owner is an
                // AppManagerActivity; the result list is emptied only if an adapter is set.
                SearchHandler handler = (SearchHandler) searchBar.searchListener;
                AppManagerActivity activity = (AppManagerActivity) handler.owner;
                if (activity.searchResultList.getAdapter() != null) {
                    activity.searchResultList.getAdapter().clearItems();
                    activity.searchResultList.getAdapter().notifyDataSetChanged();
                }
                activity.searchOverlay.setOnClickListener(null);
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(activity.searchOverlay, "alpha", 1.0F, 0.0F);
                fadeOut.setDuration(800L);
                fadeOut.start();
                // The handler's ActionRunnable is posted with the same 800 ms delay as the fade,
                // so it runs as the overlay reaches zero alpha.
                activity.searchOverlay.postDelayed(new ActionRunnable(22, handler), 800L);
                Object systemService = searchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(systemService);
                ((InputMethodManager) systemService).hideSoftInputFromWindow(searchBar.editText.getWindowToken(), 0);
                // The reveal shrinks from a circle centered on the left icon, whose radius is that
                // center's distance from the bar's origin; a center of (60, 84) gives about 103.2.
                int centerX = (searchBar.leftIcon.getLeft() + searchBar.leftIcon.getRight()) / 2;
                int centerY = (searchBar.leftIcon.getTop() + searchBar.leftIcon.getBottom()) / 2;
                Animator reveal = ViewAnimationUtils.createCircularReveal(searchBar.self, centerX, centerY,
                        (float) Math.sqrt(centerY * centerY + centerX * centerX), 0.0F);
                reveal.setDuration(500L);
                reveal.setInterpolator(new AccelerateInterpolator());
                reveal.addListener(new SearchBarAnimatorListener(searchBar, 0));
                reveal.start();
                return;
            }
            default: {
                View revealView = searchBar.self;
                SearchTarget listener = searchBar.searchListener;
                // The overlay and prompt are set up only when a search listener is attached; the
                // prompt shows the sum of system and user app counts, so 40 plus 12 gives 52.
                if (listener != null) {
                    AppManagerActivity activity = (AppManagerActivity) ((SearchHandler) listener).owner;
                    // While search is open, clicks on the overlay are routed to
                    // ActionClickListener with action 3.
                    activity.searchOverlay.setOnClickListener(new ActionClickListener(3));
                    activity.searchOverlay.setVisibility(View.VISIBLE);
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(activity.searchOverlay, "alpha", 0.0F, 1.0F);
                    fadeIn.setDuration(800L);
                    fadeIn.start();
                    TextView promptView = activity.searchPromptText;
                    Context context = activity;
                    int itemCount = activity.userAdapter.getItemCount();
                    promptView.setText(context.getString(R.string.app_search_prompt,
                            Integer.valueOf(activity.systemAdapter.getItemCount() + itemCount)));
                }
                // The reveal starts at the clicked button's center, measured in its parent's
                // coordinates, and grows to that center's distance from the origin.
                int centerX = (p1.getLeft() + p1.getRight()) / 2;
                int centerY = (p1.getTop() + p1.getBottom()) / 2;
                // The bar is made visible before the reveal starts, so the growing circle is
                // drawn.
                revealView.setVisibility(View.VISIBLE);
                Animator reveal = ViewAnimationUtils.createCircularReveal(revealView, centerX, centerY, 0.0F,
                        (float) Math.sqrt(centerY * centerY + centerX * centerX));
                reveal.setDuration(500L);
                reveal.setInterpolator(new AccelerateInterpolator());
                reveal.addListener(new SearchBarAnimatorListener(searchBar, 1));
                reveal.start();
                return;
            }
        }
    }
}
