/*
 * Hosts a three-tab color picker: an image pixel picker, a palette page and a color list, shown
 * one at a time in a single fragment container and chosen from a tab indicator in the toolbar
 * area. onCreate builds the three fragments in tab order, attaches a navigator adapter to the
 * indicator and posts a runnable to the toolbar. switchFragment hides the visible fragment and
 * shows or adds the one at the requested index, sliding in the direction of travel. From the
 * options menu the user either returns the current color to the caller as a "#"-prefixed hex
 * string or opens a slider dialog for the zoom size.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardNavigatorAdapter
import androidx.core.view.MenuItemCompat as IconTintHelper
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.slider.Slider

import app.colorpicker.ColorListFragment
import app.colorpicker.PalettePageFragment
import app.colorpicker.PixelColorPickerFragment

import app.finance.OptionClickListener

import kotlin.jvm.internal.Ref

import net.lucode.hackware.magicindicator.MagicIndicator

import indicator.IndexCallback

import codec.CookieCodec

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator

class ColorPickerActivity : BaseActivity() {

    /**
     * List order is the tab index: 0 is the image picker, 1 the palette, 2 the color list.
     * switchFragment and the complete action both index by this order.
     */
    val fragments = ArrayList<Fragment>()

    var currentFragment: Fragment? = null
    /**
     * Index last passed to switchFragment; it is compared with the next index to choose the slide
     * direction.
     */
    var selectedTab = DEFAULT_TAB

    lateinit var imageColorPickerFragment: PixelColorPickerFragment
    lateinit var paletteFragment: PalettePageFragment
    lateinit var colorFavoritesFragment: ColorListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeColor = WoodUtils.getThemeColor(activity)
        // Turns on hardware acceleration for this window by passing the same flag as both value
        // and mask.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        WoodUtils.setSystemBarsLight(window, true)
        setContentView(R.layout.activity_color_picker)
        val appbar = findViewById<View>(R.id.linear_layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitleTextColor(themeColor)
        toolbar.navigationIcon?.setTint(themeColor)
        // The app bar gets the theme color run through WoodUtils.applyAlpha with 0.2, while the
        // toolbar title and navigation icon get the plain theme color.
        appbar.setBackgroundColor(
            WoodUtils.applyAlpha(
                0.2.toFloat(),
                themeColor
            )
        )
        setSupportActionBar(toolbar)
        imageColorPickerFragment = PixelColorPickerFragment()
        paletteFragment = PalettePageFragment()
        colorFavoritesFragment = ColorListFragment()
        fragments.apply {
            add(imageColorPickerFragment)
            add(paletteFragment)
            add(colorFavoritesFragment)
        }
        val themeColor1 = WoodUtils.getThemeColor(activity)
        val tabItems = getStringArray(R.array.color_picker_tab_items)
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_Indicator)
        val indexCallback = IndexCallback(magicIndicator)
        // The indicator animates for the platform's short animation time.
        indexCallback.animationDuration = activity.resources.getInteger(android.R.integer.config_shortAnimTime)
        val commonNavigator = TabNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = ScoreBoardNavigatorAdapter(
            tabItems,
            themeColor1,
            this,
            indexCallback,
            3
        )
        magicIndicator.navigator = commonNavigator
        // post queues the runnable on the UI thread's message queue, so it runs only after
        // onCreate has returned.
        toolbar.post(ImageTaskRunnable(29, this))
    }

    fun switchFragment(position: Int) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // On the first switch nothing is visible yet, so no animation is set and the new fragment
        // simply appears.
        if (currentFragment != null) {
            // This compares against the old selectedTab, so it must run before the assignment
            // below. Going from tab 0 to tab 2 slides the new page in from the right, and going
            // from 2 to 1 slides it in from the left.
            if (position > selectedTab) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0
                )
            } else {
                transaction.setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    0,
                    0
                )
            }
        }
        selectedTab = position
        currentFragment?.run {
            transaction.hide(this)
        }
        // The lookup uses the class-name tag, so a fragment the manager already holds is reused
        // instead of the fresh instance in the list. If nothing is found, the list entry is used.
        currentFragment = supportFragmentManager
            .findFragmentByTag(fragments[selectedTab].javaClass.name) ?: fragments[position]
        // A fragment that is already added is only shown; a new one is added with its class name
        // as the tag, which is the tag the lookup above searches for.
        currentFragment?.run {
            if (isAdded)
                transaction.show(this)
            else
                transaction.add(
                    R.id.fragment_container_view,
                    this, javaClass.name)
        }
        transaction.commit()
    }


    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.color_picker, menu)
        val item = menu.findItem(R.id.action_complete)
        val menuItem = menu.findItem(R.id.action_zoom_size)

        // Icon tints are applied only on API 26 and later; older devices keep the icons' own
        // colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IconTintHelper.setIconTintList(
                item,
                ColorStateList.valueOf(WoodUtils.getThemeColor(activity))
            )
            IconTintHelper.setIconTintList(
                menuItem,
                ColorStateList.valueOf(WoodUtils.getThemeColor(activity))
            )
        }

        // The complete action is shown only when the launching intent sets pick_color_enable to
        // true; otherwise it keeps the visibility from the menu resource.
        intent?.let { intent ->
            if (intent.getBooleanExtra("pick_color_enable", false))
                item.isVisible = true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_complete -> {
                val intent = Intent()
                // Tab 0 returns the image picker's color, and any other tab, including the color
                // list at index 2, returns the palette's color.
                intent.putExtra(
                    "pick_color_result",
                    "#" + CookieCodec.colorToHex(
                        (if (selectedTab == 0) imageColorPickerFragment else paletteFragment).color
                    )
                )
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.action_zoom_size -> {
                // Shared with the positive button handler, which reads the chosen slider value
                val sliderRef = Ref.ObjectRef<Slider?>()
                val bottomActionDialog = BottomActionDialog(activity).apply {
                    setTitle(R.string.title_zoom_size)
                    val subTitle =
                        context.resources.getString(R.string.summary_color_pickup_area_scale_multiplier)
                    subTitleView.text = subTitle
                    if (subTitleView.visibility == View.GONE) {
                        subTitleView.visibility = View.VISIBLE
                    }
                    inflateCustomView(R.layout.dialog_select_zoom_size)
                    setPositiveButton(android.R.string.ok, OptionClickListener(sliderRef, 4, this@ColorPickerActivity))
                    setNegativeButtonText(android.R.string.cancel)
                }
                // The slider is looked up only after show(). Because the positive button listener
                // holds the same Ref, it sees the slider stored here. The slider starts at the
                // image picker's stored zoom size; if no slider is found, the Ref stays null.
                bottomActionDialog.show()
                sliderRef.element = bottomActionDialog.findViewById(R.id.slider)
                val scaleSlider = sliderRef.element
                if (scaleSlider != null) {
                    scaleSlider.value = imageColorPickerFragment.zoomSizePref.get().toFloat()
                }
            }
        }
        // Both handled actions still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

}
