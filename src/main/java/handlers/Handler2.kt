package handlers

/** Handles values of type [T]; a [registry.Registration] ties one to the type it accepts. */
interface Handler2<T>
