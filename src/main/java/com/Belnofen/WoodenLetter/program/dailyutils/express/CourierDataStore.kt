/*
 * Keeps the ExpressOrderInfo list as JSON in one file under the app's logistics directory. The
 * favourites activity and the query fragment both read and write this same file.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import app.log.AppUtils
import app.math.PremiumConfigHelper
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.util.FileHelper
import java.io.File
import java.util.Collections
import java.util.Vector

/**
 * 统一的快递数据存储，支持在收藏和快递查询任务之间共享数据
 */
object CourierDataStore {
    @JvmField
    val dataFile: File = run {
        val app = WoodApplication.instance
        val dir = FileHelper.appSubDir(app, "logistics")
        File("${dir}/courier_data.json")
    }

    fun loadCouriers(): Vector<ExpressOrderInfo> {
        val list: Vector<ExpressOrderInfo> = Vector()
        // A missing file yields an empty list rather than an error.
        if (dataFile.exists()) {
            val jsonData=FileHelper.readText(dataFile)
            val array=PremiumConfigHelper.fromJson(jsonData, Array<ExpressOrderInfo>::class.java)
            Collections.addAll(list, *array)
        }
        return list
    }

    /**
     * Replaces the whole file with the given list, so callers pass the complete list, not a
     * change.
     */
    fun saveCouriers(data: Vector<ExpressOrderInfo>) {
        val jsonData=PremiumConfigHelper.toJson3(data)
        FileHelper.writeText(dataFile, jsonData)
    }
}
