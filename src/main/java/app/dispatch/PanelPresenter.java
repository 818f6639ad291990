package app.dispatch;

import android.content.Context;

/** The owner of a helper's broadcast receiver: the application context that the receiver is registered on. */
public final class PanelPresenter {
    public final Context appContext;

    public PanelPresenter(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
