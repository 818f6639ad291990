/*
 * Applies the app's chosen locale to the base context. On creation it stores global references
 * and, outside the widget provider process, installs the crash handler, sets the theme, and starts
 * the widget managers and startup work. The companion exposes the instance and context to Kotlin
 * and Java. Both are lateinit, so reading them before onCreate throws.
 */
package com.Belnofen.WoodenLetter

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper

import java.io.File

import base.ApiCompat
import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidgetManager
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager2
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWidgetManager
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetUpdater2
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetUpdater
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import app.util.getLocale
import startup.StartupInitializer

class WoodApplication : Application() {
    public override fun attachBaseContext(base: Context) {
        var context = base
        // Below API 24 the base context is kept unchanged, so the locale override applies only
        // from API 24 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = base.getLocale()
            val configuration = Configuration()
            configuration.setLocale(locale)
            ApiCompat.prepareLocaleList()
            configuration.setLocales(ApiCompat.createLocaleList(arrayOf(locale)))
            context = base.createConfigurationContext(configuration)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        super.onCreate()
        // These are set before the process check, so the widget provider process has them too.
        appContext = applicationContext
        instance = this
        val str: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            // /proc/self/cmdline holds the process name followed by NUL bytes, which is why the
            // name is cut at the first NUL below. A read failure yields an empty string, which
            // lets the full setup run.
            runCatching {
                val r = File("/proc/self/cmdline")
                String(r.readBytes(), Charsets.UTF_8)
            }.getOrDefault("")
        }
        // The widget provider process skips the app initialization
        if (str!!.substringBefore('\u0000').endsWith(":widgetProvider")) {
            return
        }
        // Double-checked creation under the class lock keeps a single crash handler, which then
        // becomes the default for every thread.
        if (CrashHandler.instance == null) {
            synchronized(CrashHandler::class.java) {
                if (CrashHandler.instance == null) {
                    CrashHandler.instance = CrashHandler(this)
                }
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)

        setTheme(ThemeManager.instance.resolveThemeRes())
        WidgetUpdater.scheduleRefresh(this)
        BookkeepingWidgetManager.initialize(this)
        BookkeepingWidgetManager2.init(this)
        WeightWidgetUpdater.refreshOnStart(this)
        AnniversaryWidgetManager.start(this)
        DecisionWidgetManager.initialize(this)
        NoteWidgetUpdater2.initAndUpdate(this)
        StartupInitializer.init(this)

    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())
        /**
         * The JVM names are changed because the explicit static getInstance and getContext
         * functions below already use the plain getter names.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: WoodApplication
        lateinit var appContext: Context

        /** The same application and context under the names other callers use. */
        val application: WoodApplication
            get() = instance
        val context: Context
            @JvmName("contextValue") get() = appContext

        @JvmStatic
        fun getInstance(): WoodApplication = instance

        @JvmStatic
        fun getContext(): Context = appContext
    }


}
