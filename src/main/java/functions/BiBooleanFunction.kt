package functions

/** A function of two arguments, such as a sheet's content builder taking its panel and dialog. */
interface BiBooleanFunction : (Any, Any) -> Any?
