/*
 * Theme settings screen with a list of themes from ThemeManager, a night mode switch and a custom
 * skin entry. Picking a theme stores its key in default preferences under "theme" and recreates
 * the activity so the theme takes effect. A custom skin takes two result steps. An image returned
 * for request 21 is sent to a crop screen as request 203, and a successful crop hands the cropped
 * uri to ApplyCustomSkinTask.
 */
package com.Belnofen.WoodenLetter.activitys

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.coroutines.launch
import java.io.File

class ThemeManageActivity : BaseActivity() {
    private lateinit var mNightSwitch: SwitchCompat
    lateinit var mDisableCheckBox: SwitchCompat
    lateinit var mCustomSkinLy: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_manage)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.setSupportActionBar(toolbar)
        val color = with(WoodUtils) { activity.getThemeColor() }
        // The toolbar is tinted with the theme color at 20% alpha.
        toolbar.setBackgroundColor(WoodUtils.withAlpha(0.2f, color))
        val window = window
        WoodUtils.setSystemBarsLight(window, true)
        mCustomSkinLy = findViewById(R.id.custom_skin_ly)
        // Checked while the custom skin is in use, that is while it is not disabled.
        mDisableCheckBox = findViewById(R.id.check_box)
        mDisableCheckBox.isChecked = !BaseActivity.getShareData("disable_skin", false)
        mNightSwitch = findViewById(R.id.night_theme_switch)
        val isNightMode =
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getBoolean("night_mode", false)
        mNightSwitch.isChecked = isNightMode
        mCustomSkinLy.setOnClickListener(ClickDispatcher(1, this))
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val alphaT = ThemeManager.getThemeList()
        val adapter = CardItemAdapter(this)
        adapter.setOnItemClickListener { _, _, position ->
            // The chosen theme is saved under the key that ThemeManager reads.
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                .putString("theme", alphaT[position].key).apply()
            recreate()
        }
        adapter.setList(alphaT)
        recyclerView.adapter = adapter
    }

    fun onNightSwitchClick(view: View) {
        try {
            // The switch is set to the opposite of the current state before toggling, so it
            // already shows the new mode. The view stays unclickable for the 600 ms before
            // recreate, so repeated taps cannot toggle again. Any error is ignored.
            mNightSwitch.isChecked = !ThemeManager.isNightModeEnabled()
            ThemeManager.toggleNightMode()
            view.isClickable = false
            view.postDelayed({ runOnUiThread { recreate() } }, 600)
        } catch (ignored: Throwable) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The picked image is read first from a uri list, then from a path list, taking the
            // first entry of each. A blank path counts as none, and ending up with no uri shows an
            // error.
            21 -> if (resultCode == RESULT_OK) {
                try {
                    var uri: Uri? = null
                    if (data != null) {
                        val list: ArrayList<Uri>? =
                            data.getParcelableArrayListExtra("extra_result_selection")
                        if (list != null) {
                            uri = list.first()
                        }
                    }
                    if (uri == null) {
                        if (data != null) {
                            val list: ArrayList<String>? =
                                data.getStringArrayListExtra("extra_result_selection_path")
                            var path = list?.first()
                            if (path != null) {
                                if (path.isBlank()) {
                                    path = null
                                }
                                if (path != null) {
                                    uri = Uri.fromFile(
                                        File(path)
                                    )
                                }
                            }
                        }
                    }
                    if (uri == null) {
                        toast(R.string.get_error)
                        return
                    }
                    val cropRequest = WoodUtils.createCropRequest(this, uri)
                    // The crop target is the screen width and the theme's screen height.
                    cropRequest.setTargetSize(
                        with(WoodUtils) { getScreenWidth() },
                        with(WoodUtils) { getScreenHeightForTheme() }
                    )
                    val intent = with(WoodUtils) { createCropIntent(cropRequest) }
                    startActivityForResult(intent, 203)
                    return
                } catch (e: Exception) {
                    toast(R.string.get_error)
                }
            }
            // A cancelled crop is ignored without a message. Any other result that is not OK, or
            // that has no uri, shows an error.
            203 -> if (resultCode != RESULT_CANCELED) {
                val result = if (data != null) {
                    runCatching { CropImage.getActivityResult(data) }.getOrNull()
                } else {
                    null
                }
                val uri = result?.uri
                if (resultCode == RESULT_OK && uri != null) {
                    // The custom skin entry is disabled so that no second pick can start while the
                    // task runs.
                    mCustomSkinLy.isEnabled = false
                    lifecycleScope.launch {
                        ApplyCustomSkinTask(this@ThemeManageActivity, uri).run()
                    }
                } else {
                    toast(R.string.get_error)
                }
            }
        }
    }
}
