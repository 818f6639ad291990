package app.callback

/** What a media callback's onResult receives; its callers read nothing from it. */
class CallbackResult
