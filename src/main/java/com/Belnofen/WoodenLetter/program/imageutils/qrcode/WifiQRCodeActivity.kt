package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.image.ImageRequest
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.runWithOptionalView
import kotlinx.coroutines.launch

/**
 * Makes the QR code that joins a Wi-Fi network from its name, password and security type; a tap
 * on the code saves it.
 */
class WifiQRCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_qrcode)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val name = findViewById<EditText>(R.id.name)
        val password = findViewById<EditText>(R.id.password_edttxt)
        val type = findViewById<Spinner>(R.id.spinner)
        val image = findViewById<ImageView>(R.id.image)
        findViewById<android.view.View>(R.id.generate).setOnClickListener {
            val types = getStringArray(R.array.wifi_t_list)
            val content = wifiContent(types[type.selectedItemPosition], name.text.toString(), password.text.toString())
            val bitmap = ImageRequest().apply {
                key = content
                width = 600
                height = 30
                radius = 1f
            }.render()
            image.setImageBitmap(bitmap)
            image.setOnClickListener {
                lifecycleScope.launch { PngImageItem(bitmap, "wifi_qrcode").runWithOptionalView(activity) }
            }
        }
    }

    companion object {
        /**
         * The text of a Wi-Fi QR code, e.g. type WPA, name Home, password abc: "WIFI:T:WPA;S:Home;P:abc;;".
         * A backslash, semicolon, comma or colon in the name or password gets a backslash before it.
         */
        @JvmStatic
        fun wifiContent(type: String, name: String, password: String) =
            "WIFI:T:$type;S:${escape(name)};P:${escape(password)};;"

        private fun escape(value: String) = value.replace(Regex("[\\\\;,:]")) { "\\" + it.value }
    }
}
