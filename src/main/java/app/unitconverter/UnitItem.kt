package app.unitconverter

/**
 * Instances in allUnits are shared, so setting isFavorite is seen by every holder.
 */
data class UnitItem(
    val id: String,
    val name: String,
    val symbol: String,
    val category: UnitCategory,
    // Linear factor to convert value to fundamental SI base unit of category
    val factorToSI: Double,
    val isPopular: Boolean = false,
    var isFavorite: Boolean = false
)
