/*
 * Base screen that the app's activities extend. It wraps the context for locale, runs a fixed
 * setup in onCreate and registers each activity with the activity stack manager. It also holds one
 * shared loading dialog and helpers for dialogs, snackbars and toasts, some of which post through
 * runOnUiThread. Results from started activities go to a callback keyed by request code first, or
 * else to every callback in a list. onCreate creates both callback collections and finds the
 * content view, so the result, callback and snackbar methods rely on it having finished setup.
 */
package com.Belnofen.WoodenLetter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.app.dialog.CommonDialog;
import com.Belnofen.WoodenLetter.app.dialog.LoadingDialog3;
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRActivity;
import com.google.android.material.snackbar.Snackbar;

import core.AppConfig;
import core.DeviceUtils;
import core.LocaleContextWrapper;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Lets lambdas and inner code reach the activity as an explicit reference; dialogs and toasts
     * use it as their context.
     */
    public BaseActivity self = this;
    /**
     * The window's android content root, looked up in onCreate; snackbars are anchored to it.
     */
    private ViewGroup contentView;
    /**
     * Non-null only while a loading dialog is showing; showLoading sets it and dismissLoading
     * clears it.
     */
    private LoadingDialog3 loadingDialog;
    /**
     * Fallback callbacks, each called for any result that has no request-code callback.
     */
    private ArrayList<ActivityResultCallback> activityResultCallbacks;
    /**
     * One callback per request code; a later registration for the same code replaces the earlier
     * one.
     */
    private HashMap<Integer, ActivityResultCallback> callbacksByRequestCode;

    /**
     * @param targetClass
     * @deprecated
     */
    @Deprecated
    public static void finishActivity(Class<? extends Activity> targetClass) {
        // Looks the class up in the shared activity stack; does nothing if no matching activity is
        // found.
        Activity activity = ActivityStackManager.Companion.getManager().findActivity(targetClass);
        if (activity != null) activity.finish();
    }

    /**
     * @param targetClass
     * @deprecated
     */
    @Deprecated
    public static void recreateActivity(Class<? extends Activity> targetClass) {
        Activity activity = ActivityStackManager.Companion.getManager().findActivity(targetClass);
        if (activity != null) activity.recreate();
    }

    /**
     * @param key
     * @param value
     * @deprecated
     */
    @Deprecated
    public static void putIntPreference(String key, int value) {
        // Each preference helper below forwards to the AppConfig singleton with the same key and
        // value or default.
        AppConfig.getInstance().putInt(key, value);
    }

    /**
     * @param key
     * @param value
     * @deprecated
     */
    @Deprecated
    public static void putStringPreference(String key, String value) {
        AppConfig.getInstance().putString(key, value);
    }

    /**
     * @param key
     * @param value
     * @deprecated
     */
    @Deprecated
    public static void putBooleanPreference(String key, boolean value) {
        AppConfig.getInstance().putBoolean(key, value);
    }

    /**
     * @param key
     * @param defValue
     * @return
     * @deprecated
     */
    @Deprecated
    public static int getIntPreference(String key, int defValue) {
        return AppConfig.getInstance().getInt(key, defValue);
    }

    /**
     * @param key
     * @param defValue
     * @return
     * @deprecated
     */
    @Deprecated
    public static String getStringPreference(String key, String defValue) {
        return AppConfig.getInstance().getString(key, defValue);
    }

    /**
     * @param key
     * @param defValue
     * @return
     * @deprecated
     */
    @Deprecated
    public static boolean getBooleanPreference(String key, boolean defValue) {
        return AppConfig.getInstance().getBoolean(key, defValue);
    }

    /**
     * Matches the View.OnClickListener signature, so it can be passed as a method reference to the
     * toolbar's back button.
     */
    private void finishOnClick(View view) {
        finish();
    }

    /**
     * Deprecated
     *
     * @param iconRes
     * @param title
     * @param message
     * @return
     */
    @Deprecated
    public CommonDialog showDialog(int iconRes, String title, CharSequence message) {
        // Returns null instead of showing anything once the activity is finishing, so callers must
        // null-check the result.
        if (isFinishing()) return null;
        CommonDialog dialog = new CommonDialog(self);
        // A null title falls back to the warning string; an icon id of 0 means no icon is set.
        if (title == null) {
            dialog.setTitle(R.string.warn);
        } else {
            dialog.setTitleText(title);
        }
        if (iconRes != 0) {
            dialog.setIcon3(iconRes);
        }
        dialog.setMessage(message);
        // Single acknowledge button with no action, which only closes the dialog.
        dialog.setPositiveAction(R.string.iKnow, null);
        dialog.show();
        return dialog;
    }

    /**
     * Deprecated
     *
     * @param iconRes
     * @param titleRes
     * @param messageRes
     */
    @Deprecated
    public void showDialogFromResources(int iconRes, int titleRes, int messageRes) {
        // A title id of 0 means the warning string is used; the message id must be a real
        // resource, since it is always resolved.
        showDialog(iconRes, titleRes == 0 ? self.getString(R.string.warn) : self.getString(titleRes), self.getString(messageRes));
    }

    /**
     * Deprecated
     *
     * @param msgId
     */
    @Deprecated
    public void showMessageDialog(int msgId) {
        showDialogFromResources(0, 0, msgId);
    }

    /**
     * @param titleId
     * @param msgId
     * @deprecated
     */
    @Deprecated
    public void showDialogFromResourcePair(int titleId, int msgId) {
        showTitledMessageDialog(self.getString(titleId), self.getString(msgId));
    }

    /**
     * @param msg
     * @deprecated
     */
    @Deprecated
    public void showDefaultTitleDialog(String msg) {
        showTitledMessageDialog(getString(R.string.tip), msg);
    }

    /**
     * @param title
     * @param message
     * @deprecated
     */
    @Deprecated
    public void showTitledMessageDialog(String title, String message) {
        CommonDialog dialog = showDialog(R.drawable.icon_warning, title, message);
        // Tints the warning icon red, but only when showDialog actually built a dialog.
        if (dialog != null) dialog.setIconTint2(getResources().getColor(R.color.pigment_red));
    }

    /**
     * @param title
     * @param message
     * @return
     * @deprecated
     */
    @Deprecated
    public CommonDialog showTitledDialog(String title, CharSequence message) {
        return showDialog(0, title, message);
    }

    public void setTransparentStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Clears the status bar colour first, then lets StatusBarUtils apply the transparency and
        // fullscreen flags to the same window.
        StatusBarUtils.getInstance().applyTransparentStatusBar(getWindow(), this);
        StatusBarUtils.getInstance().applyFullscreenFlags(getWindow());
    }

    @Deprecated
    public ViewGroup getContentView() {
        return contentView;
    }

    public String[] getStringArray2(int stringId) {
        return getResources().getStringArray(stringId);
    }

    @Deprecated
    protected void initViews() {
    }

    @Deprecated
    protected void initData() {
    }

    public void removeActivityResultCallback(Integer requestInteger) {
        // Only the request-code map is touched; the fallback list is unaffected.
        callbacksByRequestCode.remove(requestInteger);
    }

    /**
     * @param msg
     * @deprecated
     */
    @Deprecated
    public void updateLoadingMessage(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        LocaleContextWrapper localeWrapper = new LocaleContextWrapper(newBase);
        // The locale wrapper is applied before the base context is attached, so resources looked
        // up afterwards use the wrapped configuration.
        super.attachBaseContext(localeWrapper.wrap());
    }

    /**
     * @param resId
     * @deprecated
     */
    @Deprecated
    public void showLoadingRes(int resId) {
        showLoading(getString(resId));
    }

    /**
     * @param message
     * @deprecated
     */
    @Deprecated
    public void showLoading(String message) {
        // At most one loading dialog exists; a second call while one is showing is ignored and
        // does not replace its message (use updateLoadingMessage for that).
        if (loadingDialog != null) {
            return;
        }

        loadingDialog = new LoadingDialog3(this, true);
        loadingDialog.setTitleText(null);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Cleared even when no dialog was showing, so the next showLoading always builds a fresh
        // dialog.
        loadingDialog = null;
    }

    /**
     * @param stringRes
     * @deprecated
     */
    @Deprecated
    public void dismissLoadingThenSnackbar(int stringRes) {
        dismissLoading();
        showSnackbarRes(stringRes);
    }

    /**
     * @param message
     * @deprecated
     */
    @Deprecated
    public void dismissLoadingThenToast(String message) {
        dismissLoading();
        showToast(message);
    }

    /**
     * @param res
     * @deprecated
     */
    @Deprecated
    public void showSnackbarRes(int res) {
        showSnackbarWithDuration(getString(res), Snackbar.LENGTH_LONG);
    }

    /**
     * @param message
     * @deprecated
     */
    @Deprecated
    public void showSnackbar(String message) {
        showSnackbarWithDuration(message, Snackbar.LENGTH_LONG);
    }

    /**
     * @param message
     * @param duration
     * @deprecated
     */
    @Deprecated
    public void showSnackbarWithDuration(String message, int duration) {
        Snackbar.make(contentView, message, duration).show();
    }

    /**
     * @param stringRes
     * @param args
     * @deprecated
     */
    @Deprecated
    public void showFormattedSnackbar(int stringRes, String... args) {
        // The arguments are appended directly after the string with no separator and no format
        // placeholders filled in, e.g. "Saved: " with "a" and "b" gives "Saved: ab".
        String formattedMessage = getString(stringRes);
        StringBuilder sb = new StringBuilder();
        sb.append(formattedMessage);
        for (String arg : args) {
            sb.append(arg);
        }
        formattedMessage = sb.toString();
        showSnackbarWithDuration(formattedMessage, Snackbar.LENGTH_LONG);
    }

    /**
     * @param activity
     */
    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * @param message
     * @deprecated
     */
    @Deprecated
    public void showToastRes(int message) {
        try {
            // If showing by resource id throws, the id number itself is shown as text, e.g. 42 is
            // displayed as "42".
            Toast.makeText(self, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(self, String.valueOf(message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param message
     * @deprecated
     */
    @Deprecated
    public void showToast(Object message) {
        // A null message shows nothing; anything else is shown via String.valueOf.
        if (message != null)
            Toast.makeText(self, String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * @param message
     * @deprecated
     */
    @Deprecated
    public void showErrorOnUiThread(String message) {
        showDialogOnUiThread(getString(R.string.tip), message);
    }

    /**
     * @param title
     * @param message
     * @deprecated
     */
    @Deprecated
    public void showDialogOnUiThread(String title, String message) {
        // Posting through runOnUiThread lets background threads call this; the dialog is built on
        // the UI thread.
        self.runOnUiThread(() -> showDialogSafely(title, message));
    }

    /**
     * @param message
     * @deprecated
     */
    @Deprecated
    public void showToastResOnUiThread(int message) {
        self.runOnUiThread(() -> showToastResSafely(message));
    }

    private void showDialogSafely(String title, String message) {
        showTitledMessageDialog(title, message);
    }

    private void showToastResSafely(int message) {
        showToastRes(message);
    }

    /**
     * @param message
     * @deprecated
     */
    @Deprecated
    public void showToastOnUiThread(final Object message) {
        self.runOnUiThread(() -> showToastSafely(message));
    }

    private void showToastSafely(Object message) {
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A callback registered for this exact request code handles the result on its own, and the
        // fallback list is skipped.
        if (callbacksByRequestCode.get(requestCode) != null) {
            callbacksByRequestCode.get(requestCode).onResult(requestCode, resultCode, data);
            return;
        }
        // With no request-code match, every fallback callback receives the result in insertion
        // order.
        if (activityResultCallbacks != null && activityResultCallbacks.size() != 0) {
            for (ActivityResultCallback callback : activityResultCallbacks) {
                callback.onResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // An activity launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes immediately and
            // returns before any setup below, so its callback collections and content view stay
            // null and it never joins the activity stack.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        } catch (NullPointerException ignored) {
        }
        // Order matters: the callback collections exist before initData and initViews run, so
        // subclasses can register callbacks there; the activity joins the stack only after its own
        // setup has finished.
        DeviceUtils.getInstance().register(this);
        activityResultCallbacks = new ArrayList<>();
        callbacksByRequestCode = new HashMap<>();
        // 获取ContentView
        contentView = findViewById(Window.ID_ANDROID_CONTENT);
        initData();
        initViews();
        ActivityStackManager.Companion.getManager().pushActivity(this);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // LetterActivity and OCRActivity keep their toolbar as given; every other subclass gets
        // its title copied and a back arrow that finishes the activity.
        if (this instanceof LetterActivity || this instanceof OCRActivity) return;

        // The toolbar's title is cast to String, so it must be set on the toolbar before this call
        // for it to be carried over.
        String title = (String) toolbar.getTitle();

        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(this::finishOnClick);
    }

    public void addActivityResultCallback(int requestCode, ActivityResultCallback callback) {
        // Requires onCreate to have run, because the map is created there.
        callbacksByRequestCode.put(requestCode, callback);
    }

    public interface ActivityResultCallback {
        void onResult(int requestCode, int resultCode, Intent data);
    }
}
