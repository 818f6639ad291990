package androidx.recyclerview.widget;

import androidx.core.util.Pools;

/**
 * MultiTask's layout record for one view holder: flags holds its flags, preInfo and postInfo the
 * infos taken before and after layout. Records are taken from the pool POOL by obtain() and
 * given back to it once cleared.
 */
public class LayoutInfoRecord {
    public static final Pools.SimplePool<LayoutInfoRecord> POOL = new Pools.SimplePool<>(20);

    public int flags;
    public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
    public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

    public static LayoutInfoRecord obtain() {
        LayoutInfoRecord record = POOL.acquire();
        return record != null ? record : new LayoutInfoRecord();
    }
}
