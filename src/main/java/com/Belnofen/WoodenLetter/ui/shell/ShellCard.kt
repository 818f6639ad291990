/*
 * Holds one card's id, position, content type, url and optional link as an immutable value.
 */
package com.Belnofen.WoodenLetter.ui.shell

data class Card(
    val id: Int,
    val position: Int,
    val contentType: String,
    val url: String,
    val link: Link?
)
