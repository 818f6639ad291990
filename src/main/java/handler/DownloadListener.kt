package handler

/** Hears of a download that failed (the Throwable); StickerClickHandler passes a failure sink. */
typealias DownloadListener = (Any?) -> Any?
