package app.finance

/**
 * The four financial calculators, each with the key that the launching intent names it by
 * (extra "finance_tool") and the keys of its sections, in tab order.
 */
enum class FinanceTool(@JvmField val key: String, private val sections: Array<String>) {
    WEALTH("wealth", arrayOf("estimate", "annualize", "compare")),
    SAVINGS("savings", arrayOf("monthly", "duration", "future")),
    COMPOUND("compound", arrayOf("lump", "regular")),
    PURCHASING("purchasing", arrayOf("present", "preserve"));

    fun sectionKeys(): Array<String> = sections.copyOf()

    fun tabKeys(): List<String> = sections.toList()

    /** The section keys a plan of this calculator may name as its mode. */
    fun modes(): Array<String> = sections.copyOf()

    companion object {
        /** The calculator with this key, or null. */
        @JvmStatic
        fun fromName(name: String?): FinanceTool? = entries.firstOrNull { it.key == name }
    }
}
