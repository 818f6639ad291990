package common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.auth.dialog.TokenStore;
import appcontext.ContextHolder;

/**
 * The application context for the QQ open-API helpers. {@link #handle} is a stand-in for the QQ
 * SDK's open-API request: QQ sign-in is an outside sign-in service that this project does not
 * rebuild, so no request is sent.
 */
public final class AppContextHolder {
    public static Context context = ContextHolder.getContext();

    public static void handle(TokenStore store, Activity activity, Bundle params) {
    }
}
