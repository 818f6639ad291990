package app.unitconverter

import com.Belnofen.WoodenLetter.R

/**
 * Kinds of units, each with the id under which a choice is saved, its name and its icon.
 * COMMON groups the popular units of every kind and gets no chip of its own.
 */
enum class UnitCategory(val id: String, val labelRes: Int, private val icon: Int) {
    COMMON("common", R.string.unit_category_common, R.drawable.ic_unit_category_common),
    LENGTH("length", R.string.unit_category_length, R.drawable.ic_unit_category_length),
    WEIGHT_MASS("weight_mass", R.string.unit_category_weight_mass, R.drawable.ic_unit_category_weight_mass),
    TEMPERATURE("temperature", R.string.unit_category_temperature, R.drawable.ic_unit_category_temperature),
    AREA("area", R.string.unit_category_area, R.drawable.ic_unit_category_area),
    VOLUME("volume", R.string.unit_category_volume, R.drawable.ic_unit_category_volume),
    SPEED("speed", R.string.unit_category_speed, R.drawable.ic_unit_category_speed),
    TIME("time", R.string.unit_category_time, R.drawable.ic_unit_category_time),
    DATA_STORAGE("data_storage", R.string.unit_category_data_storage, R.drawable.ic_unit_category_data_storage),
    ENERGY("energy", R.string.unit_category_energy, R.drawable.ic_unit_category_energy),
    POWER("power", R.string.unit_category_power, R.drawable.ic_unit_category_power),
    PRESSURE("pressure", R.string.unit_category_pressure, R.drawable.ic_unit_category_pressure),
    ANGLE("angle", R.string.unit_category_angle, R.drawable.ic_unit_category_angle),
    CURRENCY("currency", R.string.unit_category_currency, R.drawable.ic_unit_category_currency);

    fun id(): String = id

    fun iconRes(): Int = icon

    companion object {
        /** Other names of the same kinds. */
        @JvmField
        val TEMP = TEMPERATURE
        @JvmField
        val MASS = WEIGHT_MASS
        @JvmField
        val STORAGE = DATA_STORAGE

        /** The kind saved under this id; LENGTH for an unknown id. */
        @JvmStatic
        fun resolve(id: String): UnitCategory = entries.firstOrNull { it.id == id } ?: LENGTH
    }
}
