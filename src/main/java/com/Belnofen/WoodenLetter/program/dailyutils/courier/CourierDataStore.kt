/*
 * Stores the Express list as a JSON array in courier_data.json under the app's "logistics"
 * subdirectory: loadCouriers reads it back into a Vector, and saveCouriers replaces the file's
 * text with the serialized vector.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier

import extensions.fromJson
import json.toJson
import app.install.AppUtils
import app.install.FileUtils2
import java.io.File
import java.util.Collections
import java.util.Vector

object CourierDataStore {
    private val DATA_FILE = File(
        FileUtils2.getSubDir(AppUtils.getAppContext(), "logistics").toString()
                + "/courier_data.json"
    )

    @JvmStatic
    fun loadCouriers(): Vector<Express> {
        val list = Vector<Express>()
        // With no file yet, an empty vector is returned.
        if (DATA_FILE.exists()) {
            // The !! throws if readFileText returns null.
            val json = FileUtils2.readFileText(DATA_FILE)!!
            val express = json.fromJson(Array<Express>::class.java)
            Collections.addAll(list, *express)
        }
        return list
    }

    @JvmStatic
    fun saveCouriers(data: Vector<Express>) {
        val json = data.toJson()
        FileUtils2.writeFileText(DATA_FILE, json)
    }
}
