package functions

/** A no-argument action that returns its result (a Kotlin `() -> Any?`). */
interface NoArgFunction : () -> Any?
