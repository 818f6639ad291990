/*
 * Installs an APK by first asking for the install-packages permission and then opening the system
 * installer on a content URI once the callback reports the grant. installFromFile turns a File
 * into that URI through FileHelper and then follows the same permission path.
 */
package com.Belnofen.WoodenLetter.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import agent.PermissionRequest
import permission.PermissionCallback
import java.io.File

object ApkInstaller {

    private fun startInstallIntent(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the URI.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    fun requestPermissionThenInstall(context: Context, uri: Uri) {
        PermissionRequest(context, 11)
            .addPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
            // 获得安装权限后启动安装
            .request(object : PermissionCallback {
                override fun onGranted(permissions: java.util.ArrayList<*>, allGranted: Boolean) = startInstallIntent(context, uri)
            })
    }

    fun installFromFile(context: Context, file: File) {
        val path = FileHelper.getFileUri(context, file)
        requestPermissionThenInstall(context, path)
    }
}
