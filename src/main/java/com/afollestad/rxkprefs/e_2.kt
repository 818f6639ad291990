package com.afollestad.rxkprefs

/** Makes preferences of one SharedPreferences file: a float ([a]), a boolean ([b]) or an int ([c]) with its default. */
interface e_2 {
    fun a(key: String, default: Float): a_2<Float>

    fun b(key: String, default: Boolean): a_2<Boolean>

    fun c(key: String, default: Int): a_2<Int>
}
