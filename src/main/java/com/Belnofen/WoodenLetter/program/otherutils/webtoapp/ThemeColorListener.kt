package com.Belnofen.WoodenLetter.program.otherutils.webtoapp

import codec.CookieCodec
import app.colorpicker.OnColorPickedListener
import app.ui.OnActionListener

/**
 * Writes the theme's primary color into the fragment's shared config model as "#" plus hex. One
 * entry point is a color from the picker, the other is the preview image's current drawable color.
 */
class ThemeColorListener(val fragment: WebToAppFragment) : OnActionListener, OnColorPickedListener {

    override fun onColorPicked(color: Int) {
        fragment.buildConfigModel().theme.colorPrimary = "#" + CookieCodec.toHexColor(color)
    }

    override fun onAction() {
        fragment.buildConfigModel().theme.colorPrimary =
            "#" + CookieCodec.toHexColor(fragment.themePrimaryColorImageView.drawableColor)
    }

}
