/*
 * Scans codes from the back camera, or from an image picked through the gallery launcher, and
 * shows the decoded text in a dialog. GalleryResultCallback receives picker results, decoded text
 * and scanner errors, and handleResult builds the dialog. The scanner is created in onCreate, its
 * preview starts in each onResume and its resources are released in each onPause. A "WIFI:"
 * payload gets a dialog with the network name and password; other text gets a copy button, plus an
 * open button for http(s) links.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.databinding.ActivityQrcodeScanBinding
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.budiyev.android.codescanner.CodeScanner
import kotlin.jvm.internal.Ref

class QRCodeScanActivity : BaseActivity() {

    companion object {
        const val ZERO_VALUE = 0
    }

    lateinit var binding: ActivityQrcodeScanBinding
    /**
     * Set only in onCreate; onResume and onPause read it, so both need onCreate to have run.
     */
    lateinit var codeScanner: CodeScanner
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrcodeScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullscreen()
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity starts.
        val selectImageLauncher =
            registerForActivityResult(contracts.ResultContracts(4), GalleryResultCallback(this))
        binding.selectImage.setOnClickListener(DispatchClickListener(this, 12, selectImageLauncher))
        val scannerView = binding.scannerView
        val scanner = CodeScanner(this, scannerView)
        codeScanner = scanner
        // Switch the scanner to the back camera; a running preview restarts on it
        scanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false
        // One callback class handles both decoded results and scanner errors.
        codeScanner.decodeCallback = GalleryResultCallback(this)
        codeScanner.errorCallback = GalleryResultCallback(this)
        binding.scannerView.setOnClickListener(ExpressClickListener(12, this))
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // Frees the camera that startPreview took in onResume; the next onResume starts the
        // preview again.
        codeScanner.releaseResources()
        super.onPause()
    }

    /**
     * The result is checked case-sensitively: only text beginning exactly with "WIFI:" takes the
     * Wi-Fi branch, which returns before the generic dialog is built.
     */
    fun handleResult(result: String) {
        if (result.startsWith("WIFI:")) {
            val wifiPasswordStartAt = result.indexOf("P:")
            // Kept in a shared reference that the copy-password action reads
            val wifiPassword = Ref.ObjectRef<String>()
            // A value runs from just after its two-letter key to the next ';', e.g.
            // "WIFI:S:Home;T:WPA;P:abc;;" gives S "Home" and P "abc". A missing P gives an empty
            // password; any other missing key, or a key with no ';' after it, makes substring throw.
            // The backslash that WifiQRCodeActivity puts before \ , : in a value is taken off.
            wifiPassword.element =
                if (wifiPasswordStartAt < 0) ""
                else result.substring(wifiPasswordStartAt).substring(2, result.substring(wifiPasswordStartAt).indexOf(";"))
                    .replace(Regex("\\\\(.)"), "$1")


            val wifiTypeStartAt = result.indexOf("T:")
            result.substring(wifiTypeStartAt).substring(2, result.substring(wifiTypeStartAt).indexOf(";"))

            val wifiNameStartAt = result.indexOf("S:")
            val wifiName =
                result.substring(wifiNameStartAt).substring(2, result.substring(wifiNameStartAt).indexOf(";"))
                    .replace(Regex("\\\\(.)"), "$1")

            // The text fields are filled only after show(); the ?. lookups skip any view the
            // layout does not contain.
            BottomActionDialog(activity).apply {
                setIconResource(R.drawable.wifi_plus)
                setTitle(R.string.title_its_wifi_qrcode)
                inflateCustomView(R.layout.dialog_qrcode_wifi_info)
                setPositiveButton(com.Belnofen.WoodenLetter.R.string.label_copy_qrcode_content, DialogClickListener(result, 18, this@QRCodeScanActivity))
                setNegativeButton(com.Belnofen.WoodenLetter.R.string.label_copy_password, DialogClickListener(wifiPassword, 19, this@QRCodeScanActivity))
                show()
                findViewById<TextView>(R.id.wifi_name_text)?.text = wifiName
                findViewById<TextView>(R.id.wifi_password_text)?.text = wifiPassword.element
            }
            return
        }

        AppDialogBuilder(activity).apply {
            val alertParams = params
            // Precondition: the builder's view must be an Activity, otherwise this cast throws.
            val context: Context = view as Activity
            alertParams.icon = context.getDrawable(R.drawable.text_box)?.also {
                // getDrawable can return null, and then the dialog has no icon; otherwise the icon
                // is tinted with the theme colour.
                it.setTint(WoodUtils.getThemeColor(context))
            }

            setTitle(R.string.title_qrcode_content)
            alertParams.message = result

            // The two TextActionClickListener constructors differ by argument order: (result,
            // builder) for copying and (builder, result) for opening the website.
            setPositiveButton(com.Belnofen.WoodenLetter.R.string.copy, TextActionClickListener(result, this))
            if (result.startsWith("http://") || result.startsWith("https://")) {
                setNegativeButton(com.Belnofen.WoodenLetter.R.string.label_go_to_the_website, TextActionClickListener(this, result))
            }

        }.show()
    }
}
