package common

/** Enum values that the code passes unboxed, counted from 1, turned back into ordinals. */
object EnumOrdinals {
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
