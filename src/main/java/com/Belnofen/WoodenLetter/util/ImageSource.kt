package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.view.View

/** An image that can save itself to the gallery, telling [callback] how it went. */
interface ImageSource {
    fun save(activity: Activity, view: View?, callback: ResultCallback?)
}
