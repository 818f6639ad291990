package functions

/** Called when a watched state changes. */
typealias OnChangeListener = () -> Unit
