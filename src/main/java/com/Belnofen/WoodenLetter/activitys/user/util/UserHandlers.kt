package com.Belnofen.WoodenLetter.activitys.user.util

/** A result handler by kind; kind 29 (the sticker check at start) has nothing to say when the pack is up to date. */
class UserHandlers(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
