package category

/** A strategy chosen by kind, such as the divider of a list or the notch handling of a maker. */
open class CategoryResolver(@JvmField val kind: Int)
