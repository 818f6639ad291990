package app.device;

import android.content.Context;

/**
 * What one payment call carries: the context it runs in, the order data and the tag of the
 * entry point that started it.
 */
public class IntentPayload {
    public final Context context;
    public final String bizData;
    public final String tag;

    public IntentPayload(Context context, String bizData, String tag) {
        this.context = context;
        this.bizData = bizData;
        this.tag = tag;
    }
}
