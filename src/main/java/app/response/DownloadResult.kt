package app.response

/** What a finished download reports: the response's content type (null when the server gave none). */
class DownloadResult(@JvmField val contentType: String?)
