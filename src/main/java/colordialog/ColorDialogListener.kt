package colordialog

import android.content.DialogInterface

/** Told of the colour chosen in a colour dialog, with the dialog's whole palette. */
fun interface ColorDialogListener {
    fun onColorChosen(dialog: DialogInterface?, color: Int, colors: Array<out Int>?)
}
