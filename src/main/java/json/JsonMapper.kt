package json

/** The app's JSON reader and writer under the name some services use. */
typealias JsonMapper = JsonUtils
