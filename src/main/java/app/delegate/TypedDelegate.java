/*
 * Wraps one untyped target object and exposes unrelated helpers that each cast that target to the
 * type they need: a button, a view, a list adapter or an input stream. The list-update callbacks
 * shift incoming positions by the adapter's header count before forwarding them to the adapter's
 * notify methods. The constructors set the kind and the target; the context-based ones and the
 * static factory fix kind to 0, 10 or 20. A method only works when the target holds the type it
 * casts to; otherwise the cast throws ClassCastException.
 */
package app.delegate;

import ui.listeners.ItemMenu;



import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.ListUpdateCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

import cache.BoundedCache;





import app.adapter2.ItemAdapter;

import viewcompat.CountCallback;
import viewcompat.ActionDispatcher;
import accessibility.AccessibilityUtils;
import viewcompat.ProgressHolder;

import theme.ThemeColors;


import solver.SolverVariable;



import app.codec.TypedWrapper;







import app.progress.ProgressListener;



import app.resource.ValueHolder;


import app.device.DeviceIdProvider;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;



public class TypedDelegate implements ListUpdateCallback {
    // Selects which behaviour applies where several share one method (onProgress, toString)
    public final int kind;
    /**
     * Untyped on purpose: each method casts it, so callers must store the type that the method
     * they call expects.
     */
    public Object target;

    public TypedDelegate(int kind) {
        this.kind = kind;
    }

    public int getButtonHeight() {
        // Gives the height from the button's last measure pass, so it reads 0 before the first
        // layout.
        return ((ExtendedFloatingActionButton) target).getMeasuredHeight();
    }

    public void hideKeyboard() {
        View findViewById = (View) target;
        // A null target skips the call silently; flags 0 requests an unconditional hide.
        if (findViewById != null) {
            ((InputMethodManager) findViewById.getContext().getSystemService("input_method")).hideSoftInputFromWindow(findViewById.getWindowToken(), 0);
        }
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Intentionally empty; the menu argument is ignored.
     */
    public void setOnAnimationListener(ItemMenu menu) {
    }

    @Override
    public void onMoved(int i, int i2) {
        ItemAdapter brvahDraggableModule = (ItemAdapter) target;
        // List positions exclude headers, so both ends are offset; with 2 headers, onMoved(0, 3)
        // notifies a move from 2 to 5.
        brvahDraggableModule.notifyItemMoved(brvahDraggableModule.getHeaderLayoutCount() + i, brvahDraggableModule.getHeaderLayoutCount() + i2);
    }

    @Override
    public void onRemoved(int i, int i2) {
        ItemAdapter brvahLoadMoreModule = (ItemAdapter) target;
        BaseLoadMoreModule mLoadMoreModule$com_github_CymChad_brvah = brvahLoadMoreModule.getMLoadMoreModule$com_github_CymChad_brvah();
        // With load-more enabled and no items left, one extra position past the removed range is
        // also reported removed.
        if (mLoadMoreModule$com_github_CymChad_brvah != null && mLoadMoreModule$com_github_CymChad_brvah.isEnableLoadMore() && brvahLoadMoreModule.getItemCount() == 0) {
            brvahLoadMoreModule.notifyItemRangeRemoved(brvahLoadMoreModule.getHeaderLayoutCount() + i, i2 + 1);
        } else {
            brvahLoadMoreModule.notifyItemRangeRemoved(brvahLoadMoreModule.getHeaderLayoutCount() + i, i2);
        }
    }

    @Override
    public void onInserted(int i, int i2) {
        ItemAdapter brvahLoadMoreModule = (ItemAdapter) target;
        brvahLoadMoreModule.notifyItemRangeInserted(brvahLoadMoreModule.getHeaderLayoutCount() + i, i2);
    }

    public long skip(long m) throws IOException {
        InputStream callback = (InputStream) target;
        // A negative request reads nothing and reports 0 bytes skipped.
        if (m < 0) {
            return 0;
        }
        long j = m;
        while (j > 0) {
            long skip = callback.skip(j);
            // skip may return 0 without reaching the end, so one byte is read to tell a stall
            // apart from end of stream.
            if (skip <= 0) {
                if (callback.read() == -1) {
                    break;
                }
                skip = 1;
            }
            j -= skip;
        }
        // Reports the bytes actually consumed; requesting 10 with 4 left leaves j at 6 and returns
        // 4.
        return m - j;
    }

    @Override
    public void onChanged(int i, int i2, Object obj) {
        ItemAdapter brvahLoadMoreModule = (ItemAdapter) target;
        // The payload is forwarded unchanged so bound views can apply a partial update.
        brvahLoadMoreModule.notifyItemRangeChanged(brvahLoadMoreModule.getHeaderLayoutCount() + i, i2, obj);
    }

    public TypedDelegate(int i, Object obj) {
        kind = i;
        this.target = obj;
    }

    public TypedDelegate(Context context) {
        this.kind = 0;
        this.target = new DeviceIdProvider(context);
    }

    public TypedDelegate(Context context, GestureDetector.OnGestureListener listener) {
        // A null handler makes GestureDetector use the calling thread's looper, so this must run
        // on a looper thread.
        this.kind = 10;
        this.target = new GestureDetector(context, listener, null);
    }

    public static TypedDelegate ofCollection(int i, int i2, int i3) {
        // Builds non-hierarchical collection info from row count, column count and selection mode,
        // tagged kind 20.
        return new TypedDelegate(20, AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, false, i3));
    }

}
