package app.listeners

import android.view.MenuItem

/** Handles taps on menu items. */
fun interface NoteInputDialog : MenuItem.OnMenuItemClickListener
