package app.colorpicker

// Shows a color as an upper-case hex string in the palette's value field and moves the cursor to its end.
class HexColorDisplay(val viewModel: PalettePageFragment) {

    fun showHex(rgb: Int) {
        // Integer.toHexString drops leading zeros, so opaque 0xFFFF0000 shows as "#FFFF0000".
        val hex = ("#" + Integer.toHexString(rgb).uppercase())
        val edit = viewModel.colorValueEdtTxt
        edit.setText(hex)
        val edit2 = viewModel.colorValueEdtTxt
        edit2.setSelection(hex.length)
    }
}
