package app.detect

/** An inclusive range of rows, from [minRow] to [maxRow]. */
class RowBounds(@JvmField val minRow: Int, @JvmField val maxRow: Int) {
    constructor(other: RowBounds) : this(other.minRow, other.maxRow)
}
