package supplier

/** A no-argument function that yields a [T] each time it is called. */
interface ResultSupplier<T> : () -> T
