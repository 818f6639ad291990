package filters

/** Marks the parts of a formula or filter chain that a parser builds. */
interface FilterOption
