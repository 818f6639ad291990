/*
 * Handles two list events for WelreZoFragment. Reaching the end of the list loads the next result
 * page, and tapping an item starts a detail lookup for that item. Both read and write state held
 * on the owning fragment. Load-more depends on the page index and last keyword the fragment stored
 * for the current search.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import kotlinx.coroutines.o0OO00O_2;

public final class IdiomClickHandler implements OnItemClickListener, OnLoadMoreListener {

    // Selects which item-click variant this shared handler performs
    public final int kind;
    public final WelreZoFragment owner;

    public IdiomClickHandler(WelreZoFragment welreZoFragment, int i) {
        this.kind = i;
        this.owner = welreZoFragment;
    }

    @Override
    public final void onLoadMore() {
        WelreZoFragment welreZoFragment = this.owner;
        // The page index goes up before the request, for example from 1 to 2, so the load asks for
        // the page after the one shown.
        welreZoFragment.setPageIndex(welreZoFragment.getPageIndex() + 1);
        final String lastKeyword = welreZoFragment.getLastKeyword();
        // Reuses the stored keyword rather than any new input, so the next page continues the same
        // query.
        LoadIdiomCoroutine.loadIdiomPage(lastKeyword, welreZoFragment);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // Both branches do the same work, so for item clicks the kind value changes nothing and
        // only the fragment reference matters.
        switch (this.kind) {
            case 0:
                // String.valueOf turns the tapped entry into text, giving "null" for a null entry
                // instead of throwing. The lookup runs in the fragment's lifecycleScope, so it is
                // cancelled when that lifecycle is destroyed.
                final String obj = String.valueOf(adapter.getData().get(i));
                final WelreZoFragment welreZoFragment = this.owner;
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(welreZoFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new IdiomDetailCoroutine(obj, welreZoFragment).invoke(continuation));
                return;
            default:
                final String obj2 = String.valueOf(adapter.getData().get(i));
                final WelreZoFragment welreZoFragment2 = this.owner;
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(welreZoFragment2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new IdiomDetailCoroutine(obj2, welreZoFragment2).invoke(continuation));
                return;
        }
    }
}
