package com.Belnofen.WoodenLetter.ui.web

import android.app.Activity
import android.os.Build
import agent.PermissionRequest
import permission.PermissionCallback
import permissions.PermissionSet

/** Storage access for the tools that the web bridge launches. */
object PermissionGate {
    /**
     * True when storage may be written (always from Android 10 on). Otherwise the permission is
     * asked for, onGranted runs once it is granted, and false is returned.
     */
    @JvmStatic
    fun checkStoragePermission(activity: Activity, onGranted: () -> Any?): Boolean {
        if (Build.VERSION.SDK_INT >= 29 || PermissionRequest.hasPermissions(activity, *PermissionSet.STORAGE)) {
            return true
        }
        val request = PermissionRequest(activity, 10)
        PermissionSet.STORAGE.forEach { request.addPermission(it) }
        request.request(object : PermissionCallback {
            override fun onPermissionGranted(permissions: java.util.ArrayList<*>?, allGranted: Boolean) {
                if (allGranted) onGranted()
            }
        })
        return false
    }
}
