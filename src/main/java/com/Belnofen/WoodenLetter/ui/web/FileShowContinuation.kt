package com.Belnofen.WoodenLetter.ui.web

/** Hands the downloaded bytes to the fragment if it is still added. */
internal fun showDownloadedFile(
    fragment: WebFragment,
    data: ByteArray,
    mimetype: String,
    filename: String,
) {
    fragment.takeIf { it.isAdded }?.saveData(data, mimetype, filename)
}
