package blocks

/**
 * A no-argument action that returns its result. It is a Kotlin function type, so it can be
 * passed to `lazy`, `runCatching` and other places that take a `() -> Any?`.
 */
interface ResultSupplier : () -> Any?
