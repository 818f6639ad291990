package insets

/** The window insets that an ActionDispatcher is given and returns. */
typealias InsetsCompat = viewcompat.WindowInsetsWrapper

typealias InsetsSnapshot = viewcompat.WindowInsetsWrapper
