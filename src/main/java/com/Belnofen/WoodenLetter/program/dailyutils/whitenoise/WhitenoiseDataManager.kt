/*
 * Holds one process-wide PresetStore, backed by two atomic JSON files in the app's private files
 * directory. It also provides a single-threaded coroutine dispatcher for storage work. openStore
 * creates the manager lazily, and init only triggers that creation early.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.Context
import android.util.AtomicFile

import com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory
import com.Belnofen.WoodenLetter.app.widget.anniversary.PresetThreadFactory
import storage.ConfigFields
import kotlinx.coroutines.asCoroutineDispatcher

import java.io.File
import java.util.concurrent.Executors

class WhitenoiseDataManager(context: Context) {
    val store: PresetStore

    init {
        val storageDir = File(context.filesDir, "whitenoise-presets")
        store = PresetStore(
            ConfigFields().apply {
                this.context = context
                dir = storageDir
                // AtomicFile commits a write only when the write finishes, so an interrupted write
                // leaves the previous contents readable.
                file = AtomicFile(File(storageDir, "presets-v1.json"))
                legacyFile = AtomicFile(File(storageDir, "legacy-backup.json"))
            },
            CacheFactory(20)
        )
    }

    companion object {
        /**
         * Volatile lets the unlocked first read in openStore see an instance published by another
         * thread.
         */
        @Volatile
        var instance: WhitenoiseDataManager? = null

        /** The shared manager, built once from the application context. */
        @JvmStatic
        fun openStore(context: Context): WhitenoiseDataManager =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two racing callers from each building a
                // manager. Using applicationContext keeps the singleton from holding on to an
                // activity or service.
                instance ?: WhitenoiseDataManager(context.applicationContext).also { instance = it }
            }

        /** Builds the shared manager ahead of its first use. */
        @JvmStatic
        fun init(context: Context) {
            openStore(context)
        }

        /** Single-threaded dispatcher for preset storage work. */
        val dispatcher = Executors.newSingleThreadExecutor(PresetThreadFactory(6)).asCoroutineDispatcher()
    }
}
