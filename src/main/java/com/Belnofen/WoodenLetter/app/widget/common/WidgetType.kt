package com.Belnofen.WoodenLetter.app.widget.common

/** The widget kinds that keep picture backgrounds; [key] prefixes their stored keys and files. */
enum class WidgetType(val key: String) {
    ANNIVERSARY("anniversary"),
    COMPOSITION("composition"),
    EXPENSE("expense"),
    WEIGHT("weight")
}
