/*
 * Keeps a list of items as one JSON array in a file in the app cache directory. A zero-length or
 * missing file counts as an empty list and is never handed to parseList.
 */
package com.Belnofen.WoodenLetter.program.otherutils.random

import android.content.Context
import com.google.gson.Gson
import files.readFile
import files.writeFile
import java.io.File

open class JsonFileStore<T>(private val context: Context, private val fileName: String) {
    private val gson = Gson()
    private var file = File(context.cacheDir, fileName)

    /**
     * Each add rewrites the whole file: the stored list is loaded, extended and serialized again.
     */
    fun add(t: T) =
        if (isFileEmpty())
            file.writeFile(gson.toJson(arrayListOf(t)))
        else
            file.writeFile(gson.toJson(loadAll().apply { add(t) }))

    // Subclasses turn the stored JSON into a list
    open fun parseList(json: String): java.util.ArrayList<T> = throw NullPointerException()

    fun isFileEmpty() = file.length() == 0L

    fun loadAll(): java.util.ArrayList<T> = if (isFileEmpty()) arrayListOf() else parseList(file.readFile())

    fun saveAll(data: ArrayList<T>) = file.writeFile(gson.toJson(data))

}
