package com.Belnofen.WoodenLetter.ui.web

import android.Manifest
import android.app.Activity
import permission.PermissionCallback

/**
 * Runs [action] once every permission of [kind] is granted (kind 1: reading storage, for picking
 * images); a refusal leaves it undone.
 */
class PermissionActions(val activity: Activity, private val action: () -> Unit, val kind: Int) : PermissionCallback {
    val permissions: List<String>
        get() = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun onPermissionGranted(permissions: java.util.ArrayList<*>?, allGranted: Boolean) {
        if (allGranted) action()
    }
}
