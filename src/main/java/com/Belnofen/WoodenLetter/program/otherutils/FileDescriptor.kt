/*
 * Holds a name and a MIME type, with a kind that chooses how the constructor fills them and how
 * toString prints them. getMimeType fills a missing or generic type from the name's extension and
 * writes it back to the field. getFileName builds on that to produce a sanitized file name whose
 * extension matches the type. loadDeviceInfo fills either blank field from a shared-preferences
 * file instead.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import android.content.Context
import android.webkit.MimeTypeMap
import com.anggrayudi.storage.file.FileNameUtils
import app.util.CommonUtils2
import log.logInfo
import mediastore.MediaStoreWriter
import strings.replaceExtension

class FileDescriptor {

  // Selects which constructor layout and toString form applies
  @JvmField
  val kind: Int
  @JvmField
  var name: String? = null
  @JvmField
  var mimeType: String? = null

  /**
   * Leaves both name and mimeType null.
   */
  constructor() {
    kind = 3
  }

  constructor(kind: Int, name: String?, mimeType: String?) {
    this.kind = kind
    when (kind) {
      1 -> {
        this.name = name
        this.mimeType = "application/octet-stream"
        this.mimeType = if (mimeType == null || mimeType.contains("*")) null else mimeType
      }
      2 -> {
        this.name = name
        this.mimeType = mimeType
      }
      else -> {
        this.name = name
        this.mimeType = mimeType
      }
    }
  }

  /**
   * 加载设备信息
   *
   * @param context Context
   */
  fun loadDeviceInfo(context: Context?) {
    if (context == null) return

    val pref = context.getSharedPreferences("device_info_file", Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
    val model = mimeType
    // Whitespace-only values count as missing; a non-blank value is kept and the stored preference
    // is not read.
    if (model == null || model.trim { it <= ' ' }.isEmpty()) {
      mimeType = pref.getString("build_model", "")
      logInfo("openSDK_LOG.DeviceInfoUtils", "init, model = $mimeType")
    }
    val device = name
    if (device == null || device.trim { it <= ' ' }.isEmpty()) {
      name = pref.getString("build_device", "")
      logInfo("openSDK_LOG.DeviceInfoUtils", "init, device = $name")
    }
  }

  fun getMimeType(): String? {
    val displayName = name
    var mimeType = mimeType
    if (mimeType.isNullOrEmpty() || (with(CommonUtils2) { displayName.hasFileExtension() } && (mimeType == "application/octet-stream" || mimeType == "*/*"))) {
      mimeType = CommonUtils2.getMimeType(CommonUtils2.getExtension(displayName))
    }
    // Caches the result in the field, so later calls and getFileName see the derived type.
    return mimeType.also { this.mimeType = it }
  }

  fun getFileName(): String? {
    val ext: String
    val fileName = name
    val mimeType = getMimeType()
    // The name must be non-null here, because the !! throws on null.
    val displayName = MediaStoreWriter.sanitizeName(FileNameUtils.removeForbiddenChars(fileName!!))
    // A generic type gives no extension to enforce, so a name with a non-empty base is returned as
    // sanitized.
    if ((mimeType == "application/octet-stream" || mimeType == "*/*") && CommonUtils2.getFileNameWithoutExtension(
        displayName
      ).isNotEmpty()
    ) return displayName
    // Octet-stream maps to "bin"; other types go through MimeTypeMap, and an unknown type yields
    // an empty extension, so the name is returned unchanged.
    ext = if (mimeType == "application/octet-stream") "bin" else MimeTypeMap.getSingleton()
      .getExtensionFromMimeType(mimeType).orEmpty()
    if (ext.isEmpty()) return displayName
    // A name that already ends in the type's extension is kept. Otherwise, for example "photo.jpg"
    // with image/png, the extension is replaced and any trailing dots are trimmed.
    return if (displayName.endsWith(".$ext")) displayName else displayName.replaceExtension('.', ext)
      .trimEnd('.')
  }

  override fun toString(): String {
    return when (kind) {
      // Only kind 2 prints name and type as envelop and body; other kinds use the default object
      // string.
      2 -> "<Letter envelop=$name body=$mimeType>"
      else -> super.toString()
    }
  }

}
