package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import app.livedata.o0O0O0Oo_2

// A GIF result is saved from its output file, any other type from its bitmap
suspend fun SaveQRCodeCoroutine(
    activity: QRCodeActivity,
    result: o00OoOO.o00oO0o_2,
    type: String
): Any? {
    // The match is exact and needs the leading dot, so "gif" or ".GIF" are saved from the bitmap.
    if (type == ".gif") {
        val fileName = "qrcode_" + System.currentTimeMillis() + type
        val file = result.OooO0O0
        if (file != null) {
            return o0O0O0Oo_2.OooOO0O(file, activity.activity, fileName)
        }
    } else {
        val fileName = "qrcode_" + System.currentTimeMillis() + type
        val bitmap = result.OooO00o
        if (bitmap != null) {
            return o0O0O0Oo_2.OooO(bitmap, activity.activity, fileName, "woodbox")
        }
    }
    // Null when the file or bitmap for the chosen type is missing.
    return null
}
