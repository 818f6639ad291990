package app.messagebar

import com.google.android.material.snackbar.Snackbar

/** The message bar that a [Grid] callback hears from. */
typealias CompletionListHandler = Snackbar
