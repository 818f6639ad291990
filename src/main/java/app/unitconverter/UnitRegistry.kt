/*
 * Holds the fixed catalogue of units and reads saved favorites and recent conversions from
 * SettingsStore. The list and the id map are built lazily on first use and then reused. Since the
 * map is built from the list, lookups by id and by category return the same UnitItem objects. Both
 * loaders parse JSON arrays stored under fixed keys and keep any entries read before a parse
 * error.
 */
package app.unitconverter

import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import org.json.JSONArray
import org.json.JSONObject

object UnitRegistry {

    /**
     * Built once, on first access to this property or to unitsById. Ids are unique lowercase keys
     * and can differ from symbols: micrometer has id "um" but symbol "µm".
     */
    val allUnits: List<UnitItem> by lazy {
        // Each factor gives a unit's size in terms of the unit with factor 1.0 in its category. 5
        // km is 5 × 1000 = 5000 m, which is 5000 / 0.3048 ≈ 16404.2 ft. Storage uses powers of
        // 1024 with the bit as 0.125 byte, so 1 GB is 1073741824 / 0.125 = 8589934592 bits. Speed
        // uses 1/3.6, so 36 km/h is 10 m/s. Currency factors are fixed numbers against USD, so 100
        // EUR is 108 USD. isPopular is false unless given.
        listOf(
            // ---------------- LENGTH ----------------
            UnitItem("m", "Meter", "m", UnitCategory.LENGTH, 1.0, isPopular = true),
            UnitItem("km", "Kilometer", "km", UnitCategory.LENGTH, 1000.0, isPopular = true),
            UnitItem("cm", "Centimeter", "cm", UnitCategory.LENGTH, 0.01, isPopular = true),
            UnitItem("mm", "Millimeter", "mm", UnitCategory.LENGTH, 0.001, isPopular = true),
            UnitItem("mi", "Mile", "mi", UnitCategory.LENGTH, 1609.344),
            UnitItem("yd", "Yard", "yd", UnitCategory.LENGTH, 0.9144, isPopular = true),
            UnitItem("ft", "Foot", "ft", UnitCategory.LENGTH, 0.3048, isPopular = true),
            UnitItem("in", "Inch", "in", UnitCategory.LENGTH, 0.0254, isPopular = true),
            UnitItem("nm", "Nautical Mile", "nm", UnitCategory.LENGTH, 1852.0),
            UnitItem("um", "Micrometer", "µm", UnitCategory.LENGTH, 1e-6),

            // ---------------- WEIGHT_MASS ----------------
            UnitItem("kg", "Kilogram", "kg", UnitCategory.WEIGHT_MASS, 1.0, isPopular = true),
            UnitItem("g", "Gram", "g", UnitCategory.WEIGHT_MASS, 0.001, isPopular = true),
            UnitItem("mg", "Milligram", "mg", UnitCategory.WEIGHT_MASS, 1e-6, isPopular = true),
            UnitItem("lb", "Pound", "lb", UnitCategory.WEIGHT_MASS, 0.45359237, isPopular = true),
            UnitItem("oz", "Ounce", "oz", UnitCategory.WEIGHT_MASS, 0.028349523125, isPopular = true),
            UnitItem("t", "Ton (Metric)", "t", UnitCategory.WEIGHT_MASS, 1000.0),
            UnitItem("st", "Stone", "st", UnitCategory.WEIGHT_MASS, 6.35029318),
            UnitItem("ct", "Carat", "ct", UnitCategory.WEIGHT_MASS, 0.0002),

            // ---------------- AREA ----------------
            UnitItem("m2", "Square Meter", "m²", UnitCategory.AREA, 1.0, isPopular = true),
            UnitItem("km2", "Square Kilometer", "km²", UnitCategory.AREA, 1e6),
            UnitItem("ha", "Hectare", "ha", UnitCategory.AREA, 10000.0),
            UnitItem("acre", "Acre", "acre", UnitCategory.AREA, 4046.8564224, isPopular = true),
            UnitItem("mi2", "Square Mile", "mi²", UnitCategory.AREA, 2589988.110336),
            UnitItem("yd2", "Square Yard", "yd²", UnitCategory.AREA, 0.83612736),
            UnitItem("ft2", "Square Foot", "ft²", UnitCategory.AREA, 0.09290304),

            // ---------------- VOLUME ----------------
            UnitItem("l", "Liter", "L", UnitCategory.VOLUME, 1.0, isPopular = true),
            UnitItem("ml", "Milliliter", "mL", UnitCategory.VOLUME, 0.001, isPopular = true),
            UnitItem("m3", "Cubic Meter", "m³", UnitCategory.VOLUME, 1000.0),
            UnitItem("gal", "Gallon (US)", "gal", UnitCategory.VOLUME, 3.78541178),
            UnitItem("qt", "Quart (US)", "qt", UnitCategory.VOLUME, 0.946352946),
            UnitItem("pt", "Pint (US)", "pt", UnitCategory.VOLUME, 0.473176473),
            UnitItem("cup", "Cup (US)", "cup", UnitCategory.VOLUME, 0.2365882365, isPopular = true),
            UnitItem("floz", "Fluid Ounce (US)", "fl oz", UnitCategory.VOLUME, 0.0295735296),

            // ---------------- SPEED ----------------
            UnitItem("mps", "Meters/Second", "m/s", UnitCategory.SPEED, 1.0, isPopular = true),
            UnitItem("kph", "Kilometers/Hour", "km/h", UnitCategory.SPEED, 1.0 / 3.6, isPopular = true),
            UnitItem("mph", "Miles/Hour", "mph", UnitCategory.SPEED, 0.44704, isPopular = true),
            UnitItem("knot", "Knot", "kn", UnitCategory.SPEED, 1852.0 / 3600.0),

            // ---------------- TEMPERATURE ----------------
            UnitItem("c", "Celsius", "°C", UnitCategory.TEMPERATURE, 1.0, isPopular = true),
            UnitItem("f", "Fahrenheit", "°F", UnitCategory.TEMPERATURE, 1.0, isPopular = true),
            UnitItem("k", "Kelvin", "K", UnitCategory.TEMPERATURE, 1.0, isPopular = true),

            // ---------------- TIME ----------------
            UnitItem("s", "Second", "s", UnitCategory.TIME, 1.0, isPopular = true),
            UnitItem("ms", "Millisecond", "ms", UnitCategory.TIME, 0.001, isPopular = true),
            UnitItem("min", "Minute", "min", UnitCategory.TIME, 60.0, isPopular = true),
            UnitItem("hour", "Hour", "hr", UnitCategory.TIME, 3600.0, isPopular = true),
            UnitItem("day", "Day", "d", UnitCategory.TIME, 86400.0),
            UnitItem("week", "Week", "wk", UnitCategory.TIME, 604800.0),
            UnitItem("month", "Month (Avg)", "mo", UnitCategory.TIME, 2629746.0),
            UnitItem("year", "Year", "yr", UnitCategory.TIME, 31556952.0),

            // ---------------- DATA_STORAGE ----------------
            UnitItem("byte", "Byte", "B", UnitCategory.DATA_STORAGE, 1.0, isPopular = true),
            UnitItem("kb", "Kilobyte", "KB", UnitCategory.DATA_STORAGE, 1024.0, isPopular = true),
            UnitItem("mb", "Megabyte", "MB", UnitCategory.DATA_STORAGE, 1048576.0, isPopular = true),
            UnitItem("gb", "Gigabyte", "GB", UnitCategory.DATA_STORAGE, 1073741824.0, isPopular = true),
            UnitItem("tb", "Terabyte", "TB", UnitCategory.DATA_STORAGE, 1099511627776.0, isPopular = true),
            UnitItem("bit", "Bit", "b", UnitCategory.DATA_STORAGE, 0.125),
            UnitItem("kbit", "Kilobit", "Kb", UnitCategory.DATA_STORAGE, 128.0),
            UnitItem("mbit", "Megabit", "Mb", UnitCategory.DATA_STORAGE, 131072.0),
            UnitItem("gbit", "Gigabit", "Gb", UnitCategory.DATA_STORAGE, 134217728.0),

            // ---------------- ENERGY ----------------
            UnitItem("j", "Joule", "J", UnitCategory.ENERGY, 1.0, isPopular = true),
            UnitItem("kj", "Kilojoule", "kJ", UnitCategory.ENERGY, 1000.0, isPopular = true),
            UnitItem("cal", "Calorie", "cal", UnitCategory.ENERGY, 4.184),
            UnitItem("kcal", "Kilocalorie (Food)", "kcal", UnitCategory.ENERGY, 4184.0, isPopular = true),
            UnitItem("wh", "Watt-hour", "Wh", UnitCategory.ENERGY, 3600.0),
            UnitItem("kwh", "Kilowatt-hour", "kWh", UnitCategory.ENERGY, 3600000.0, isPopular = true),
            UnitItem("btu", "BTU", "BTU", UnitCategory.ENERGY, 1055.05585),

            // ---------------- POWER ----------------
            UnitItem("w", "Watt", "W", UnitCategory.POWER, 1.0, isPopular = true),
            UnitItem("kw", "Kilowatt", "kW", UnitCategory.POWER, 1000.0, isPopular = true),
            UnitItem("mw", "Megawatt", "MW", UnitCategory.POWER, 1e6),
            UnitItem("hp", "Horsepower", "hp", UnitCategory.POWER, 745.699872, isPopular = true),
            UnitItem("ps", "Metric Horsepower", "PS", UnitCategory.POWER, 735.49875),

            // ---------------- PRESSURE ----------------
            UnitItem("pa", "Pascal", "Pa", UnitCategory.PRESSURE, 1.0, isPopular = true),
            UnitItem("kpa", "Kilopascal", "kPa", UnitCategory.PRESSURE, 1000.0, isPopular = true),
            UnitItem("mpa", "Megapascal", "MPa", UnitCategory.PRESSURE, 1e6),
            UnitItem("bar", "Bar", "bar", UnitCategory.PRESSURE, 100000.0, isPopular = true),
            UnitItem("atm", "Atmosphere", "atm", UnitCategory.PRESSURE, 101325.0),
            UnitItem("psi", "PSI", "psi", UnitCategory.PRESSURE, 6894.757293168, isPopular = true),
            UnitItem("mmhg", "mmHg (Torr)", "mmHg", UnitCategory.PRESSURE, 133.322387415),

            // ---------------- CURRENCY ----------------
            UnitItem("usd", "US Dollar", "USD", UnitCategory.CURRENCY, 1.0, isPopular = true),
            UnitItem("eur", "Euro", "EUR", UnitCategory.CURRENCY, 1.08, isPopular = true),
            UnitItem("gbp", "British Pound", "GBP", UnitCategory.CURRENCY, 1.26, isPopular = true),
            UnitItem("jpy", "Japanese Yen", "JPY", UnitCategory.CURRENCY, 0.0069, isPopular = true),
            UnitItem("cny", "Chinese Yuan", "CNY", UnitCategory.CURRENCY, 0.137, isPopular = true),
            UnitItem("cad", "Canadian Dollar", "CAD", UnitCategory.CURRENCY, 0.74),
            UnitItem("hkd", "Hong Kong Dollar", "HKD", UnitCategory.CURRENCY, 0.128)
        )
    }

    /**
     * associateBy keeps the last item for a repeated id; the ids here are unique, so each unit has
     * exactly one entry.
     */
    val unitsById: Map<String, UnitItem> by lazy {
        allUnits.associateBy { it.id }
    }

    /**
     * Matching is exact and case-sensitive, so "KM" gives null while "km" finds Kilometer.
     */
    fun findUnit(id: String): UnitItem? = unitsById[id]

    fun unitsInCategory(category: UnitCategory): ArrayList<UnitItem> {
        // Each call returns a new list in catalogue order, and an empty one if the category has no
        // units. The elements are shared, so setting isFavorite on one changes the catalogue entry
        // too.
        return allUnits.filterTo(ArrayList()) { it.category == category }
    }

    // ================= Persistence helpers using SettingsStore =================

    fun loadFavorites(): LinkedHashSet<String> {
        val store = SettingsStore.getInstance()
        // With the key absent, the default empty array yields an empty set.
        val jsonStr = store.prefs.getString("key_unit_converter_favorites", "[]")
        // A LinkedHashSet keeps the stored order and drops any id that repeats.
        val set = LinkedHashSet<String>()
        try {
            // A value that is not a JSON array throws here, so the catch returns an empty set.
            val array = JSONArray(jsonStr)
            for (i in 0 until array.length()) {
                set.add(array.getString(i))
            }
        } catch (e: Exception) {
            // Malformed stored data: keep what was read so far
        }
        // Ids come back as stored, without being checked against findUnit.
        return set
    }

    /**
     * Each element must be an object with fromVal, fromId, toVal and toId; time is optional.
     */
    fun loadRecents(): ArrayList<RecentConversion> {
        val store = SettingsStore.getInstance()
        val jsonStr = store.prefs.getString("key_unit_converter_recents", "[]")
        val list = ArrayList<RecentConversion>()
        try {
            val array = JSONArray(jsonStr)
            for (i in 0 until array.length()) {
                // A non-object element or a missing required key throws and ends the loop. For
                // example [valid, broken, valid] loads only the first entry.
                val obj: JSONObject = array.getJSONObject(i)
                // An entry without time gets the current time at each load, so it looks newest and
                // its timestamp changes between loads.
                list.add(
                    RecentConversion(
                        fromValue = obj.getDouble("fromVal"),
                        fromUnitId = obj.getString("fromId"),
                        toValue = obj.getDouble("toVal"),
                        toUnitId = obj.getString("toId"),
                        timestamp = obj.optLong("time", System.currentTimeMillis())
                    )
                )
            }
        } catch (e: Exception) {
            // Malformed stored data: keep what was read so far
        }
        // Entries are returned in stored order, with no sorting or size limit here.
        return list
    }
}
