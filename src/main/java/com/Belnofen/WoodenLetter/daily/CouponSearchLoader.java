/*
 * Requests coupon search pages over HTTP and drives a ProgressBar that can be moved between host
 * FrameLayouts. search builds a query URL and enqueues the call on the shared OkHttp client, with
 * the CouponHttpCallback made in the no-argument constructor. updateProgress reparents the bar,
 * tints it and either snaps or animates it to a clamped value. The two methods share the
 * progressState field: the constructor puts the callback there, and updateProgress writes the last
 * applied progress there as an Integer. The recommend value serves both as a query parameter and
 * as a tint colour.
 */
package com.Belnofen.WoodenLetter.daily;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.Belnofen.WoodenLetter.WoodApplication;
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponHttpCallback;
import com.Belnofen.WoodenLetter.services.ApiClient2;
import com.Belnofen.WoodenLetter.util.ClipboardUtil;

import app.listeners2.QueryMap;
import app.log.AppUtils;
import app.math.PremiumConfigHelper;
import app.math.ToolUtils;

import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class CouponSearchLoader {
    /**
     * Background tint used when the current count passed to updateProgress is above zero.
     */
    public int progressColor;
    /**
     * Sent as the recommend query parameter, and used as the background tint when the current
     * count is zero or less.
     */
    public int recommend;
    /**
     * Must hold a ProgressBar before updateProgress runs, because that method casts it and
     * dereferences it without a check.
     */
    public Object progressBar;
    /**
     * The running progress ValueAnimator, or null; any previous one is cancelled before it is
     * replaced.
     */
    public Object animator;
    public Object progressState;

    public CouponSearchLoader() {
        animator = "";
        progressState = new CouponHttpCallback(this);
    }

    /**
     * i is the page number and str is the raw search text; the request runs asynchronously and its
     * result goes only to the enqueued callback.
     */
    public void search(final int i, final String str) {
        try {
            OkHttpClient client = ApiClient2.INSTANCE.getClient();
            QueryMap params = new QueryMap();
            // The search text is URL-encoded as UTF-8 before it goes into the query map.
            params.put("q", URLEncoder.encode(str, "utf-8"));
            params.put("page", String.valueOf(i));
            params.put("page_size", String.valueOf(25));
            params.put("recommend", String.valueOf(this.recommend));
            WoodApplication application = WoodApplication.instance;
            // The app's version code is sent with each request.
            params.put("version", String.valueOf(ClipboardUtil.getVersionCode(AppUtils.getAppContext())));
            // The query string from QueryMap is appended directly to the fixed endpoint path.
            String str2 = "https://www.app-host.example/api/v2/tb" + params.toQueryString();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(str2);
            client.newCall(requestBuilder.build()).enqueue((CouponHttpCallback) this.progressState);
        } catch (Throwable th) {
            // Checked exceptions, such as the encoding exception URLEncoder.encode declares, come
            // back out unchanged without a throws clause.
            throw sneakyThrow(th);
        }
    }


    /**
     * frameLayout is the host to show the bar in, or null; i is the current count, i2 the total,
     * and str the accessibility description.
     */
    public void updateProgress(FrameLayout frameLayout, int i, int i2, String str) {
        ProgressBar progressBar = (ProgressBar) this.progressBar;
        ViewGroup viewGroup = progressBar.getParent() instanceof ViewGroup ? (ViewGroup) progressBar.getParent() : null;
        // A view can have only one parent, so the bar is removed from its old parent before being
        // added to a different host.
        if (viewGroup != frameLayout) {
            if (viewGroup != null) {
                viewGroup.removeView(progressBar);
            }
            if (frameLayout != null) {
                // -1 is MATCH_PARENT for both width and height, so the bar fills the host.
                frameLayout.addView(progressBar, new ViewGroup.LayoutParams(-1, -1));
            }
        }
        progressBar.setContentDescription(str);
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(i <= 0 ? this.recommend : this.progressColor));
        int progress;
        // A total of zero or less shows empty progress instead of dividing by it.
        if (i2 <= 0) {
            progress = 0;
        } else {
            // Scales the ratio to the bar's maximum, rounds it and clamps it; with max 100, i=3
            // and i2=4 give 75, and i=5 and i2=4 give 125, which is clamped to 100.
            progress = ToolUtils.coerceInInt(PremiumConfigHelper.roundDoubleToInt((double) i / i2 * progressBar.getMax()),
                    0, progressBar.getMax());
        }
        // With no host the value is applied at once, and any running animation is cancelled so it
        // cannot overwrite the new value.
        if (frameLayout == null) {
            ValueAnimator valueAnimator = (ValueAnimator) this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            this.animator = null;
            this.progressState = Integer.valueOf(progress);
            progressBar.setProgress(progress);
            return;
        }
        Integer num = (Integer) this.progressState;
        // If the stored progress already equals the target, nothing changes, so a running
        // animation toward that value keeps going.
        if (num == null || num.intValue() != progress) {
            // When no earlier value was stored, the first value is set directly instead of being
            // animated.
            boolean z = this.progressState == null;
            this.progressState = Integer.valueOf(progress);
            ValueAnimator valueAnimator2 = (ValueAnimator) this.animator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
            this.animator = null;
            if (z || progressBar.getProgress() == progress) {
                progressBar.setProgress(progress);
                return;
            }
            // Animates from the value the bar currently shows, which may be partway through a
            // cancelled animation, to the target over 280 ms.
            ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(progressBar.getProgress(), progress);
            valueAnimatorOfInt.setDuration(280L);
            valueAnimatorOfInt.addUpdateListener(new AnimatorUpdateDispatcher(0, this));
            valueAnimatorOfInt.start();
            this.animator = valueAnimatorOfInt;
        }
    }

    /**
     * Leaves every field at its Java default, so progressState, animator and progressBar stay
     * null.
     */
    public CouponSearchLoader(int i) {}

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
