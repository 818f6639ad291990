package com.Belnofen.WoodenLetter.program.dailyutils.relative

/** The reply of one relationship query: code 0 with the result text, and msg "success" when the script ran. */
class RelationshipBody {
    var code: Int = 0
    var msg: String? = null
    var result: String? = null
}
