package handlers

/** Receives the result of a finished job. */
interface ValueHandler : (Any?) -> Any?
