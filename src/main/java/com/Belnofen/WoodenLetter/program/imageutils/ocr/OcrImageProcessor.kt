/*
 * Runs OCR over a list of image files in order and hands the results to a callback. Each file is
 * hashed with MD5 first, and a cached result is reused when its stored language index matches the
 * current ocr_language setting. Otherwise large files are compressed, the file is encoded to
 * base64, sent through requestOcr, and a non-null result is written back into the cache JSON.
 * mImageFiles and callback must be set before startRecognition. startRecognition checks the
 * network, then launches processImages on GlobalScope, which appends to the shared results list.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.app.Activity
import app.log.AppUtils
import com.Belnofen.WoodenLetter.model.OCRDataModel.DataDTO
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateDataStore
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.gson.Gson
import com.litesuits.common.assist.Network
import com.litesuits.common.utils.BitmapUtil
import id.zelory.compressor.Compressor
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * 用于OCR识别的图片处理器
 * 1.图片File -> base64
 * 2.上传并识别图片
 * 3.保存/回显识别数据
 */
class OcrImageProcessor(
        val activity: Activity
) {
    /**
     * processImages appends one entry per cached or successfully requested image. A failed request
     * adds nothing, so positions can drift from the order of mImageFiles.
     */
    val results: ArrayList<DataDTO?> = ArrayList()
    /**
     * Must be assigned before startRecognition, or processImages throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mImageFiles: ArrayList<File>
    /**
     * Moves OcrUrlRequest onto the IO dispatcher so the network call does not block the caller's
     * thread.
     */
    suspend fun requestOcr(base64: String): Result<DataDTO?> =
            withContext(Dispatchers.IO) {
                OcrUrlRequest(base64)
            }
    
    var callback: OcrBatchCallback? = null
    
    /**
     * When offline, onError is the only effect and no image is processed.
     */
    fun startRecognition() {
        if (Network.isConnected(activity)) {
            GlobalScope.launch {
                processImages(this@OcrImageProcessor)
            }
        } else {
            callback?.onError("NETWORK CONNECT ERROR")
        }
    }
    
    companion object {
        /**
         * Handles files one at a time in list order, and onResult fires once after the loop even
         * if some requests failed.
         */
        suspend fun processImages(processor: OcrImageProcessor) {
            val ocrResults = processor.results
            
            for (index in processor.mImageFiles.indices) {
                val imageFile = processor.mImageFiles[index]
                var md5: String? = null
                try {
                    // If the file cannot be opened, md5 stays null and is still used as the cache
                    // key below.
                    md5 = FileHelper.streamMd5(FileInputStream(imageFile))
                } catch (e: FileNotFoundException) {
                    // ignore
                }
                // The cache is re-read on every pass, so an entry written for an earlier image in
                // this run is seen by a later file with the same hash.
                val ocrJson = TranslateDataStore.getOcrStore().readOcrJson()
                var result: JSONObject? = null
                if (ocrJson != null && ocrJson.has(md5)) {
                    try {
                        result = ocrJson.getJSONObject(md5)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // A cached entry counts only if its lang_index equals the current ocr_language
                // preference (default 1). Otherwise the image is recognized again.
                if (result != null && result.getInt("lang_index") == SettingsStore.getInstance().prefs.getInt("ocr_language", 1)) {
                    // 检查数据是否至少包含一个识别数据，否则重新识别
                    try {
                        val fromJson: DataDTO = JsonUtils.fromJson(
                                result.getString("ocr_data"),
                                DataDTO::class.java
                        )
                        // An empty wordsResult, or a first word without vertexesLocation, throws
                        // into the catch below, which sends the image for fresh recognition.
                        if (fromJson.wordsResult?.size == 0 || fromJson.wordsResult?.get(0)?.vertexesLocation == null) {
                            throw Exception()
                        }
                        processor.callback?.onProgress(index)
                        ocrResults.add(fromJson)
                        continue
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The threshold is 2000 * 1024 = 2,048,000 bytes. If compression throws,
                // runCatching yields null and the original file is used.
                val file = if (imageFile.length() > 2000 * 1024) {
                    // 大于2MB，开始压缩
                    runCatching {
                        Compressor.compress(AppUtils.getContext(), imageFile)
                    }.getOrNull()
                } else null
                // 转换为base64
                val base = PostalCodeService.importFromFile(file ?: imageFile)
                // If the base64 import fails, a bitmap from ImageCompressor is encoded with
                // BitmapUtil instead.
                val data = if (base.isSuccess) {
                    base.getOrNull().toString()
                } else {
                    // 转换失败时改用压缩后的位图
                    val compressImage = ImageCompressor.compressImage(
                            processor.activity,
                            file ?: imageFile
                    )
                    BitmapUtil.bitmapToString(compressImage)!!
                }
                // 请求OCR结果
                val ocrResult = processor.requestOcr(data)
                // A failed request reports onError, and the loop moves on to the next file.
                if (ocrResult.isFailure) {
                    processor.callback?.onError(ocrResult.exceptionOrNull()?.message.toString())
                } else {
                    val result1 = ocrResult.getOrNull()
                    processor.callback?.onProgress(index)
                    ocrResults.add(result1)
                    // Only non-null results are cached under md5, with the path, the
                    // Gson-serialized data, engine index 0 and the current language index. The
                    // whole cache JSON is rewritten to the store file each time.
                    result1?.let {
                        val ocrDatabaseStore = TranslateDataStore.getOcrStore()
                        val path = imageFile.absolutePath
                        val ocrData = Gson().toJson(result1)
                        val index1 = SettingsStore.getInstance().prefs.getInt("ocr_language", 1)
                        val ocrJson1 = ocrDatabaseStore.readOcrJson() ?: JSONObject()
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("path", path)
                            jsonObject.put("ocr_data", ocrData)
                            jsonObject.put("engine_index", 0)
                            jsonObject.put("lang_index", index1)
                            ocrJson1.put(md5, jsonObject)
                            FileHelper.writeText(ocrDatabaseStore.file, ocrJson1.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            processor.callback?.onResult(ocrResults)
        }
    }
}
