/*
 * Listens to the search bar's reveal animation and acts only when it ends. Action 0 hides the bar
 * after closing; any other action focuses the input and toggles the soft keyboard after opening.
 * The start, cancel and repeat callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.lanrofen.view.SearchBar;

public final class SearchBarAnimatorListener implements Animator.AnimatorListener {

    public final int actionType;
    public final SearchBar searchBar;
    
    public SearchBarAnimatorListener(SearchBar bar, int action) {
        actionType = action;
        searchBar = bar;
    }
    
    private final void onCloseAnimation(Animator p1)
	{
		searchBar.setVisibility(View.GONE);
	}
	
	private final void onOpenAnimation(Animator p1)
	{
		// The edit text is made focusable, also in touch mode, before requestFocus, which has no
		// effect on a view that cannot take focus.
		searchBar.editText.setFocusable(true);
		searchBar.editText.setFocusableInTouchMode(true);
		searchBar.editText.requestFocus();
		// The input method service is fetched from the bar's context so the keyboard can be
		// toggled.
		InputMethodManager imm = (InputMethodManager)searchBar. context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, 2);
	}
    
    private final void noOpStart(Animator p1) { }
    private final void noOpEnd(Animator p1) { }
    private final void noOpCancel(Animator p1) { }
    private final void noOpRepeat(Animator p1) { }
    private final void noOpReverseStart(Animator p1) { }
    private final void noOpReverseEnd(Animator p1) { }
    
    // 0: 关闭动画结束；其他: 打开动画结束
    @Override
    public final void onAnimationEnd(Animator p1) {
        switch (actionType) {
            case 0: onCloseAnimation(p1); break;
            default: onOpenAnimation(p1); break;
        }
    }
    
    @Override
    public final void onAnimationCancel(Animator p1) {
    }

    @Override
    public final void onAnimationRepeat(Animator p1) {
    }

    @Override
    public final void onAnimationStart(Animator p1) {
    }
}
