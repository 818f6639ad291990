/*
 * Holds static helpers for list rows; the one with arguments puts a drawable resource on the
 * holder's view that has the given id.
 */
package androidx.lifecycle.livedata;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * State-machine steps with no effect do nothing.
 */
public final class o0O0Ooo0 {
    private o0O0Ooo0() {
    }

    public static void _0000O000000o00OOo00() {
    }

    public static void oO000000(BaseViewHolder holder, int viewId, int imageRes) {
        holder.setImageResource(viewId, imageRes);
    }
}
