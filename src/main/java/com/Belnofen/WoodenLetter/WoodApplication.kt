package com.Belnofen.WoodenLetter

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper

import java.io.File

import base.ApiCompat
import com.Belnofen.WoodenLetter.app.widget.anniversary.AnniversaryWidgetHelper
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingListWidgetHelper
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetHelper
import com.Belnofen.WoodenLetter.app.widget.common.CommonWidgetHelper
import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWidgetHelper
import com.Belnofen.WoodenLetter.app.widget.note.NoteWidgetHelper
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetHelper
import com.Belnofen.WoodenLetter.util.helper.ThemeHelper
import exception.ExceptionUtils
import locale.LocaleUtils
import startup.StartupInitializer

class WoodApplication : Application() {
    /**
     * On Android N and later, the base context is rebuilt with the locale from LocaleUtils so app
     * resources resolve in that language. Older versions keep the base context unchanged.
     */
    public override fun attachBaseContext(base: Context) {
        var context = base
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = LocaleUtils.getLocale(base)
            val configuration = Configuration()
            configuration.setLocale(locale)
            ApiCompat.prepareLocaleList()
            // The locale list holds only the chosen locale.
            configuration.setLocales(ApiCompat.createLocaleList(arrayOf(locale)))
            context = base.createConfigurationContext(configuration)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        instance = this
        val str: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            runCatching {
                val r = File("/proc/self/cmdline")
                String(r.readBytes(), Charsets.UTF_8)
            }.getOrDefault("")
        }
        // The widget provider process skips the app initialization
        if (str!!.substringBefore('\u0000').endsWith(":widgetProvider")) {
            return
        }
        // The double-checked lock keeps one CrashHandler per process, wrapping the default
        // handler.
        if (CrashHandler.instance == null) {
            synchronized(CrashHandler::class.java) {
                if (CrashHandler.instance == null) {
                    CrashHandler.instance = CrashHandler(ExceptionUtils.defaultHandler())
                }
            }
        }
        // The handler is installed before the widget and startup initialization, so crashes there
        // reach it too.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)

        // The theme is set before the helpers below are initialized.
        setTheme(ThemeHelper.instance.getThemeId())
        CommonWidgetHelper.init(this)
        BookkeepingWidgetHelper.init(this)
        BookkeepingListWidgetHelper.init(this)
        WeightWidgetHelper.init(this)
        AnniversaryWidgetHelper.init(this)
        DecisionWidgetHelper.init(this)
        NoteWidgetHelper.init(this)
        StartupInitializer.init(this)

    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Both lateinit fields are assigned before the widget-process return, so they are set in
         * every process once onCreate has run. Reading them earlier throws.
         */
        lateinit var instance: WoodApplication
        lateinit var appContext: Context
    }


}
