package app.learning

/** The three instrument (type B) uncertainty kinds that SolutionFormatter.describeKind names. */
object MeasurementUncertainty {
    enum class UncertaintyKind { UNIFORM, TRIANGULAR, NORMAL }
}
