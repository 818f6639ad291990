/*
 * Provides helpers for status bar styling, display cutout layout, screen and content sizes, the
 * soft keyboard, dp conversion and capturing a scroll view as a bitmap. Size queries form one
 * chain: getContentHeight calls getDisplayHeight, which calls isTallScreen and then reads either
 * the displayMetrics height or the cached real height. Two pieces of object-wide state are filled
 * lazily and then reused for the life of the process: the tall-screen flags and cachedSizes, which
 * has one slot per orientation.
 */
package com.Belnofen.WoodenLetter.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.core.widget.NestedScrollView
import com.Belnofen.WoodenLetter.util.helper.ThemeManager

/**
 * 获取一些跟界面显示相关的工具类方法。
 */
object DisplayUtils {
    /**
     * 修改状态栏color并根据color的明暗设置状态栏字体是否反色
     * @param activity [Activity]
     * @param color 要设置的颜色
     */
    fun setStatusBarColorCompat(activity: Activity?, @ColorInt color: Int) {
        // A null activity makes the call a no-op.
        if (activity == null) {
            return
        }
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
        val darkMode = ColorUtil.isDarkColor(color)
        // This assigns instead of ORing, so a dark colour clears every visibility flag, including
        // layout flags such as LAYOUT_FULLSCREEN set earlier, and a light colour leaves only
        // LIGHT_STATUS_BAR.
        window.decorView.systemUiVisibility =
            if (darkMode) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * 让 Activity 支持状态栏内容延伸至顶部，且状态栏透明
     */
    @JvmStatic
    fun makeStatusBarTransparent(window: Window, drawDark: Boolean = true) {
        //添加此flag表示Window负责绘制系统栏的背景色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //清除半透明状态栏flag，以便自定义状态栏颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //先设置状态栏为透明色
        window.statusBarColor = Color.TRANSPARENT
        //此flag 表示 状态栏字体颜色是否以黑暗色显示
        val decorView = window.decorView
        // The flags are ORed onto the current ones, so earlier flags stay set. Light status bar
        // icons are added only when night mode is off and drawDark is true, and the else branch
        // does not remove a LIGHT_STATUS_BAR flag that is already set.
        val visibility: Int = if (!ThemeManager.isNightModeEnabled() && drawDark) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        else {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // The flags are written only when they change.
        if (decorView.systemUiVisibility != visibility) {
            decorView.systemUiVisibility = visibility
        }
    }


    /**
     * 让内容延伸到状态栏下方，并将状态栏设为透明
     */
    @TargetApi(19)
    @JvmStatic
    fun applyLegacyTransparentStatus(window: Window) {
        val decorView = window.decorView
        // This replaces all existing visibility flags with just these two.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }


    /**
     * 让 Android 9.0 或以上版本的 Activity 支持使用刘海屏区域来显示内容（为窗口添加特殊配置参数）
     */
    @JvmStatic
    fun enableCutoutLayout(window: Window) {
        // Below API 28 the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val decorView = window.decorView
            //运行内容延伸到刘海区
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            //由Window负责绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            //设置刘海区显示的模式
            val layoutParams = window.attributes
            //LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES 允许内容延伸到刘海区
            //add 9.0新增配置异形屏使用区域模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // The attributes object is assigned back to the window so the new cutout mode is
            // applied.
            window.attributes = layoutParams
        }
    }


    /**
     * 获取状态栏高度
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        var result = 0
        if (context != null) {
            // The system dimen is looked up by name. A missing resource or a null context gives 0.
            val resourceId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }


    /**
     * 获取屏幕的高度
     */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int {
        // A null context at any step gives 0.
        return context?.resources?.displayMetrics?.heightPixels ?: 0
    }

    @JvmStatic
    fun getScreenWidth(context: Activity): Int {
        var outWidth = 0;
        // On API 30 and above the width is the window bounds minus the left and right system bar
        // insets. For example, bounds of 2400 with a 126 px bar on the right give 2274.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //使用新API
            val windowMetrics = context.windowManager.currentWindowMetrics
            val insets =
                windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            outWidth = windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val outMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(outMetrics)
            outWidth = outMetrics.widthPixels
        }
        return outWidth
    }


    /**
     * 获取实际显示的高度
     * 会去除掉底部虚拟功能栏的高度
     */
    fun getDisplayHeight(context: Context?): Int {
        // Screens that are not tall use the displayMetrics height. Tall screens use the real
        // display size instead.
        if (!isTallScreen()) {
            return getScreenHeight(context)
        }
        return getCachedRealHeight(context)
    }

    /**
     * 获取第一次DisplayWidth缓存的高度，提升性能
     */
    fun getCachedRealHeight(context: Context?): Int {
        // The orientation comes from the given context, or from the app context when the given one
        // is null. Portrait maps to slot 0 and every other orientation maps to slot 1.
        val orientation =
            context?.resources?.configuration?.orientation ?: AndroidUtil.getAppContext().resources.configuration.orientation
        val index = if (orientation == Configuration.ORIENTATION_PORTRAIT) 0 else 1
        // The first value measured for a slot is returned on every later call, even if the display
        // changes.
        if (cachedSizes[index] != null) {
            return cachedSizes[index]!!.y
        }
        val windowManager =
            (context ?: AndroidUtil.getAppContext()).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        // getRealSize measures the full display, not just the app window area.
        display.getRealSize(size)
        //App真实高度
        cachedSizes[index] = size
        return size.y
    }


    /**
     * 获取内容区域高度，不包括状态栏和底部虚拟键盘
     *
     * @param fullScree 该窗口是否为全面屏模式
     */
    @JvmStatic
    fun getContentHeight(context: Context?, fullScree: Boolean): Int {
        // When fullScree is true the whole display height is returned. Otherwise the status bar is
        // subtracted, for example 2340 - 80 = 2260.
        return if (fullScree) {
            getDisplayHeight(context)
        }
        else getDisplayHeight(context) -
                getStatusBarHeight(context)
    }


    /**
     * 隐藏键盘方法
     *
     * @param activity Activity
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(
                activity.window.decorView
                    .windowToken, 0
            )
    }

    /**
     * 将 dp 值转换为 px
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 让输入框自动获取焦点并且显示软键盘
     *
     * @param editText 需要获取焦点的输入法
     */
    @JvmStatic
    fun showKeyboardDelayed(context: Activity, editText: EditText?) {
        if (editText != null) {
            // A null editText does nothing. Otherwise focus is requested and the keyboard shown
            // 100 ms later.
            editText.postDelayed({
                val manager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                editText.requestFocus()
                manager.showSoftInput(editText, 0)
            }, 100L)
        }
    }

    /**
     * 判断是否为超长屏幕
     */
    @Volatile
    private var tallScreenChecked = false

    @Volatile
    private var tallScreenResult = false
    /**
     * The result is computed once and cached. The checked flag is set before measuring, so a
     * concurrent caller may read false before the ratio is stored.
     */
    fun isTallScreen(): Boolean {
        if (tallScreenChecked) return tallScreenResult
        tallScreenChecked = true
        val context = AndroidUtil.getAppContext()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        //App真实高度
        val realRealx = size.x.toFloat()
        val realRealy = size.y.toFloat()
        //长边与短边的比值超过1.97即视为超长屏幕
        val max: Float
        val min: Float
        // Taking the long and short sides makes the result the same in either orientation. For
        // example, 1080x2340 gives about 2.17, which counts as tall, while 1080x1920 gives about
        // 1.78, which does not.
        if (realRealx < realRealy) {
            max = realRealy
            min = realRealx
        }
        else {
            max = realRealx
            min = realRealy
        }
        if (max / min >= 1.97f) {
            tallScreenResult = true
        }
        return tallScreenResult
    }


    /**
     * 判断是否为方形屏幕
     *
     * @param context    [Activity]
     * @return `true`是方形屏幕，`false`不是方形屏幕
     */
    fun isSquareScreen(context: Activity): Boolean {
        // The width comes from the window while the height comes from displayMetrics.
        val width = getScreenWidth(context)
        val height = getScreenHeight(context)
        // A screen counts as square when its width is at least its height, or when the height
        // exceeds the width by less than 200 px. For example, 1080x1200 differs by 120 and counts
        // as square.
        return if (height > width) {   //当高度大于宽度时，判断高度与宽度的差值
            height - width < 200
        }
        else true
    }

    /**
     * 捕获指定 [NestedScrollView]  里面的所有 View
     *
     * @param scrollView 可滚动的视图容器，通常需要 `isFillViewport="true"`
     * @return 返回捕获的长图
     */
    fun captureScrollView(scrollView: NestedScrollView?): Bitmap? {
        if (scrollView != null) {
            // The bitmap height is the sum of the children's heights, so content scrolled out of
            // view is included, and the width is the scroll view's own width.
            val childCount = scrollView.childCount
            var height = 0
            for (i in 0..<childCount) {
                height += scrollView.getChildAt(i).height
            }
            // A null view, or children with a total height of 0, returns null instead of creating
            // an empty bitmap.
            if (height > 0) {
                val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                scrollView.draw(canvas)
                return bitmap
            }
        }
        return null
    }

    /**
     * Slot 0 holds the portrait real size and slot 1 the other orientation. Each slot is filled on
     * first use by getCachedRealHeight.
     */
    private val cachedSizes: Array<Point?> = arrayOfNulls(2)
}
