package app.ellefen

import android.webkit.ValueCallback
import java.net.URLDecoder

class StringResultCallback(val callback: (Any?) -> Any?) :
    ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        // the result arrives as a quoted JSON string, so the quotes are cut off first
        callback(
            URLDecoder.decode(
                value.substring(1, value.length - 1),
                "UTF-8"
            )
        )
    }
}
