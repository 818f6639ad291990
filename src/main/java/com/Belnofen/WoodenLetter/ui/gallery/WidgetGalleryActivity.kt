package com.Belnofen.WoodenLetter.ui.gallery

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.gallery.HelpLinkSpan
import app.listener.ClickHandler
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils

/**
 * The home-screen widgets of this app: each one the system lists for the package, with a button
 * that asks the launcher to pin it, and a link that explains how to add widgets by hand.
 */
class WidgetGalleryActivity : BaseActivity() {

    companion object {
        /** Request code of the pin requests made from the gallery. */
        @JvmField
        val REQUEST_CODE = 0x5747

        /** The bitmap cut to the largest centred circle, for dark backgrounds. */
        @JvmStatic
        fun clipCircle(activity: WidgetGalleryActivity, bitmap: Bitmap, density: Float): Bitmap {
            val side = minOf(bitmap.width, bitmap.height)
            val result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvas.drawCircle(side / 2f, side / 2f, side / 2f - density, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, (side - bitmap.width) / 2f, (side - bitmap.height) / 2f, paint)
            return result
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_gallery)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(ClickHandler(18, this))
        findViewById<TextView>(R.id.gallery_title).setText(R.string.widget_gallery_entry)
        findViewById<TextView>(R.id.gallery_notice).apply {
            val link = getString(R.string.widget_gallery_add_title)
            text = SpannableString(link).apply {
                setSpan(HelpLinkSpan(this@WidgetGalleryActivity, WoodUtils.getThemeColor(context)), 0, link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }
        val content = findViewById<LinearLayout>(R.id.gallery_content)
        content.orientation = LinearLayout.VERTICAL
        val manager = AppWidgetManager.getInstance(this)
        for (provider in manager.getInstalledProvidersForPackage(packageName, null)) {
            content.addView(TextView(this).apply { text = provider.loadLabel(packageManager) })
            // Launchers that cannot pin widgets leave the button disabled.
            content.addView(Button(this).apply {
                setText(R.string.add)
                isEnabled = manager.isRequestPinAppWidgetSupported
                setOnClickListener { manager.requestPinAppWidget(provider.provider, null, null) }
            })
        }
    }
}
