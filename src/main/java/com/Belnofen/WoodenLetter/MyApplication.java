/*
 * Keeps the application context in a static field for getContext(), then runs AppInitializer once
 * the application is created.
 */
package com.Belnofen.WoodenLetter;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AppInitializer.getInstance().init(getApplicationContext());
    }
}
