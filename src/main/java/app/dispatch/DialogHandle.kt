package app.dispatch

/** The app's name for the AppCompat dialog that its alert and bottom-sheet dialogs extend. */
typealias DialogHandle = androidx.appcompat.app.AppCompatDialog
