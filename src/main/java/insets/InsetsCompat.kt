package insets

import androidx.core.view.WindowInsetsCompat

/** The window insets that an ActionDispatcher is given and returns. */
class InsetsCompat(val impl: WindowInsetsCompat)
