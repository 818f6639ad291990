package com.Belnofen.WoodenLetter.ui.shell

/**
 * Link target given by an action, a URI, a package name and a class name.
 */
data class Link(
    val action: String?,
    val uri: String?,
    val packageName: String?,
    val className: String?
)
