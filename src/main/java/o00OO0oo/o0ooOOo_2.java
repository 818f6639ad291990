package o00OO0oo;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide disk-cache strategy: OooO0OO keeps the original downloaded data. */
public final class o0ooOOo_2 {
    private o0ooOOo_2() {
    }

    public static final DiskCacheStrategy OooO0OO = DiskCacheStrategy.DATA;
}
