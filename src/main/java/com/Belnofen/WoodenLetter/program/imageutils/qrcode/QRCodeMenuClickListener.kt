/*
 * Runs one of three QRCodeActivity menu actions, picked by the action code given at construction:
 * the save dialog, camera QR scanning, or Wi-Fi QR entry. Scanning opens QRCodeScanActivity when
 * camera permission is already granted. Otherwise it shows a one-item permission explanation
 * dialog built by CaptureController, with CameraPermissionClickListener as its handler. The Wi-Fi
 * branch shows an input dialog and hands its fields to WifiQrGenerateListener, which builds the
 * content when the user confirms.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.Manifest
import android.content.Intent
import android.view.MenuItem
import android.widget.EditText
import android.widget.Spinner
import app.capture.CaptureController
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import agent.PermissionRequest
import app.tool.ThemeSizes

/**
 * [QRCodeActivity] 菜单的监听器
 *
 * @property activity 附加的活动
 * @property action 发起的动作：0：显示保存对话框；1：扫描二维码（需要相机权限）；其它：生成 WiFi 二维码
 */
internal class QRCodeMenuClickListener(
  private val activity: QRCodeActivity,
  private val action: Int
) : MenuItem.OnMenuItemClickListener {

  override fun onMenuItemClick(item: MenuItem): Boolean =
    when (action) {
      0 -> {
        activity.showSaveDialog()
        true
      }
      1 -> {
        // The permission is checked on every click, so once it has been granted later, a click
        // goes straight to the scanner.
        if (
          PermissionRequest.isGranted(
            activity, Manifest.permission.CAMERA
          )
        ) activity.startActivity(
          Intent().setClass(
            activity, QRCodeScanActivity::class.java
          )
        ) else {
          val items: MutableList<ThemeSizes> = ArrayList()
          val camera: Int = R.string.permission_camera
          var res: Int = R.drawable.ic_photo_camera_white_24dp
          // A single entry: third receives the camera icon drawable, and first and second receive
          // the permission title and summary strings.
          items.add(
            ThemeSizes().apply {
              third = res
              first = camera
              second = R.string.permission_camera_scan_qrcode_summary
            }
          )

          val capture = CaptureController(activity)
          capture.second = CameraPermissionClickListener(activity, 0)
          capture.setItems(items)
          capture.showDialog()

          // Read after showDialog has run. The cast throws if fourth is not a BottomActionDialog
          // at that point.
          val bad: BottomActionDialog = capture.fourth as BottomActionDialog
          bad.setNegativeButton(
            R.string.refuse, DialogClickHandler(7)
          )
        }
        true
      }
      else -> {
        val dialog: BottomActionDialog = BottomActionDialog(activity.activity).apply {
          setTitle(R.string.label_make_wifi_password_qrcode)
          setIconResource(R.drawable.wifi_cog)
          inflateCustomView(R.layout.dialog_enter_wifi_pass)
        }
        dialog.show()

        // Looked up after show(). Any of these may be null, and WifiQrGenerateListener takes them
        // as nullable.
        val ssid = dialog.findViewById<EditText>(R.id.name)
        val password = dialog.findViewById<EditText>(R.id.password_edttxt)
        val spinner = dialog.findViewById<Spinner>(R.id.spinner)
        dialog.apply {
          setPositiveButton(
            R.string.label_complete,
            WifiQrGenerateListener(ssid, password, activity, spinner)
          )

          setNegativeButtonText(
            android.R.string.cancel
          )

          refreshButtons()
        }
        // Unlike actions 0 and 1, this branch reports the click as not consumed.
        false
      }
    }

}
