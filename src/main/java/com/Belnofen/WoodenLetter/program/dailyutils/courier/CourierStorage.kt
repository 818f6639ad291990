/*
 * Persists the courier favorites as one JSON array in a file under the app's "logistics" files
 * directory, always reading the whole file and overwriting it whole.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier

import json.fromJson
import json.toJson
import app.util4.AppContext
import app.util4.AppFileUtils
import java.io.File
import java.util.Collections
import java.util.Vector

object CourierStorage {
    /**
     * The path is resolved once, when the object is first used.
     */
    private val DATA_FILE: File =
        File(
            AppFileUtils.getFilesDir(AppContext.getContext(), "logistics").toString() + "/courier_data.json"
        )

    @JvmStatic
    fun loadCouriers(): Vector<CourierItem> {
        val loaded = Vector<CourierItem>()
        // With no file yet, the result is an empty Vector rather than an error.
        if (DATA_FILE.exists()) {
            val contents = AppFileUtils.readText(DATA_FILE)!!
            val items = contents.fromJson(Array<CourierItem>::class.java)
            Collections.addAll(loaded, *items)
        }
        return loaded
    }

    @JvmStatic
    fun saveCouriers(data: Vector<CourierItem>) {
        val contents = data.toJson()
        AppFileUtils.writeText(DATA_FILE, contents)
    }
}
