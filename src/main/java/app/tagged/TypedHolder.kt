package app.tagged

import adapter.ItemSource
import android.app.Activity
import android.app.ActivityOptions
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.impl.OooO0OO_2
import androidx.camera.core.impl.OooO0o_2
import androidx.camera.core.impl.o000000_2
import androidx.camera.core.impl.o000O0o_2
import androidx.camera.core.impl.o000OOo_2
import androidx.camera.core.impl.o000oOoO_2
import camerasupport.CaptureSession
import camerasupport.IntEnums
import camerasupport.OptionVisitor
import camerasupport.ResultCallback
import camerasupport.SwitchTask
import capture.CaptureFailure
import characteristics.CharacteristicsWrapper
import checks.Conditions
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ActivityClickListener
import com.Belnofen.WoodenLetter.activitys.ThemeManageActivity
import com.Belnofen.WoodenLetter.activitys.about.TextSetter
import com.Belnofen.WoodenLetter.app.dialog.MessageDialog
import com.Belnofen.WoodenLetter.app.favorites.MultiAction
import com.Belnofen.WoodenLetter.app.share.AnnualTaxInput
import com.Belnofen.WoodenLetter.daily.DailyEntry
import com.Belnofen.WoodenLetter.daily.DailySnapshot
import com.Belnofen.WoodenLetter.daily.DailySorter
import com.Belnofen.WoodenLetter.daily.DailyWrite
import com.Belnofen.WoodenLetter.daily.EntryKey
import com.Belnofen.WoodenLetter.daily.PendingState
import com.Belnofen.WoodenLetter.program.calculator.incometax.InputException
import com.Belnofen.WoodenLetter.program.calculator.incometax.AnnualTaxResult
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxCalculator
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.ProtractorActivity
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerSelectActivity
import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.SelfieLightActivity
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.TileAnimation
import com.Belnofen.WoodenLetter.util.PickerLauncher
import compat.CompatHelpers
import compat.SwitchRunnable
import concurrent.ChainListener
import concurrent.ResultCompleter
import dailystore.DailyStore
import device.DeviceInfo
import dynamicrange.DefaultRanges
import dynamicrange.ProfilesRanges
import androidx.camera.core.impl.utils.futures.FutureChain as ChainedFuture
import futures.CompleterResolver
import handles.ClosableResult
import handles.PendingAction
import handles.ResultDispatcher
import holders.ValueHolder
import camerautil.CameraLog
import menu.CascadingPopup
import menu.HoverRunnable
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenuInfo
import menu.SubMenuModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import permission.PermissionCallback
import requests.OptionBuilder
import services.LookupComponent
import services.LookupProvider
import services.LookupService
import services.ServiceLocator
import taxcheck.TaxRules
import widget.MenuHoverListener
import widget.OverflowMenuPresenter
import widget.PositionListener
import widget.ZoomSource

import java.io.IOException
import java.math.BigDecimal

/**
 * The payload's class depends on type, and each method casts payload to the class its type
 * expects, so a mismatched pairing fails with ClassCastException. Seen here: 0 FileTracer, 7
 * CaptureSession, 8 ProfilesRanges, 14 PendingAction, 17 ResultCompleter, 19 LinkedHashMap, 20
 * ActivityOptions, 22 ThemeManageActivity, 24 DailyStore, 25 JSONObject, 29 TileAnimation array.
 */
class TypedHolder : MenuHoverListener, MenuCallback, ZoomSource, PositionListener, ResultCallback, CompleterResolver,
    ChainListener, o000oOoO_2, PermissionCallback, Callback, androidx.camera.core.ImageCapture.OnImageSavedCallback {
    @JvmField
    val type: Int

    @JvmField
    var payload: Any? = null

    constructor(type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
    }

    override fun OooO(option: OooO0OO_2<*>, priority: o000OOo_2): Any? {
        return CompatHelpers.retrieveOptionWithPriority(this, option, priority)
    }

    override fun getMinZoom(): Float {
        return 1.0f
    }

    override fun OooO0o0(option: OooO0OO_2<*>): Boolean {
        return CompatHelpers.containsOption(this, option)
    }

    override fun getConfig(): o000000_2 {
        return o000O0o_2.Oooo0oo
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // Closing any submenu also closes the whole root menu.
        if (menu is SubMenuModel) {
            menu.parentMenu.getRootMenu().close(false)
        }
        (payload as OverflowMenuPresenter).callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun OooOo0(): MutableSet<*> {
        return CompatHelpers.listOptions(this)
    }

    override fun OooOo00(option: OooO0OO_2<*>): Any? {
        return CompatHelpers.retrieveOption(this, option)
    }

    override fun OooOoOO(option: OooO0OO_2<*>): MutableSet<*> {
        return CompatHelpers.getPriorities(this, option)
    }

    override fun Oooo(visitor: OptionVisitor) {
        CompatHelpers.findOptions(this, visitor)
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter: OverflowMenuPresenter = payload as OverflowMenuPresenter
        val surfaceRequest = presenter.menu

        // The root menu is never reported as a submenu. For real submenus the item id is stored
        // before delegating, and a null callback counts as not handled.
        return if (menu === surfaceRequest) {
            false
        } else {
            val surfaceEdge = (menu as SubMenuModel).item
            presenter.openSubMenuId = surfaceEdge.itemId
            presenter.callback?.onOpenSubMenu(menu) ?: false
        }
    }

    override fun onFailure(th: Throwable) {
        when (this.type) {
            7 -> {
                val session: CaptureSession = payload as CaptureSession
                session.finishClose()
                val repository = session.repository
                val sessions = repository.getSessions()
                // Earlier sessions are finished up to the one that failed.
                for (next in sessions) {
                    val earlier: CaptureSession = next as CaptureSession
                    if (earlier === session) {
                        break
                    } else {
                        earlier.finishClose()
                    }
                }
                // closingSessions is shared, so removal happens under the repository lock.
                synchronized(repository.lock) {
                    (repository.closingSessions as LinkedHashSet<Any?>).remove(session)
                }
            }

            14 -> {
            }

            17 -> (payload as ResultCompleter).setException(th)

            else -> CameraLog.warn(
                "SurfaceProcessorNode",
                "Downstream node failed to provide Surface.",
                th
            )
        }
    }

    override fun getMaxZoom(): Float {
        val maxZoom = (payload as CharacteristicsWrapper)
            .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float? ?: return 1.0f
        // A missing key or a value below 1 falls back to 1.0, which keeps the maximum from ever
        // dropping below getMinZoom.
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    override fun attachCompleter(executor: ResultCompleter): Any? {
        val chainedFuture: ChainedFuture = payload as ChainedFuture
        // A second attach throws instead of replacing the first completer. The returned string
        // only serves as a label.
        Conditions.checkState("The result can only set once!", chainedFuture.completer == null)
        chainedFuture.completer = executor
        return "FutureChain[$chainedFuture]"
    }

    override fun onPositionSelected(position: Int) {
    }

    override fun onGranted(permissions: ArrayList<*>, allGranted: Boolean) {
        val i2: Int = this.type
        if (i2 == 22) {
            val themeManageActivity: ThemeManageActivity = payload as ThemeManageActivity
            // The picker opens only if every permission was granted and the activity is neither
            // finishing nor destroyed.
            if (allGranted && !themeManageActivity.isFinishing && !themeManageActivity.isDestroyed) {
                PickerLauncher.open(
                    themeManageActivity.activity,
                    21,
                    1,
                    null
                )
            }
        } else {
            (payload as RulerSelectActivity).startActivity(ProtractorActivity::class.java)
        }
    }

    override fun onDenied(permissions: ArrayList<*>, neverAsk: Boolean) {
        val i2: Int = this.type
        if (i2 == 22) {
            val themeManageActivity: ThemeManageActivity = payload as ThemeManageActivity
            val dialog = MessageDialog(themeManageActivity.activity)
            dialog.titleView.setText(R.string.point)
            dialog.setMessage(dialog.hostActivity.getString(R.string.message_go_to_the_setting_page_to_grant_permission))
            dialog.setPositiveButton(
                R.string.manual_authorization,
                ActivityClickListener(
                    themeManageActivity,
                    1
                )
            )
            dialog.show()
        } else {
            (payload as RulerSelectActivity).startActivity(ProtractorActivity::class.java)
        }
    }

    private fun ignoreError(th: Throwable) {
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        // The body text is read before the response is closed. A null body yields an empty string.
        val charStream = if (body != null) body.string() else ""
        response.close()
        org.slf4j.helpers.OooOOO0_2.OooOo0o(
            TextSetter(
                payload as TextView,
                0,
                charStream
            )
        )
    }

    override fun onFailure(call: Call, e: IOException) {
        throw IllegalStateException(e.toString())
    }

    override fun onCaptureResult(totalCaptureResult: TotalCaptureResult) {}

    /** Type 28: the selfie light's photo (payload: the activity) was written to the gallery. */
    override fun onImageSaved(outputFileResults: androidx.camera.core.ImageCapture.OutputFileResults) {
        android.widget.Toast.makeText(payload as android.content.Context, com.Belnofen.WoodenLetter.R.string.file_save_image_success, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun onError(exception: androidx.camera.core.ImageCaptureException) {
        android.widget.Toast.makeText(payload as android.content.Context, exception.message, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun addRequestOption(builder: OptionBuilder) {
    }

    override fun onSuccess(obj: Any?) {
        when (this.type) {
            7 -> {
            }

            14 -> (payload as PendingAction).run()

            17 -> {
                val completer = payload as ResultCompleter
                try {
                    // If set throws, the failure is routed to the same completer instead of
                    // escaping the callback.
                    completer.set(obj)
                } catch (th: Throwable) {
                    completer.setException(th)
                }
            }

            else -> {
                val result = obj as ClosableResult
                val dispatcher = (payload as ValueHolder).value as ResultDispatcher
                // Once the dispatcher is closed, the result is closed here so it is not left open.
                if (dispatcher.closed.get()) {
                    result.close()
                } else {
                    dispatcher.dispatch(SwitchRunnable(dispatcher, 19, result), SwitchTask(12, result))
                }
            }
        }
    }

    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup = payload as CascadingPopup
        val handler = popup.subMenuHoverHandler
        // A null token clears every pending hover action, whatever menu it was posted for.
        handler.removeCallbacksAndMessages(null)
        val menus = popup.showingMenus
        var index = -1
        for (i in 0 until menus.size) {
            if (menu === (menus[i] as ShownMenuInfo).menu) {
                index = i
                break
            }
        }
        // If the hovered menu is not among the shown menus, nothing is scheduled.
        if (index == -1) {
            return
        }
        val it: Int = index + 1
        // The action is posted with menu as its token so that onItemHoverExit can cancel it for
        // that menu alone. It fires 200 ms after the hover, and it receives the next shown menu,
        // or null if this menu is the last.
        handler.postAtTime(
            HoverRunnable(
                this,
                if (it < menus.size) menus[it] as ShownMenuInfo else null,
                item,
                menu
            ),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    companion object {
        @JvmField
        var instance: TypedHolder? = null

        @JvmField
        var loggerReady = false

        @JvmStatic
        fun getInstance(): TypedHolder {
            // Double-checked creation. initTracer runs inside the lock before loggerReady is set,
            // so the first log call already has a FileTracer in payload.
            if (instance == null) {
                synchronized(TypedHolder::class.java) {
                    if (instance == null) {
                        // Type 0 takes no branch in the byte constructor, so payload stays null
                        // until initTracer sets it.
                        val created = TypedHolder(0, 0.toByte())
                        instance = created
                        created.initTracer()
                        loggerReady = true
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun logVerbose(tag: String, msg: String) {
            getInstance().dispatchLog(2, tag, msg, null)
        }

        @JvmStatic
        fun logFatal(tag: String, msg: String) {
            getInstance().dispatchLog(8, tag, msg, null)
        }

        @JvmStatic
        fun logTrace(tag: String, msg: String) {
            getInstance().dispatchLog(1, tag, msg, null)
        }

        /**
         * Wraps scene transition options built from the given shared elements.
         */
        @JvmStatic
        fun fromSharedElements(
            activity: Activity,
            vararg elements: SharedElement
        ): TypedHolder {
            // One pair per element, in argument order.
            val pairs = arrayOfNulls<Pair<View, String>>(elements.size)
            for (i in elements.indices) {
                val element = elements[i]
                pairs[i] = Pair.create(element.view as View, element.name as String)
            }
            return TypedHolder(
                20,
                ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    *pairs
                )
            )
        }

        /**
         * Reads the dynamic range profiles on API 33 or higher and falls back to the default ranges otherwise.
         */
        @JvmStatic
        fun fromCameraCharacteristics(cameraCharacteristics: CharacteristicsWrapper): TypedHolder {
            val version = Build.VERSION.SDK_INT
            var profiles: TypedHolder? = null
            // Below API 33, or when the camera reports no profiles, DefaultRanges.standard is
            // returned.
            if (version >= 33) {
                val dynamicProfile = cameraCharacteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
                ) as DynamicRangeProfiles?
                if (dynamicProfile != null) {
                    Conditions.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        version >= 33
                    )
                    profiles = TypedHolder(8, ProfilesRanges(dynamicProfile))
                }
            }
            return profiles ?: DefaultRanges.standard
        }

        @JvmStatic
        fun logError(tag: String, msg: String) {
            getInstance().dispatchLog(16, tag, msg, null)
        }

        @JvmStatic
        fun logErrorWithThrowable(tag: String, msg: String, tr: Throwable?) {
            getInstance().dispatchLog(16, tag, msg, tr)
        }

        @JvmStatic
        fun logInfo(tag: String, msg: String) {
            getInstance().dispatchLog(4, tag, msg, null)
        }

        /**
         * Flushes and stops the file tracer, then drops the shared instance.
         */
        @JvmStatic
        fun releaseLogger() {
            // Flushing comes first, while the streams and the handler thread are still open. The
            // thread is quit last, and instance is cleared so the next getInstance builds a fresh
            // tracer.
            synchronized(TypedHolder::class.java) {
                val decorator = getInstance()
                val tracer = decorator.payload as FileTracer?
                if (tracer != null) {
                    tracer.flush()
                    val fileTracer = decorator.payload as FileTracer
                    fileTracer.closeStreams()
                    fileTracer.handlerThread.quit()
                    decorator.payload = null
                }
                if (instance != null) {
                    instance = null
                }
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
    }

    override fun onPositionScrolled(position: Int, offset: Float) {
    }

    override fun resetZoom() {
    }

    override fun OoooOoO(option: OooO0OO_2<*>): o000OOo_2 {
        return CompatHelpers.getOptionPriority(this, option)
    }

    override fun OoooOoo(option: OooO0OO_2<*>, defaultValue: Any?): Any? {
        return CompatHelpers.retrieveOptionOrDefault(this, option, defaultValue)
    }

    override fun onItemHoverExit(menu: MenuModel, item: MenuItem) {
        (payload as CascadingPopup).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Writes the SDK header once, then forwards to logcat and, for levels within 0x3c, to the file tracer.
     */
    fun dispatchLog(
        priority: Int,
        tag: String?,
        content: String?,
        tr: Throwable?
    ) {
        // The header line is written at most once, because loggerReady is cleared after it. If the
        // device description is empty, or no tracer is attached, the flag stays set and the header
        // is tried again on the next call.
        if (loggerReady) {
            val logMsg = DeviceInfo.describe()
            if (!TextUtils.isEmpty(logMsg)) {
                val s = CompatHelpers.concat(logMsg, " SDK_VERSION:3.5.15.lite")
                if (payload as FileTracer? == null) {
                    return
                }
                Tracers.logcat.trace(
                    32, Thread.currentThread(),
                    System.currentTimeMillis(), "openSDK_LOG", s, null
                )
                (payload as FileTracer).trace(
                    32, Thread.currentThread(), System.currentTimeMillis(),
                    "openSDK_LOG", s, null
                )
                loggerReady = false
            }
        }
        Tracers.logcat.trace(
            priority, Thread.currentThread(), System.currentTimeMillis(),
            tag, content, tr
        )
        val traceLevel = TraceDefaults.level
        // Passes only when every set bit of priority lies within 0x3c, so levels 4, 8, 16 and 32
        // reach the file tracer while 1 and 2 stay in logcat only.
        if (priority == (0x3c and priority)) {
            val tracer = payload as FileTracer? ?: return
            tracer.trace(
                priority, Thread.currentThread(),
                System.currentTimeMillis(), tag, content, tr
            )
        }
    }

    fun saveDailyRecord(write: DailyWrite, completion: DailyEntry) {
        val monthKey = completion.date
        val key = write.key as EntryKey
        // The write key must match both the completion's date and its item id. Otherwise it throws
        // before the store is touched.
        if (!(monthKey == key.date && completion.item.id == key.itemId)) {
            throw IllegalArgumentException("Failed requirement.")
        }
        (payload as DailyStore).applyWrite(write, completion)
    }

    constructor(type: Int, marker: Byte) {
        this.type = type
        when (type) {
            11 -> {
                this.payload = ServiceLocator.shared.lookup(LookupService::class.java)
            }

            12 -> {
                this.payload = ServiceLocator.shared.lookup(LookupProvider::class.java)
            }

            13 -> {
                this.payload = ServiceLocator.shared.lookup(LookupComponent::class.java)
            }

            19 -> {
                // Access order is true, so iteration runs from least recently accessed to most
                // recently accessed.
                this.payload = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            }

            21 -> {
                this.payload = OooO0o_2(Any())
            }

            24 -> {
                this.payload = DailyStore(
                    MultiAction(7),
                    DailySorter(0)
                )
            }

            else -> {
            }
        }
    }

    constructor(count: Int) {
        this.type = 29

        this.payload = Array(count) {
            TileAnimation()
        }
    }

    constructor(input: String?) {
        this.type = 25
        try {
            // Null or malformed input leaves an empty object, so every getter below falls back to
            // its default.
            this.payload = JSONObject(input)
        } catch (ignored: Exception) {
            this.payload = JSONObject()
        }
    }

    constructor(
        examples: ArrayList<*>?,
        cause: ItemSource?
    ) {
        this.type = 15

        this.payload = cause
    }

    fun initTracer() {
        val level = TraceDefaults.level
        val loggerOptions = TraceOptions()

        loggerOptions.level = level

        val logger = FileTracer()
        logger.released = false
        logger.options = loggerOptions
        // bufferA starts as the write buffer and bufferB as the read buffer.
        logger.bufferA = TraceBuffer()
        logger.bufferB = TraceBuffer()
        logger.writeBuffer =
            logger.bufferA
        logger.readBuffer =
            logger.bufferB
        logger.charBuffer =
            CharArray(loggerOptions.level)
        // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND value.
        val handlerThread = HandlerThread("OpenSDK.Client.File.Tracer", 10)
        logger.handlerThread = handlerThread
        handlerThread.start()
        // If the thread has no looper yet, no handler is assigned, and the tracer keeps whatever
        // handler it already had.
        if (handlerThread.isAlive() && handlerThread.getLooper() != null) {
            val looper = handlerThread.getLooper()
            logger.handler = Handler(looper, logger)
        }
        payload = logger
    }

    fun getMonthCount(prefix: String): Int {
        val from = getIntOrDefault(1, prefix + "_from")
        val to = getIntOrDefault(12, prefix + "_to")
        // The range must stay within 1 to 12, and from must not be after to. For example, from 3
        // and to 7 gives 5. With both keys missing the defaults give 12.
        if (from < 1 || to > 12 || from > to)
            throw IllegalArgumentException("扣除起止月份须在1至12月，结束不早于开始")
        return to - from + 1
    }

    fun getAmount(key: String): BigDecimal =
        IncomeTaxCalculator.parseMoney((payload as JSONObject).optString(key, "0"))

    fun getIntOrDefault(default: Int, string: String): Int {
        val value = (payload as JSONObject).optString(string, default.toString())
        // One to six digits only, so signs, decimals and empty values are rejected, and toInt
        // cannot overflow (at most 999999). The default applies only when the key is absent.
        if (!value.matches(Regex("[0-9]{1,6}"))) throw IllegalArgumentException("请填写有效整数")
        return value.toInt()
    }

    fun getRequiredAmount(string: String, zeroIsError: Boolean): BigDecimal {
        // With zeroIsError, a missing key becomes empty and is reported as missing (true). A value
        // that is unparsable or equal to zero is reported as invalid (false).
        val raw = (payload as JSONObject).optString(string, if (zeroIsError) "" else "0").trim()
        if (raw.isEmpty()) throw InputException(string, true)
        val amount = try { IncomeTaxCalculator.parseMoney(raw) } catch (ignored: IllegalArgumentException) { throw InputException(string, false) }
        if (zeroIsError && amount.signum() == 0) throw InputException(string, false)
        return amount
    }

    fun getBoolean(key: String): Boolean = (payload as JSONObject).optBoolean(key, false)

    fun getMode(): Int = (payload as JSONObject).optInt("mode", 0)

    fun getMonth(): Int = getIntOrDefault(10, "month")

    fun buildAnnualInput(): AnnualTaxInput {
        val input = AnnualTaxInput()
        val zero = IncomeTaxCalculator.zero
        input.income = zero
        input.exempt = zero
        input.social = zero
        input.special = zero
        input.medical = zero
        input.other = zero
        input.relief = zero
        input.paid = zero
        input.income = getAmount("income_y")
        input.social = getAmount("social_y")
        // true asks for annual totals across all in-range months, not a single month's figure.
        input.special = sumAllDeductions(true)
        input.medical = calcMedicalDeduction()
        input.exempt = getAmount("exempt_y")
        input.other = getAmount("other_y")
        input.paid = getAmount("paid_y")
        input.relief = getAmount("relief_y")
        return input
    }

    fun calcIncomeTax(): AnnualTaxResult {
        val zero = IncomeTaxCalculator.zero
        val monthIncome = getAmount("income_m")
        val monthSocial = getAmount("social_m")
        val months = getIntOrDefault(1, "months")
        val month = getMonth()
        // With more than one month, the cumulative figures must be confirmed. Otherwise the
        // cumulative income, social and special values fall back to this month's values.
        if (months > 1 && !getBoolean("cumulative_confirmed"))
            throw IllegalArgumentException("请先填写截至本月在本单位的实际累计收入和扣除，不能用本月工资代替")
        val cumulative = getBoolean("cumulative_confirmed")
        val cumulativeIncome = if (cumulative) getAmount("cum_income") else monthIncome
        val cumulativeSocial = if (cumulative) getAmount("cum_social") else monthSocial
        val cumulativeSpecial = if (cumulative) getAmount("cum_special") else sumAllDeductions(false)
        val exempt = getAmount("cum_exempt"); val other = getAmount("cum_other")
        val paid = getAmount("paid_m"); val relief = getAmount("relief_m")
        val allowance = getIntOrDefault(0, "allowance")
        // Values from 0 to 2 are accepted, and the digit-only check already excludes negatives.
        if (allowance > 2) throw IllegalArgumentException("基本减除口径无效")
        val allowanceKind = IntEnums.values(3)[allowance]
        val allowanceEligible = getBoolean("allowance_eligible")
        val monthIncomeAmount = IncomeTaxCalculator.requireMoney(monthIncome, "本月工资")
        val monthSocialAmount = IncomeTaxCalculator.requireMoney(monthSocial, "本月个人社保公积金")
        val cumulativeIncomeAmount = IncomeTaxCalculator.requireMoney(cumulativeIncome, "累计工资")
        val cumulativeSocialAmount = IncomeTaxCalculator.requireMoney(cumulativeSocial, "累计个人社保公积金")
        // Social must not exceed income, month values must not exceed cumulative values, and
        // cumulative social must not exceed cumulative income.
        if (monthSocialAmount > monthIncomeAmount) throw IllegalArgumentException("本月个人扣款超过工资，请核实")
        if (monthIncomeAmount > cumulativeIncomeAmount || monthSocialAmount > cumulativeSocialAmount) throw IllegalArgumentException("累计数据不能小于本月数据")
        if (cumulativeSocialAmount > cumulativeIncomeAmount) throw IllegalArgumentException("累计个人扣款超过累计工资，请核实")
        val basicDeduction = IncomeTaxCalculator.cumulativeDeduction(allowanceKind, months, month, allowanceEligible)
        // The taxable base is cumulative income minus the sum of basic, exempt, social, special
        // and other deductions, floored at zero. For example, 30000 against 18000 of deductions
        // gives 12000.
        val taxable = IncomeTaxCalculator.bracketFor(cumulativeIncomeAmount.subtract(basicDeduction
            .add(IncomeTaxCalculator.requireMoney(exempt, "累计免税收入")).add(cumulativeSocialAmount)
            .add(IncomeTaxCalculator.requireMoney(cumulativeSpecial, "累计专项附加扣除"))
            .add(IncomeTaxCalculator.requireMoney(other, "累计其他扣除"))).max(zero))
        // Relief is floored at zero before tax already paid is subtracted, so due can go negative.
        // For example, tax 360, relief 100 and paid 300 gives -40.
        val due = (taxable.tax as BigDecimal).subtract(IncomeTaxCalculator.requireMoney(relief, "累计减免税额")).max(zero)
            .subtract(IncomeTaxCalculator.requireMoney(paid, "此前实际已预扣税款"))
        return AnnualTaxResult(taxable, basicDeduction, due, monthIncomeAmount, monthSocialAmount)
    }

    fun sumAllDeductions(raiseChildBySecondChild: Boolean): BigDecimal {
        var total = IncomeTaxCalculator.zero
        // child and infant share one branch, but each pass adds only the entries under its own
        // key, so neither key is counted twice.
        for (i in arrayOf("child", "infant", "education", "loan", "rent", "elder")) total = total.add(calcDeduction(i, raiseChildBySecondChild))
        return total
    }

    fun calcDeduction(prefix: String, raiseChildBySecondChild: Boolean): BigDecimal {
        val month = getMonth(); var j = IncomeTaxCalculator.zero
        when (prefix) {
            "child", "infant" -> {
                // seen spans both keys, so one name cannot claim the same month under child and
                // under infant.
                val seen = HashSet<String>()
                for (p in arrayOf("child", "infant")) {
                    val raw = (payload as JSONObject).optString(p, "").trim(); if (raw.isEmpty()) continue
                    if (!getBoolean(p + "_eligible")) throw IllegalArgumentException("请确认子女扣除资格及父母分配")
                    // Each line reads name,birth,start,end,ratio, with at most 30 lines per key.
                    val lines = raw.split(Regex("\\n")).dropLastWhile { it.isEmpty() }
                    if (lines.size > 30) throw IllegalArgumentException("每类最多填写30名子女")
                    for (line in lines) {
                        val parts = line.trim().split(Regex("[,，]")).dropLastWhile { it.isEmpty() }
                        if (parts.size != 5 || parts[0].trim().isEmpty()) throw IllegalArgumentException("每行按：称呼,出生年月,起月,止月,比例(50或100)")
                        val numbers = try {
                            intArrayOf(parts[1].trim().toInt(), parts[2].trim().toInt(), parts[3].trim().toInt(), parts[4].trim().toInt())
                        } catch (ignored: NumberFormatException) { throw IllegalArgumentException("子女年月和比例须为整数") }
                        val birthDate = numbers[0]; val startMonth = numbers[1]; val endMonth = numbers[2]; val ratio = numbers[3]
                        if (startMonth < 1 || endMonth > 12 || startMonth > endMonth || (ratio != 50 && ratio != 100)) throw IllegalArgumentException("子女起止月份须为1至12，分摊比例只能50或100")
                        for (m in startMonth..endMonth) {
                            if (!seen.add(parts[0].trim() + ":" + m)) throw IllegalArgumentException("同一子女同一月份不能重复扣除，请使用一致称呼")
                            val cap = if (p == "child") 2 else 1
                            // startDate is yyyyMM in 2026. For example, month 3 gives 202603.
                            val startDate = 202600 + m; val fraction = if (ratio == 50) 1 else 2
                            TaxRules.ensure("当前标准仅用于2023至2026年度，请勿套用到旧年度", startDate >= 202301 && startDate <= 202612)
                            val monthOffset = TaxRules.monthIndex(startDate) - TaxRules.monthIndex(birthDate)
                            TaxRules.ensure("扣除月份不能早于出生月份", monthOffset >= 0)
                            // Infant care requires the child to be under 36 months old, and child
                            // education requires at least 36 months.
                            if (cap == 1) TaxRules.ensure("3岁生日当月起不再适用婴幼儿照护扣除", monthOffset < 36) else TaxRules.ensure("子女教育从年满3岁当月起适用", monthOffset >= 36)
                            val amt = TaxRules.amount(if (fraction == 2) 2000 else 1000)
                            // In annual mode every month in the range is added. Otherwise only the
                            // month from getMonth is added. For example, ratio 50 from month 3 to
                            // 12 in annual mode gives 10 × 1000 = 10000.
                            if (p == prefix && (raiseChildBySecondChild || m == month)) j = j.add(amt)
                        }
                    }
                }
            }
            "education" -> {
                if (getBoolean("education_degree")) {
                    val m = getMonthCount(prefix); val prior = getIntOrDefault(0, "education_prior")
                    val abroad = getBoolean("education_eligible")
                    TaxRules.checkRange(m, 12, "本年继续教育月数")
                    TaxRules.checkRange(prior, 48, "同一学历此前已扣除月数")
                    // Prior months plus this year's months must not exceed 48. The annual amount
                    // is 400 per month.
                    val amt = if (m == 0) TaxRules.amount(0) else { TaxRules.ensure("须为境内学历（学位）继续教育", abroad); TaxRules.ensure("同一学历继续教育扣除期限最多48个月", prior + m <= 48); TaxRules.amount(m * 400) }
                    // Outside the annual mode only the single monthly amount is counted.
                    if (!raiseChildBySecondChild) {
                        if (isInMonthRange(month, prefix)) j = BigDecimal("400.00")
                    } else {
                        j = amt
                    }
                }
                if (getBoolean("education_certificate")) {
                    if (!getBoolean("education_cert_eligible")) throw IllegalArgumentException("请确认职业资格证书属于国家目录且于本年取得")
                    val since = getIntOrDefault(1, "education_cert_month")
                    if (since < 1 || since > 12) throw IllegalArgumentException("证书取得月份须为1至12")
                    // The certificate adds 3600 on top of any degree amount, either in annual mode
                    // or in the month it was obtained.
                    if (raiseChildBySecondChild || month == since) j = j.add(TaxRules.amount(3600))
                }
            }
            "loan", "rent" -> {
                val ownHome = getBoolean("loan_enabled"); val rent = getBoolean("rent_enabled")
                // Both the loan prefix and the rent prefix run these shared checks, so enabling
                // both fails whichever prefix is asked for.
                if (ownHome && rent) throw IllegalArgumentException("同一税年本人及配偶不能同时享受房贷利息与租金扣除")
                if (!getBoolean(prefix + "_enabled")) return IncomeTaxCalculator.zero; val m = getMonthCount(prefix)
                val ownPrior = getIntOrDefault(0, "loan_prior")
                // Prior loan months plus this year's months are limited to 240.
                if (ownHome && ownPrior + m > 240) throw IllegalArgumentException("贷款利息累计扣除不能超过240个月")
                val tier = getIntOrDefault(1500, "rent_tier")
                if (rent && tier != 1500 && tier != 1100 && tier != 800) throw IllegalArgumentException("租金标准仅可选1500、1100、800")
                // 2 means loan. 3, 4 and 5 mean the rent tiers 1500, 1100 and 800.
                val housingType = if (ownHome) 2 else if (tier == 1500) 3 else if (tier == 1100) 4 else 5
                if (ownHome && getBoolean("loan_half") && !getBoolean("loan_premarriage")) throw IllegalArgumentException("各50%仅适用于夫妻婚前分别购房且符合首套贷款条件")
                val half_year = if (getBoolean("loan_half")) 1 else 2
                val eligible = getBoolean(prefix + "_eligible")
                val allocation = getBoolean(prefix + "_allocation")
                if (rent && ownHome) throw IllegalArgumentException("同一纳税年度本人及配偶不能同时享受住房租金和贷款利息扣除")
                TaxRules.ensure("请确认首套住房贷款或法定租金扣除资格", eligible)
                TaxRules.ensure("请确认夫妻住房扣除约定及无重复申报", allocation)
                val amount: BigDecimal
                if (housingType == 2) {
                    TaxRules.ensure("本年度已享受租金扣除，不可再选贷款利息", !rent)
                    TaxRules.checkRange(ownPrior, 239, "此前住房贷款利息已扣除月数")
                    // A half share is 500 and a full share is 1000.
                    amount = TaxRules.amount(if (half_year == 1) 500 else 1000)
                } else {
                    TaxRules.ensure("本年度已享受贷款利息扣除，不可再选租金", !ownHome)
                    amount = TaxRules.amount(if (housingType == 3) 1500 else if (housingType == 4) 1100 else 800)
                }
                // For example, rent tier 1100 from month 4 to 12 gives 9 × 1100 = 9900.
                if (raiseChildBySecondChild) j = amount.multiply(BigDecimal.valueOf(m.toLong()))
                else if (isInMonthRange(month, prefix)) j = amount
            }
            "elder" -> {
                val count = getAmount("elder_amount"); if (count.signum() == 0) return IncomeTaxCalculator.zero
                val parentsEligible = getBoolean("elder_eligible")
                val only = getBoolean("elder_only"); val allocation = getBoolean("elder_allocation")
                val equal = IncomeTaxCalculator.requireMoney(count, "赡养老人分摊额")
                val amt = if (equal.signum() == 0) TaxRules.amount(0) else {
                    TaxRules.ensure("须赡养年满60岁的父母，或子女均已去世的年满60岁祖父母、外祖父母", parentsEligible)
                    // An only child must claim exactly 3000. Otherwise the share must be at most
                    // 1500 and the allocation must be confirmed.
                    if (only) TaxRules.ensure("独生子女按每月3000元定额扣除", equal.compareTo(TaxRules.amount(3000)) == 0) else { TaxRules.ensure("非独生子女须确认分摊约定，家庭总额每月不超过3000元", allocation); TaxRules.ensure("非独生子女每人每月最多1500元", equal.compareTo(TaxRules.amount(1500)) <= 0) }
                    equal
                }
                val m = getMonthCount(prefix)
                // For example, 1500 over 12 months gives 18000.
                if (raiseChildBySecondChild) j = amt.multiply(BigDecimal.valueOf(m.toLong()))
                else if (isInMonthRange(month, prefix)) j = amt
            }
        }
        return j
    }

    fun isInMonthRange(month: Int, prefix: String): Boolean {
        // Validates the configured range before comparing.
        getMonthCount(prefix)
        // Both bounds are inclusive.
        return month >= getIntOrDefault(1, prefix + "_from") && month <= getIntOrDefault(12, prefix + "_to")
    }

    fun updateTiles(now: Long) {
        for (tile in payload as Array<TileAnimation>) {
            if (tile.animating) {
                // progress is clamped to the range 0 to 1. For example, 0.5 leaves 0.5 remaining,
                // which eases to 0.875.
                val progress = Math.min(1.0f, Math.max(0.0f, (now - tile.startTime).toFloat() / tile.duration))
                val remaining = 1.0f - progress
                // Cubic ease-out.
                val eased = 1.0f - remaining * remaining * remaining
                val fromX = tile.startX
                val toX = tile.endX
                tile.x = CompatHelpers.lerp(toX, fromX, eased, fromX)
                val fromY = tile.startY
                val toY = tile.endY
                tile.y = CompatHelpers.lerp(toY, fromY, eased, fromY)
                // On completion the tile snaps exactly to its end point and stops animating.
                if (progress >= 1.0f) {
                    tile.x = toX
                    tile.y = toY
                    tile.animating = false
                }
            }
        }
    }

    fun <T : Enum<T>> getEnum(value: T, key: String): T {
        var result = value
        try {
            val declaringClass = result.declaringJavaClass
            val name = result.name
            // A missing key falls back to the name, giving back the same constant. An unknown name
            // leaves the default in place.
            result = java.lang.Enum.valueOf(declaringClass, (payload as JSONObject).optString(key, name))
        } catch (ignored: IllegalArgumentException) {
        }
        return result
    }

    fun mergeSnapshot(snapshot: DailySnapshot): DailySnapshot {
        val entries = snapshot.entries.map { entry ->
            val store = payload as DailyStore
            val item = entry.item
            val key = EntryKey(entry.date, item.id)
            // Overrides are keyed by date plus item id. Entries without an override, or whose
            // override has a null done, pass through unchanged.
            val pending = (store.overrides as LinkedHashMap<Any?, Any?>)[key] as PendingState?
            val done = pending?.done
            if (done != null) {
                DailyEntry(item, entry.date, done, entry.timestamp, entry.note, entry.finishedAt, entry.remark)
            } else {
                entry
            }
        }
        return DailySnapshot.withEntries(snapshot, entries)
    }

    fun showCaptureFailure(exception: CaptureFailure) {
        Toast.makeText(payload as SelfieLightActivity, "拍照失败: " + exception.message, Toast.LENGTH_SHORT).show()
    }

    fun calcMedicalDeduction(): BigDecimal {
        val raw = (payload as JSONObject).optString("medical", "").trim()
        if (raw.isEmpty()) return IncomeTaxCalculator.zero
        if (!getBoolean("medical_eligible")) throw IllegalArgumentException("请确认大病医疗患者及申报分配资格")
        val seen = HashSet<String>()
        var total = IncomeTaxCalculator.zero
        val lines = raw.split(Regex("\\n")).dropLastWhile { it.isEmpty() }
        for (line in lines) {
            val parts = line.trim().split(Regex("[,，]")).dropLastWhile { it.isEmpty() }
            // Each line reads name,amount. Names must be unique across lines.
            if (parts.size != 2 || parts[0].trim().isEmpty() || !seen.add(parts[0].trim())) throw IllegalArgumentException("每行按：患者称呼,目录内个人自付；同一患者不可重复")
            // Only the part above 15000 counts, capped at 80000.
            total = total.add(IncomeTaxCalculator.requireMoney(IncomeTaxCalculator.parseMoney(parts[1].trim()), "医保目录内合规个人自付")
                .subtract(TaxRules.amount(15000)).max(TaxRules.amount(0))
                .min(TaxRules.amount(80000)))
        }
        // For example, 50000 counts as 35000, and 120000 is capped at 80000.
        return total
    }

    fun putValue(key: String, value: Any?) {
        try {
            (payload as JSONObject).put(key, value)
        } catch (e: Exception) {
            // Any failure from put is reported as IllegalArgumentException with a fixed message.
            throw IllegalArgumentException("无法保存输入")
        }
    }
}
