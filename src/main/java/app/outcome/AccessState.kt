package app.outcome

/**
 * Two values kept together, such as a calculation's expression and result.
 */
open class AccessState(@JvmField val first: Any?, @JvmField val second: Any?) {

    fun first(): Any? = first

    fun second(): Any? = second

    /** The first value. */
    fun item(): Any? = first

    /** The second value. */
    fun getValue(): Any? = second

    override fun equals(other: Any?): Boolean =
        other is AccessState && other.first == first && other.second == second

    override fun hashCode(): Int = 31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)

    override fun toString(): String = "($first, $second)"
}
