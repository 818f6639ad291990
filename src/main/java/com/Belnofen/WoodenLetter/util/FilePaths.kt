package com.Belnofen.WoodenLetter.util

import java.io.File

/** Folders under the app's storage, created when asked for. */
object FilePaths {
    @JvmStatic
    fun childDir(parent: File, name: String): File = File(parent, name).apply { mkdirs() }

    @JvmStatic
    fun cacheDir(): File = FileHelper.getTmpDir()
}
