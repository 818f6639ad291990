package handler

/** Hears how far a download has come, in percent (an Int); the pack dialog passes its bar's sink. */
typealias DownloadListener = (Any?) -> Any?
