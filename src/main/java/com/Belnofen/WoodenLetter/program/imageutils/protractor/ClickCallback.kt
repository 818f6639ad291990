package com.Belnofen.WoodenLetter.program.imageutils.protractor

/**
 * An account-state observer as AccountSession.addObserver takes and returns it: called on the main
 * thread after each change of the member state (the returned one unregisters the observer).
 */
typealias ClickCallback = () -> Unit
