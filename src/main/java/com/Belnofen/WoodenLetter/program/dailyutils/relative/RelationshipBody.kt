package com.Belnofen.WoodenLetter.program.dailyutils.relative

/** Answer of a relationship query: code 0 on success, a message and the relation found. */
class RelationshipBody {
    var code: Int = 0
    var msg: String? = null
    var result: String? = null
}
