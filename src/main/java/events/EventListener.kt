package events

/** Marks a holder that an event source may hand on to its listeners. */
interface EventListener
