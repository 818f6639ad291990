/*
 * Abstract base for helpers whose two Object fields change meaning with the constructor. They can
 * hold a PanelPresenter with a lazily made broadcast receiver, a Context with a menu-wrapper map,
 * two span arrays, a list of callback entries, or a request body with its cache. Each method casts
 * the fields to the type it expects, so a call on an instance built by an unrelated constructor
 * fails with ClassCastException or NullPointerException. The span methods derive row layout purely
 * from getSpanSize. registerReceiver unregisters first, so this helper keeps at most one
 * registration.
 */
package app.dispatch;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import app.error.Base64Decoder;
import cache.BoundedCache;
import callbacks.CallbackEntry;
import callbacks.ListenerCallback;
import androidx.collection.SimpleArrayMap;
import contracts.HelperContract;
import errors.LabelFormatException;
import errors.LabelReadException;
import loading.RequestFactory;
import androidx.core.internal.view.SupportMenuItem;
import model.CreateUserRequestBody;
import androidx.appcompat.view.menu.MenuItemWrapperICS;

/**
 * Base for helpers that keep their state in two untyped slots; what each slot
 * holds depends on the constructor used.
 */
public abstract class SpanGridHelper implements RequestFactory, HelperContract {
    public Object context;
    public Object target;

    /**
     * The receiver methods need this constructor, since they cast target to PanelPresenter.
     */
    public SpanGridHelper(PanelPresenter panelPresenter) {
        this.target = panelPresenter;
    }

    /**
     * Computes (value - start) / length and clamps it with bounds 0 and 1; e.g. value 15, start
     * 10, length 20 gives 0.25.
     */
    public static float clampedFraction(int value, int start, int length) {
        return Base64Decoder.clamp((float) (value - start) / ((float) length), 0.0f, 1.0f);
    }

    public abstract View.OnClickListener getClickListener();

    public abstract int getColumnCount();

    public abstract int getFooterCount();

    public void init() {
    }

    public abstract int getItemCount();

    public abstract View.OnClickListener getLongClickListener();

    public abstract int getMinSpan();

    public void reset() {
    }

    public void release() {
    }

    public void dismiss() {
    }

    public String getLabel() throws LabelReadException, LabelFormatException {
        return "";
    }

    public abstract int getPageCount();

    /**
     * The default filter has no actions, so registerReceiver registers nothing unless a subclass
     * overrides this.
     */
    public IntentFilter createIntentFilter() {
        return new IntentFilter();
    }

    /**
     * Registers only when the filter has at least one action. The receiver is created once, kept
     * in context, and reused on later calls.
     */
    public void registerReceiver() {
        unregisterReceiver();
        IntentFilter createIntentFilter = createIntentFilter();
        if (createIntentFilter.countActions() != 0) {
            if (this.context == null) {
                this.context = new MultiActionReceiver(0, this);
            }
            PanelPresenter panelPresenter = (PanelPresenter) this.target;
            panelPresenter.appContext.registerReceiver((MultiActionReceiver) this.context, createIntentFilter);
        }
    }

    public int getSpanCount() {
        return 1;
    }

    public int getSpanSize(int position) {
        return 1;
    }

    public void notifyChanged() {
    }

    public void refresh() {
    }

    public void setItemListener(ListenerCallback listenerCallback) {
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered. That exception is swallowed so the field is still cleared.
     */
    public void unregisterReceiver() {
        MultiActionReceiver multiActionReceiver = (MultiActionReceiver) this.context;
        if (multiActionReceiver != null) {
            PanelPresenter panelPresenter = (PanelPresenter) this.target;
            try {
                panelPresenter.appContext.unregisterReceiver(multiActionReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            this.context = null;
        }
    }

    /**
     * Items that are not SupportMenuItem pass through unchanged. Each SupportMenuItem gets one
     * wrapper, cached in target, so repeated calls return the same object.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem compatItem = (SupportMenuItem) menuItem;
        // The cast passes on null, so a null target becomes an empty map. context must hold the
        // Context passed to new wrappers.
        if (((SimpleArrayMap) this.target) == null) {
            this.target = new SimpleArrayMap(0);
        }
        MenuItem menuItem2 = (MenuItem) ((SimpleArrayMap) this.target).get(compatItem);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapperICS((Context) this.context, compatItem);
            ((SimpleArrayMap) this.target).put(compatItem, menuItem2);
        }
        return menuItem2;
    }

    /**
     * Works only after the (int, boolean) constructor with a mode other than 5, which puts a
     * SparseIntArray in context.
     */
    public void clearSpanSizes() {
        ((SparseIntArray) this.context).clear();
    }

    /**
     * Replays the spans of every earlier item. A row that fills exactly restarts at 0, and an item
     * that overflows opens a new row holding just its own span. With spanCount 3 and sizes 2, 2,
     * 1, item 2 gets offset 2: item 0 leaves 2, item 1 overflows to 4 and resets to 2, and 2 + 1
     * fits. A full-width item returns 0 at once.
     */
    public int getFirstSpanOffset(int position, int spanCount) {
        int spanSize = getSpanSize(position);
        if (spanSize == spanCount) {
            return 0;
        }
        int offset = 0;
        for (int i = 0; i < position; i++) {
            int spanSize2 = getSpanSize(i);
            offset += spanSize2;
            if (offset == spanCount) {
                offset = 0;
            } else if (offset > spanCount) {
                offset = spanSize2;
            }
        }
        // An item that would pass the last column starts a new row at offset 0.
        return spanSize + offset > spanCount ? 0 : offset;
    }

    /**
     * Uses the same replay as getFirstSpanOffset, counting rows closed before the item plus one if
     * the item itself wraps. The result is the item's zero-based row; with spanCount 3 and sizes
     * 2, 2, 1, item 2 is in row 1.
     */
    public int countSpanRows(int position, int spanCount) {
        boolean wraps;
        int spanSize = getSpanSize(position);
        int rows = 0;
        int offset = 0;
        for (int i = 0; i < position; i++) {
            int spanSize2 = getSpanSize(i);
            offset += spanSize2;
            if (offset == spanCount) {
                rows++;
                offset = 0;
            } else if (offset > spanCount) {
                rows++;
                offset = spanSize2;
            }
        }
        if (offset + spanSize > spanCount) {
            wraps = true;
        } else {
            wraps = false;
        }
        int result = rows;
        if (wraps) {
            return result + 1;
        }
        return result;
    }

    /**
     * Adds one CallbackEntry per count; a count of 0 or less leaves the list empty.
     */
    public SpanGridHelper(int count) {
        this.target = new ArrayList();
        for (int i = 0; i < count; i++) {
            ((ArrayList) this.target).add(new CallbackEntry());
        }
    }

    public SpanGridHelper(int mode, boolean flag) {
        // Mode 5 gives an empty list in target and leaves context null. Any other mode gives two
        // empty SparseIntArrays.
        switch (mode) {
            case 5:
                this.target = new ArrayList();
                return;
            default:
                this.context = new SparseIntArray();
                this.target = new SparseIntArray();
                return;
        }
    }

    public SpanGridHelper(Context context2) {
        this.context = context2;
    }

    public SpanGridHelper(Context context2, Class cls) {
        this.context = context2;
        this.target = cls;
    }

    /**
     * The same request body is kept in context and passed to the BoundedCache stored in target.
     */
    public SpanGridHelper(CreateUserRequestBody createUserRequestBody) {
        this.context = createUserRequestBody;
        this.target = new BoundedCache(createUserRequestBody);
    }
}
