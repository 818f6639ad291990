package androidx.recyclerview.widget;

import androidx.core.util.Pools;

/**
 * MultiTask's layout record for one view holder: OooO00o holds its flags, OooO0O0 and OooO0OO the
 * infos taken before and after layout. Records are taken from the pool OooO0Oo by OooO00o() and
 * given back to it once cleared.
 */
public class LayoutInfoRecord {
    public static final Pools.SimplePool<LayoutInfoRecord> OooO0Oo = new Pools.SimplePool<>(20);

    public int OooO00o;
    public RecyclerView.ItemAnimator.ItemHolderInfo OooO0O0;
    public RecyclerView.ItemAnimator.ItemHolderInfo OooO0OO;

    public static LayoutInfoRecord OooO00o() {
        LayoutInfoRecord record = OooO0Oo.acquire();
        return record != null ? record : new LayoutInfoRecord();
    }
}
