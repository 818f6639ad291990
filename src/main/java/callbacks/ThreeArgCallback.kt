package callbacks

/** A callback with three values, such as the year, month and day of a picked date. */
interface ThreeArgCallback : (Any?, Any?, Any?) -> Any?
