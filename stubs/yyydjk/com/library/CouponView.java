// Stand-in for the CouponView library's coupon card (yyydjk.com.library, not served here): a
// plain LinearLayout that holds the coupon's views, as the member coupon list item inflates it.
package yyydjk.com.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CouponView extends LinearLayout {
    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
