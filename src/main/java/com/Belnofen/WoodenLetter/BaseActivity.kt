/*
 * Shared base for the app's activities: it wraps each base context in the app's chosen locale,
 * then in onCreate applies the theme, creates the listener collections and registers the activity
 * with the shared ActivityStackManager. Activity results go first to a callback keyed by request
 * code, else to every general listener. Touch dispatch hides the soft keyboard when a press lands
 * outside the focused field. The listener collections and mContent are set only in onCreate, so
 * addListener, removeListener, onActivityResult and the snackBar helpers need onCreate to have
 * run. The deprecated helpers show toasts, bottom dialogs, one progress dialog and message bars,
 * and the companion reads and writes settings and finds activities by class.
 */
package com.Belnofen.WoodenLetter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.compat.AlertBuilder
import app.dispatch.BaseActivity as DispatchBaseActivity
import app.dispatch.HashUtils
import app.log.AppUtils
import app.util.CompatUtils
import messagebar.MessageBar
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.LoadingAnimator
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.Belnofen.WoodenLetter.util.helper.ThemeManager

abstract class BaseActivity : DispatchBaseActivity() {
    /**
     * At most one progress dialog exists at a time: showProgressBar returns early while this is
     * non-null, and dismissProgressDialog sets it back to null.
     */
    private var mProgressDialog: LoadingAnimator? = null
    /**
     * The window's android.R.id.content view, set in onCreate; every snackBar helper passes it to
     * MessageBar as the parent.
     */
    private var mContent: ViewGroup? = null
    /**
     * Callbacks that get each activity result whose request code has no entry in mRequestListener;
     * addListener skips a callback already in the list, so none is called twice.
     */
    private lateinit var mListenerList: ArrayList<ActivityResultCallback>
    /**
     * One callback per request code; a second addListener with the same code replaces the first,
     * and a matching entry takes the result alone.
     */
    private lateinit var mRequestListener: HashMap<Int?, ActivityResultCallback>
    /**
     * Refers to this same instance, so lambdas and Java callers can reach the activity through a
     * field.
     */
    @JvmField
    var activity: BaseActivity = this

    /**
     * Empty hook that onCreate calls after the theme, listener collections and mContent are ready.
     */
    @Deprecated("")
    open fun initUI() {
    }

    /**
     * Empty hook that onCreate calls right after initUI.
     */
    @Deprecated("")
    open fun initData() {
    }

    open fun addListener(resultCallback: ActivityResultCallback) {
        if (!mListenerList.contains(resultCallback)) mListenerList.add(resultCallback)
    }

    open fun addListener(requestCode: Int, resultCallback: ActivityResultCallback) {
        mRequestListener[requestCode] = resultCallback
    }

    open fun removeListener(resultCallback: ActivityResultCallback) {
        mListenerList.remove(resultCallback)
    }

    open fun removeListener(requestCode: Int?) {
        mRequestListener.remove(requestCode)
    }

    @Deprecated("")
    open fun getContentView(): ViewGroup? {
        return mContent
    }

    /**
     * Returns true when a touch should close the keyboard: for an EditText, when the point is
     * outside its bounds in the window, with edges counted as outside because the comparisons are
     * strict; for a WebView, always; for anything else, including null, never. Example: a field at
     * (0,100) sized 200x50 keeps the keyboard for a touch at (50,120) but not for one at (50,160).
     */
    open fun shouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        } else if (v is WebView) {
            return true
        }
        return false
    }

    open fun getStringArray(id: Int): Array<String> {
        return resources.getStringArray(id)
    }

    /** The system bars of a full-bleed page: the same as [fullscreen]. */
    open fun setupSystemBars() = fullscreen()

    /**
     * Makes the status bar transparent, lets AlertBuilder adapt the window to a display notch,
     * then sets a fixed set of system UI visibility flags on the decor view.
     */
    open fun fullscreen() {
        window.setStatusBarColor(Color.TRANSPARENT)
        AlertBuilder.getInstance().adaptNotch(window, this)
        val window = getWindow() ?: return
        window.getDecorView().setSystemUiVisibility(5894)
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        val activity = this
        // MainActivity and OCRActivity are left with the plain super behaviour. Every other
        // activity must pass a non-null toolbar, whose title is copied and whose navigation button
        // finishes the activity. Both are matched by name, so that this base compiles without them.
        if (activity.javaClass.name != "com.Belnofen.WoodenLetter.MainActivity") {
            val activity2 = this
            if (activity2.javaClass.name != "com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRActivity") {
                val charSequence = toolbar!!.getTitle().toString()
                this.getSupportActionBar()!!.OooOo0O(charSequence)
                this.getSupportActionBar()!!.OooOOo()
                this.getSupportActionBar()!!.OooOOO(true)
                // The navigation button closes this activity instead of moving to a parent screen.
                toolbar.setNavigationOnClickListener { finish() }
            }
        }
    }

    @Deprecated("")
    open fun uiToast(resid: Int) {
        activity.runOnUiThread { toast(resid) }
    }

    @Deprecated("")
    open fun setProgressDialogMessage(progressMessage: String?) {
        // Does nothing when no progress dialog is showing.
        if (mProgressDialog != null) {
            mProgressDialog!!.setMessage(progressMessage)
        }
    }

    @Deprecated("")
    open fun dismissProgressDialog(message: String?) {
        dismissProgressDialog()
        toast(message)
    }

    @Deprecated("")
    open fun dismissProgressDialog(resid: Int) {
        // Unlike the String overload, the resource message goes to a message bar, not a toast.
        dismissProgressDialog()
        snackBar(resid)
    }

    /**
     * On API 24 and later, builds a configuration holding only the app's chosen locale and wraps
     * the incoming context in it, so resources resolve in that language; on older versions the
     * context passes through unchanged. newBase must not be null.
     */
    public override fun attachBaseContext(newBase: Context?) {
        var baseC = newBase!!
        if (Build.VERSION.SDK_INT >= 24) {
            val locale = CompatUtils.getAppLocale(baseC)
            val conf = Configuration()
            conf.setLocale(locale)
            conf.setLocales(LocaleList(locale))
            baseC = baseC.createConfigurationContext(conf)
        }
        super.attachBaseContext(baseC)
    }

    /**
     * Checks only on ACTION_DOWN, and the event always goes on to super afterwards, so the touch
     * still reaches its target after the keyboard is hidden.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            val v = getCurrentFocus()
            if (shouldHideInput(v, ev)) {
                // shouldHideInput returns false for a null view, so v is non-null whenever this
                // line runs.
                val binder = v!!.getWindowToken()
                // A view not attached to a window has no token, so in that case the keyboard is
                // left alone.
                if (binder != null) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @Deprecated("")
    open fun toast(message: Any?) {
        // A null message is ignored; anything else is shown through its toString().
        if (message != null) Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT)
            .show()
    }

    @Deprecated("")
    open fun uiToast(message: Any?) {
        activity.runOnUiThread { toast(message) }
    }

    @Deprecated("")
    open fun toast(message: Int) {
        // Tries message as a string resource id; if that lookup throws, the number itself is shown
        // as text, so 42 is shown as "42".
        try {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("")
    open fun longToast(message: Any?) {
        if (message != null) Toast.makeText(activity, message.toString(), Toast.LENGTH_LONG).show()
    }

    @Deprecated("")
    open fun dialog(title: String?, message: CharSequence?): BottomActionDialog? {
        // Passes 0 as the icon, which the three-argument overload treats as no icon.
        return dialog(0, title, message)
    }

    @Deprecated("")
    open fun dialog(iconRes: Int, titleRes: Int, messageRes: Int) {
        // A titleRes of 0 falls back to the generic prompt title.
        dialog(
            iconRes,
            if (titleRes == 0) activity.getString(R.string.title_prompt) else activity.getString(
                titleRes
            ),
            activity.getString(messageRes)
        )
    }

    @Deprecated("")
    open fun dialog(
        iconRes: Int,
        title: String?,
        message: CharSequence?
    ): BottomActionDialog? {
        // Returns null and shows nothing once the activity is finishing, so callers such as error
        // must check for null.
        if (!isFinishing()) {
            val builder = BottomActionDialog(activity)
            // A null title falls back to the prompt title resource.
            if (title == null) builder.setTitle(R.string.title_prompt) else builder.setTitleText(
                title
            )
            if (iconRes != 0) builder.setIconResource(iconRes)
            val message1 = builder.messageView
            message1!!.text = message
            message1.setVisibility(View.VISIBLE)
            // The only button is OK, with no click listener attached.
            builder.setPositiveButton(
                R.string.ok,
                null
            )
            builder.show()
            return builder
        }
        return null
    }

    @Deprecated("")
    open fun error(titleId: Int, msgId: Int) {
        error(activity.getString(titleId), activity.getString(msgId))
    }

    @Deprecated("")
    open fun error(title: String?, msg: String?) {
        val dialog = dialog(
            R.drawable.ic_error_red_24dp,
            title,
            msg
        )
        if (dialog != null) {
            // Tints the error icon red; skipped when dialog returned null because the activity was
            // finishing.
            dialog.iconView.setColorFilter(resources.getColor(R.color.light_red))
        }
    }

    /**
     * A callback registered for this exact request code takes the result alone and returns;
     * otherwise every general listener gets it. Example: with code 7 registered, a result for 7
     * reaches only that callback, while a result for 8 goes to each listener in mListenerList.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mRequestListener[requestCode] != null) {
            mRequestListener[requestCode]!!.handleActivityResult(requestCode, resultCode, data)
            return
        }
        if (mListenerList != null && mListenerList.size != 0) {
            // Iterates over a copy, so a listener may add or remove listeners during its call
            // without a ConcurrentModificationException.
            for (listener in ArrayList(mListenerList)) {
                listener.handleActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }

    @Deprecated("")
    open fun uiError(msg: String?) {
        uiError(getString(R.string.error), msg)
    }

    @Deprecated("")
    open fun uiError(title: String?, msg: String?) {
        // Posts to the UI thread, so background work can call this to show the dialog.
        activity.runOnUiThread { error(title, msg) }
    }

    @Deprecated("")
    open fun showProgressBar(message: String?) {
        // While a dialog is already showing, the new message is dropped; setProgressDialogMessage
        // changes the text of the open dialog.
        if (mProgressDialog != null) {
            return
        }
        val progressDialog = LoadingAnimator(this, true)
        mProgressDialog = progressDialog
        progressDialog.dialog.setTitleText(null)
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    @Deprecated("")
    open fun showProgressBar(message: Int) {
        showProgressBar(this.getString(message))
    }

    @Deprecated("")
    open fun dismissProgressDialog() {
        val mProgressDialog = this.mProgressDialog
        if (mProgressDialog != null) {
            mProgressDialog.dialog.dismiss()
        }
        // Cleared even when no dialog existed, so the next showProgressBar can create a new one.
        this.mProgressDialog = null
    }

    @Deprecated("")
    open fun snackBar(message: Int, duration: Int) {
        MessageBar.make(mContent, getString(message), duration).show()
    }

    @Deprecated("")
    open fun snackBar(message: Int) {
        // Duration 0 is what each overload without a duration argument passes.
        MessageBar.make(mContent, getString(message), 0).show()
    }

    @Deprecated("")
    open fun snackBar(message: String?, duration: Int) {
        MessageBar.make(mContent, message, duration).show()
    }

    @Deprecated("")
    open fun snackBar(message: String?) {
        MessageBar.make(mContent, message, 0).show()
    }

    @Deprecated("")
    open fun snackBarLong(message: Int, vararg msg: String) {
        // Appends each extra string to the resource text, joining them with HashUtils.concat and
        // starting from an empty string.
        var msgStr = ""
        for (s in msg) {
            msgStr = HashUtils.concat(msgStr, s)
        }
        MessageBar.make(
            mContent,
            getString(message) + msgStr,
            0
        ).show()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // An activity started with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once and skips
            // every step below, so its listener collections, mContent and stack registration are
            // never set.
            if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish()
                return
            }
        } catch (ignored: NullPointerException) {
        }
        // The theme is applied before initUI and before any subclass code that runs after
        // super.onCreate, so views built there use it.
        ThemeManager.instance.applyTheme(this)
        mListenerList = ArrayList()
        mRequestListener = HashMap()
        mContent = findViewById(android.R.id.content) as ViewGroup
        initUI()
        initData()
        // Creates the shared stack manager on first use; recreateBy and finishBy do the same
        // before searching it.
        if (ActivityStackManager.instance == null) {
            ActivityStackManager.instance = ActivityStackManager(0)
        }
        val manager: ActivityStackManager = ActivityStackManager.instance!!
        // Each created activity is added to the shared list, and the observer registered next
        // receives this activity's lifecycle events along with the manager.
        manager.activities.add(this)
        val self = this
        lifecycle.addObserver(
            androidx.navigation.fragment.ActivityStackObserver(
                manager,
                1,
                self
            )
        )
    }

    open fun startActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
    }

    open fun startActivity(activityClass: Class<*>, args: Bundle?) {
        val intent = Intent()
        intent.setClass(this, activityClass)
        // Null args start the activity with no extras.
        if (args != null) {
            intent.putExtras(args)
        }
        startActivity(intent)
    }

    @Deprecated("")
    open fun dialog(messageRes: Int) {
        // The zeros mean no icon and the default prompt title.
        dialog(0, 0, messageRes)
    }

    @Deprecated("")
    open fun error(error: String?) {
        error(getString(R.string.error), error)
    }

    fun test() {
        val v = EditText(this)
        v.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    companion object {
        @Deprecated("")
        @JvmStatic
        fun getPreferences(): SharedPreferences {
            // Opens the private "data" preferences file through the application context, so no
            // activity is needed.
            val context: Context = AppUtils.getContext()
            return context.getSharedPreferences("data", Context.MODE_PRIVATE)
        }

        @Deprecated("")
        @JvmStatic
        fun setShareData(key: String?, value: Boolean) {
            SettingsStore.getInstance().putBoolean(key, value)
        }

        @Deprecated("")
        @JvmStatic
        fun setShareData(key: String?, value: Int) {
            // putInt takes the value before the key.
            SettingsStore.getInstance().putInt(value, key)
        }

        @Deprecated("")
        @JvmStatic
        fun setShareData(key: String?, value: String?) {
            SettingsStore.getInstance().putString(key, value)
        }

        @Deprecated("")
        @JvmStatic
        fun getShareData(key: String?, defV: Int): Int {
            // Reads straight from SettingsStore's preferences and returns defV when the key is
            // absent.
            return SettingsStore.getInstance().prefs.getInt(key, defV)
        }

        @Deprecated("")
        @JvmStatic
        fun getShareData(key: String?, defV: Boolean): Boolean {
            return SettingsStore.getInstance().prefs.getBoolean(key, defV)
        }

        @Deprecated("")
        @JvmStatic
        fun getShareData(key: String?, defV: String?): String? {
            return SettingsStore.getInstance().prefs.getString(key, defV)
        }

        @Deprecated("")
        @JvmStatic
        fun recreateBy(c: Class<out Activity?>) {
            // Makes sure the shared manager exists before findActivity searches it; nothing
            // happens when no activity of class c is found.
            if (ActivityStackManager.instance == null) {
                ActivityStackManager.instance = ActivityStackManager(0)
            }
            val activity = ActivityStackManager.findActivity(c)
            if (activity != null) {
                activity.recreate()
            }
        }

        @Deprecated("")
        @JvmStatic
        fun finishBy(c: Class<out Activity?>) {
            // Same lazy setup as recreateBy; if no activity of class c is found, the call does
            // nothing.
            if (ActivityStackManager.instance == null) {
                ActivityStackManager.instance = ActivityStackManager(0)
            }
            val activity = ActivityStackManager.findActivity(c)
            if (activity != null) {
                activity.finish()
            }
        }
    }
}
