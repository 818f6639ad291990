/*
 * Turns the Wi-Fi dialog's SSID, password and chosen encryption type into QR content via
 * WifiQRCodeActivity.wifiContent, then writes it into the activity's content field. It then opens
 * a display dialog whose save button goes to CameraPermissionClickListener. The dialog's image
 * view is filled by LoadQrIntoViewCoroutine, which starts on the main thread.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.content.DialogInterface
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 根据输入的 WiFi 信息生成二维码内容的监听器
 *
 * @property ssidEdit WiFi 名称输入框
 * @property passwordEdit WiFi 密码输入框
 * @property activity 附加的活动
 * @property typeSpinner WiFi 加密类型
 */
internal class WifiQrGenerateListener(
  private val ssidEdit: EditText?,
  private val passwordEdit: EditText?,
  private val activity: QRCodeActivity,
  private val typeSpinner: Spinner?
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    val wifiSsid: String = ssidEdit?.text.toString()
    val wifiPass: String = passwordEdit?.text.toString()
    val types: Array<String> = activity.getStringArray(R.array.wifi_t_list)
    // The spinner position indexes wifi_t_list, so the spinner's entries must follow that array's
    // order. A null spinner throws here.
    val type: String = types[typeSpinner?.selectedItemPosition!!]
    val content: String = WifiQRCodeActivity.wifiContent(type, wifiSsid, wifiPass)
    activity.binding.content.setText(content)

    val dialog = BottomActionDialog(activity.activity).apply {
      setTitleText(wifiSsid)
      setIconResource(R.drawable.wifi_plus)
      inflateCustomView(R.layout.dialog_wifi_qrcode_display)
    }
    dialog.show()
    val image = dialog.findViewById<ImageView>(R.id.image)
    dialog.setPositiveButton(
      R.string.label_save,
      CameraPermissionClickListener(activity, 1)
    )

    // lifecycleScope ties the image load to the activity's lifecycle, and Dispatchers.Main starts
    // it on the UI thread.
    activity.lifecycleScope.launch(
      Dispatchers.Main
    ) {
      LoadQrIntoViewCoroutine(activity, image)
    }
  }

}
