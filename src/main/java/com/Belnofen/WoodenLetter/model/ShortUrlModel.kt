package com.Belnofen.WoodenLetter.model

import androidx.annotation.Keep

/** Answer of the short-link service: code 200 carries the short address in [data]. */
@Keep
class ShortUrlModel : UNIBaseModel() {
    var data: Data? = null

    @Keep
    class Data {
        var shortUrl: String? = null
    }
}
