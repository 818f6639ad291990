package timing

/** Tells whether a feature may be used now. */
fun interface AvailabilityCheck {
    fun isAvailable(): Boolean
}
