package callbacks

/** A one-argument function that the app hands where a plain Kotlin function of one value is taken. */
interface AppEntry : (Any?) -> Any?
