package app.learning

/** Type B uncertainty of a measuring instrument. */
object MeasurementUncertainty {
    /**
     * How the instrument's error bound is read, in the order of the instrument choices (the
     * draft's instrumentKind): a bound, a resolution, a certificate with its coverage factor.
     */
    enum class UncertaintyKind { UNIFORM, TRIANGULAR, NORMAL }
}
