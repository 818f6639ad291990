/*
 * Bundles several unrelated roles in one class, chosen by an integer type and an untyped payload:
 * a zoom source over camera characteristics, a permission callback that opens a picker or the
 * protractor screen, a process-wide logger backed by a FileTracer on a HandlerThread, a
 * JSON-backed form reader that checks tax inputs and computes withholding or annual figures, and a
 * capture-error toast. Methods that read payload cast it to the class their role expects, so
 * calling one on a holder built for another role throws ClassCastException. For logging,
 * getInstance builds the tracer and arms a one-time header, dispatchLog writes, and releaseLogger
 * tears down. For tax use, the String constructor parses JSON, and the calculators read it through
 * the typed getters.
 */
package app.tagged

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import camerasupport.IntEnums
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException as CaptureFailure
import app.tasks.CameraInfo as CharacteristicsWrapper
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ActivityClickListener
import com.Belnofen.WoodenLetter.activitys.ThemeManageActivity
import com.Belnofen.WoodenLetter.app.dialog.MessageDialog
import com.Belnofen.WoodenLetter.app.share.AnnualTaxInput
import com.Belnofen.WoodenLetter.program.calculator.incometax.InputException
import com.Belnofen.WoodenLetter.program.calculator.incometax.AnnualTaxResult
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxCalculator
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.ProtractorActivity
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerSelectActivity
import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.SelfieLightActivity
import com.Belnofen.WoodenLetter.util.AppUtils as PickerLauncher
import device.DeviceInfo
import org.json.JSONObject
import permission.PermissionCallback
import taxcheck.TaxRules
import widget.PositionListener
import widget.ZoomSource

import java.math.BigDecimal

class TypedHolder : ZoomSource, PositionListener, PermissionCallback, ImageCapture.OnImageSavedCallback {
    /**
     * Picks the branch in onGranted and onDenied (22 versus anything else); the other constructors
     * fix it to 19 or 25.
     */
    @JvmField
    val type: Int

    /**
     * Role-specific object, for example a camera characteristics wrapper, an activity, a
     * FileTracer, a JSONObject or a LinkedHashMap; it is mutable because initTracer and
     * releaseLogger replace it.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Stores both values unchecked, so the caller must pair the type with a payload of the class
     * that the later-called methods cast to.
     */
    constructor(type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
    }

    override fun getMinZoom(): Float {
        return 1.0f
    }

    /**
     * Reads the maximum digital zoom; a missing value gives 1.0, and anything below 1.0 is raised
     * to 1.0, so with getMinZoom the range is never inverted (0.5 gives 1.0, while 4.0 stays 4.0).
     */
    override fun getMaxZoom(): Float {
        val maxZoom = (payload as CharacteristicsWrapper)
            .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float? ?: return 1.0f
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    override fun onPositionSelected(position: Int) {
    }

    /**
     * For type 22, launches the picker only when every permission was granted and the activity is
     * neither finishing nor destroyed; for every other type, opens the protractor screen whether
     * or not allGranted is true.
     */
    override fun onGranted(permissions: ArrayList<*>, allGranted: Boolean) {
        val i2: Int = this.type
        if (i2 == 22) {
            val themeManageActivity: ThemeManageActivity = payload as ThemeManageActivity
            if (allGranted && !themeManageActivity.isFinishing && !themeManageActivity.isDestroyed) {
                PickerLauncher.startMatisse(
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

    /**
     * For type 22, shows a dialog whose positive button hands control to an ActivityClickListener
     * built with code 1; every other type opens the protractor screen just as the grant path does,
     * so a denial does not block it.
     */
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

    companion object {
        /**
         * Volatile so that the unsynchronized first check in getInstance sees a fully initialized
         * holder published by another thread.
         */
        @JvmField
        @Volatile
        var instance: TypedHolder? = null

        /**
         * When true, the next dispatchLog first tries to write the device header; getInstance sets
         * it on each new instance.
         */
        @JvmField
        var loggerReady = false

        /**
         * Double-checked locking: the byte constructor with type 0 leaves payload null, initTracer
         * then installs the FileTracer, and only after that is instance assigned, so no caller
         * sees the singleton without its tracer. After releaseLogger, the next call builds a fresh
         * tracer and re-arms the header.
         */
        @JvmStatic
        fun getInstance(): TypedHolder {
            if (instance == null) {
                synchronized(TypedHolder::class.java) {
                    if (instance == null) {
                        val created = TypedHolder(0, 0.toByte())
                        created.initTracer()
                        loggerReady = true
                        instance = created
                    }
                }
            }
            return instance!!
        }

        /**
         * Each of these wrappers passes a fixed priority code to dispatchLog; the mask there
         * decides which codes also reach the file.
         */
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
            // Calling getInstance here creates a new holder and tracer if none exists, which are
            // then torn down at once. The steps run in order: flush, close streams, quit the
            // thread, then clear payload, so a stale reference held elsewhere finds payload null
            // and skips file writes.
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

    /**
     * Writes the SDK header once, then forwards to logcat and, for levels within 0x3c, to the file tracer.
     */
    fun dispatchLog(
        priority: Int,
        tag: String?,
        content: String?,
        tr: Throwable?
    ) {
        // If the device description is empty, the header is skipped but the flag stays set, so the
        // next call tries again.
        if (loggerReady) {
            val logMsg = DeviceInfo.describe()
            if (!TextUtils.isEmpty(logMsg)) {
                val s = logMsg + " SDK_VERSION:3.5.15.lite"
                // With no tracer, the whole call returns here, so this message also never reaches
                // logcat.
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
                // Cleared only after the header has gone to both logcat and the file.
                loggerReady = false
            }
        }
        // Every message that gets this far goes to logcat, whatever its priority.
        Tracers.logcat.trace(
            priority, Thread.currentThread(), System.currentTimeMillis(),
            tag, content, tr
        )
        val traceLevel = TraceDefaults.level
        // The test passes only when the priority has no bits outside 0x3c: 4, 8 and 16 pass, while
        // 1 and 2 (logTrace, logVerbose) go to logcat only.
        if (priority == (0x3c and priority)) {
            val tracer = payload as FileTracer? ?: return
            tracer.trace(
                priority, Thread.currentThread(),
                System.currentTimeMillis(), tag, content, tr
            )
        }
    }

    /**
     * The byte parameter only selects this overload. Type 19 gets a LinkedHashMap with access
     * order enabled (third argument true), so reads move entries to the end; every other type
     * leaves payload null.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
        when (type) {
            19 -> {
                this.payload = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            }

            else -> {
            }
        }
    }

    /**
     * Any exception from parsing leaves an empty JSONObject, so every getter then returns its
     * default instead of failing.
     */
    constructor(input: String?) {
        this.type = 25
        try {
            this.payload = JSONObject(input)
        } catch (ignored: Exception) {
            this.payload = JSONObject()
        }
    }

    /**
     * Sets up a FileTracer with two TraceBuffers, A for writing and B for reading, and a char
     * buffer sized from the configured level. The tracer is the Handler callback on a
     * background-priority HandlerThread (10 is the platform background priority). If the thread
     * has no looper, handler stays unset. Payload is assigned last, so the tracer is fully set up
     * before getInstance publishes it.
     */
    fun initTracer() {
        val level = TraceDefaults.level
        val loggerOptions = TraceOptions()

        loggerOptions.level = level

        val logger = FileTracer()
        logger.released = false
        logger.options = loggerOptions
        logger.bufferA = TraceBuffer()
        logger.bufferB = TraceBuffer()
        logger.writeBuffer =
            logger.bufferA
        logger.readBuffer =
            logger.bufferB
        logger.charBuffer =
            CharArray(loggerOptions.level)
        val handlerThread = HandlerThread("OpenSDK.Client.File.Tracer", 10)
        logger.handlerThread = handlerThread
        handlerThread.start()
        if (handlerThread.isAlive() && handlerThread.getLooper() != null) {
            val looper = handlerThread.getLooper()
            logger.handler = Handler(looper, logger)
        }
        payload = logger
    }

    /**
     * Absent keys give 1 to 12, that is 12 months; from 3 to 7 gives 5. A month of 0 or 13, or a
     * reversed range, throws.
     */
    fun getMonthCount(prefix: String): Int {
        val from = getIntOrDefault(1, prefix + "_from")
        val to = getIntOrDefault(12, prefix + "_to")
        if (from < 1 || to > 12 || from > to)
            throw IllegalArgumentException("扣除起止月份须在1至12月，结束不早于开始")
        return to - from + 1
    }

    /**
     * A missing key is parsed as "0", so an absent amount counts as zero.
     */
    fun getAmount(key: String): BigDecimal =
        IncomeTaxCalculator.parseMoney((payload as JSONObject).optString(key, "0"))

    /**
     * Accepts only 1 to 6 ASCII digits, so a sign, a decimal point, blanks or 7 or more digits
     * throw; the largest value is 999999, so toInt cannot overflow. The default comes first and
     * the key second.
     */
    fun getIntOrDefault(default: Int, string: String): Int {
        val value = (payload as JSONObject).optString(string, default.toString())
        if (!value.matches(Regex("[0-9]{1,6}"))) throw IllegalArgumentException("请填写有效整数")
        return value.toInt()
    }

    /**
     * With zeroIsError, a missing key becomes blank and throws InputException with true;
     * unparsable or zero values throw it with false. Without zeroIsError, a missing key reads as
     * "0", but an explicit blank still throws.
     */
    fun getRequiredAmount(string: String, zeroIsError: Boolean): BigDecimal {
        val raw = (payload as JSONObject).optString(string, if (zeroIsError) "" else "0").trim()
        if (raw.isEmpty()) throw InputException(string, true)
        val amount = try { IncomeTaxCalculator.parseMoney(raw) } catch (ignored: IllegalArgumentException) { throw InputException(string, false) }
        if (zeroIsError && amount.signum() == 0) throw InputException(string, false)
        return amount
    }

    fun getBoolean(key: String): Boolean = (payload as JSONObject).optBoolean(key, false)

    fun getMode(): Int = (payload as JSONObject).optInt("mode", 0)

    /**
     * A missing month key defaults to 10.
     */
    fun getMonth(): Int = getIntOrDefault(10, "month")

    /**
     * Every field is first set to zero, then overwritten from JSON. Deductions are computed in
     * annual mode (true), so they are whole-year totals, and any validation error in them
     * propagates out of this method.
     */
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
        input.special = sumAllDeductions(true)
        input.medical = calcMedicalDeduction()
        input.exempt = getAmount("exempt_y")
        input.other = getAmount("other_y")
        input.paid = getAmount("paid_y")
        input.relief = getAmount("relief_y")
        return input
    }

    /**
     * Computes the withholding due from year-to-date totals. For more than one month, cumulative
     * figures must be confirmed; without confirmation, this month's income, social and
     * current-month special deductions stand in for the totals. Exempt and other amounts are
     * always read from the cum_ keys.
     */
    fun calcIncomeTax(): AnnualTaxResult {
        val zero = IncomeTaxCalculator.zero
        val monthIncome = getAmount("income_m")
        val monthSocial = getAmount("social_m")
        val months = getIntOrDefault(1, "months")
        val month = getMonth()
        if (months > 1 && !getBoolean("cumulative_confirmed"))
            throw IllegalArgumentException("请先填写截至本月在本单位的实际累计收入和扣除，不能用本月工资代替")
        val cumulative = getBoolean("cumulative_confirmed")
        val cumulativeIncome = if (cumulative) getAmount("cum_income") else monthIncome
        val cumulativeSocial = if (cumulative) getAmount("cum_social") else monthSocial
        val cumulativeSpecial = if (cumulative) getAmount("cum_special") else sumAllDeductions(false)
        val exempt = getAmount("cum_exempt"); val other = getAmount("cum_other")
        val paid = getAmount("paid_m"); val relief = getAmount("relief_m")
        val allowance = getIntOrDefault(0, "allowance")
        if (allowance > 2) throw IllegalArgumentException("基本减除口径无效")
        // Because getIntOrDefault rejects signs, allowance is 0, 1 or 2 here, which keeps the
        // index inside the three values.
        val allowanceKind = IntEnums.values(3)[allowance]
        val allowanceEligible = getBoolean("allowance_eligible")
        val monthIncomeAmount = IncomeTaxCalculator.requireMoney(monthIncome, "本月工资")
        val monthSocialAmount = IncomeTaxCalculator.requireMoney(monthSocial, "本月个人社保公积金")
        val cumulativeIncomeAmount = IncomeTaxCalculator.requireMoney(cumulativeIncome, "累计工资")
        val cumulativeSocialAmount = IncomeTaxCalculator.requireMoney(cumulativeSocial, "累计个人社保公积金")
        // Checks that withheld amounts stay within income and that totals are not below this
        // month: with monthly income 8000, cumulative income 7000 fails.
        if (monthSocialAmount > monthIncomeAmount) throw IllegalArgumentException("本月个人扣款超过工资，请核实")
        if (monthIncomeAmount > cumulativeIncomeAmount || monthSocialAmount > cumulativeSocialAmount) throw IllegalArgumentException("累计数据不能小于本月数据")
        if (cumulativeSocialAmount > cumulativeIncomeAmount) throw IllegalArgumentException("累计个人扣款超过累计工资，请核实")
        val basicDeduction = IncomeTaxCalculator.cumulativeDeduction(allowanceKind, months, month, allowanceEligible)
        // The taxable base is cumulative income minus the basic deduction, exempt income, social,
        // special and other deductions, floored at zero: 30000 income against 18000 of deductions
        // gives 12000, and against 35000 gives 0.
        val taxable = IncomeTaxCalculator.bracketFor(cumulativeIncomeAmount.subtract(basicDeduction
            .add(IncomeTaxCalculator.requireMoney(exempt, "累计免税收入")).add(cumulativeSocialAmount)
            .add(IncomeTaxCalculator.requireMoney(cumulativeSpecial, "累计专项附加扣除"))
            .add(IncomeTaxCalculator.requireMoney(other, "累计其他扣除"))).max(zero))
        // Relief is floored at zero before the amount already paid is subtracted, so the result is
        // negative when more has already been withheld than is owed.
        val due = (taxable.tax as BigDecimal).subtract(IncomeTaxCalculator.requireMoney(relief, "累计减免税额")).max(zero)
            .subtract(IncomeTaxCalculator.requireMoney(paid, "此前实际已预扣税款"))
        return AnnualTaxResult(taxable, basicDeduction, due, monthIncomeAmount, monthSocialAmount)
    }

    /**
     * True gives whole-year totals and false gives only the current month. The child and infant
     * prefixes each re-validate both lists but add only their own.
     */
    fun sumAllDeductions(raiseChildBySecondChild: Boolean): BigDecimal {
        var total = IncomeTaxCalculator.zero
        for (i in arrayOf("child", "infant", "education", "loan", "rent", "elder")) total = total.add(calcDeduction(i, raiseChildBySecondChild))
        return total
    }

    /**
     * Reads a deduction category from JSON. For child and infant, each line is name, birth month,
     * start month, end month and share; a share of 100 gives 2000 a month and 50 gives 1000. Seen
     * is shared by both lists, so a name cannot be claimed twice for one month. For example, share
     * 50 over months 3 to 5 gives 3000 annually, or 1000 when the current month is 4.
     */
    fun calcDeduction(prefix: String, raiseChildBySecondChild: Boolean): BigDecimal {
        val month = getMonth(); var j = IncomeTaxCalculator.zero
        when (prefix) {
            "child", "infant" -> {
                val seen = HashSet<String>()
                for (p in arrayOf("child", "infant")) {
                    val raw = (payload as JSONObject).optString(p, "").trim(); if (raw.isEmpty()) continue
                    if (!getBoolean(p + "_eligible")) throw IllegalArgumentException("请确认子女扣除资格及父母分配")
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
                            val startDate = 202600 + m; val fraction = if (ratio == 50) 1 else 2
                            TaxRules.ensure("当前标准仅用于2023至2026年度，请勿套用到旧年度", startDate >= 202301 && startDate <= 202612)
                            val monthOffset = TaxRules.monthIndex(startDate) - TaxRules.monthIndex(birthDate)
                            TaxRules.ensure("扣除月份不能早于出生月份", monthOffset >= 0)
                            // Infant care needs an offset under 36 months; child education needs
                            // at least 36.
                            if (cap == 1) TaxRules.ensure("3岁生日当月起不再适用婴幼儿照护扣除", monthOffset < 36) else TaxRules.ensure("子女教育从年满3岁当月起适用", monthOffset >= 36)
                            val amt = TaxRules.amount(if (fraction == 2) 2000 else 1000)
                            if (p == prefix && (raiseChildBySecondChild || m == month)) j = j.add(amt)
                        }
                    }
                }
            }
            "education" -> {
                // Degree study gives 400 per month: months 1 to 12 give 4800 annually, while
                // monthly mode gives 400 only inside the range. The checks run in both modes
                // because amt is always computed.
                if (getBoolean("education_degree")) {
                    val m = getMonthCount(prefix); val prior = getIntOrDefault(0, "education_prior")
                    val abroad = getBoolean("education_eligible")
                    TaxRules.checkRange(m, 12, "本年继续教育月数")
                    TaxRules.checkRange(prior, 48, "同一学历此前已扣除月数")
                    val amt = if (m == 0) TaxRules.amount(0) else { TaxRules.ensure("须为境内学历（学位）继续教育", abroad); TaxRules.ensure("同一学历继续教育扣除期限最多48个月", prior + m <= 48); TaxRules.amount(m * 400) }
                    // Outside the annual mode only the single monthly amount is counted.
                    if (!raiseChildBySecondChild) {
                        if (isInMonthRange(month, prefix)) j = BigDecimal("400.00")
                    } else {
                        j = amt
                    }
                }
                // A certificate adds 3600, in annual mode or only in the month it was obtained.
                if (getBoolean("education_certificate")) {
                    if (!getBoolean("education_cert_eligible")) throw IllegalArgumentException("请确认职业资格证书属于国家目录且于本年取得")
                    val since = getIntOrDefault(1, "education_cert_month")
                    if (since < 1 || since > 12) throw IllegalArgumentException("证书取得月份须为1至12")
                    if (raiseChildBySecondChild || month == since) j = j.add(TaxRules.amount(3600))
                }
            }
            "loan", "rent" -> {
                // Loan and rent cannot both be enabled. A disabled prefix returns zero before its
                // month range is read. For example, rent tier 1100 over months 1 to 6 gives 6600
                // annually; a loan gives 1000 a month, or 500 when split in half.
                val ownHome = getBoolean("loan_enabled"); val rent = getBoolean("rent_enabled")
                if (ownHome && rent) throw IllegalArgumentException("同一税年本人及配偶不能同时享受房贷利息与租金扣除")
                if (!getBoolean(prefix + "_enabled")) return IncomeTaxCalculator.zero; val m = getMonthCount(prefix)
                val ownPrior = getIntOrDefault(0, "loan_prior")
                if (ownHome && ownPrior + m > 240) throw IllegalArgumentException("贷款利息累计扣除不能超过240个月")
                val tier = getIntOrDefault(1500, "rent_tier")
                if (rent && tier != 1500 && tier != 1100 && tier != 800) throw IllegalArgumentException("租金标准仅可选1500、1100、800")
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
                    amount = TaxRules.amount(if (half_year == 1) 500 else 1000)
                } else {
                    TaxRules.ensure("本年度已享受贷款利息扣除，不可再选租金", !ownHome)
                    amount = TaxRules.amount(if (housingType == 3) 1500 else if (housingType == 4) 1100 else 800)
                }
                if (raiseChildBySecondChild) j = amount.multiply(BigDecimal.valueOf(m.toLong()))
                else if (isInMonthRange(month, prefix)) j = amount
            }
            "elder" -> {
                // Elder amount is a monthly share: zero returns zero. An only child must claim
                // exactly 3000; others must confirm the split and claim at most 1500, so 1500 over
                // 12 months gives 18000 annually.
                val count = getAmount("elder_amount"); if (count.signum() == 0) return IncomeTaxCalculator.zero
                val parentsEligible = getBoolean("elder_eligible")
                val only = getBoolean("elder_only"); val allocation = getBoolean("elder_allocation")
                val equal = IncomeTaxCalculator.requireMoney(count, "赡养老人分摊额")
                val amt = if (equal.signum() == 0) TaxRules.amount(0) else {
                    TaxRules.ensure("须赡养年满60岁的父母，或子女均已去世的年满60岁祖父母、外祖父母", parentsEligible)
                    if (only) TaxRules.ensure("独生子女按每月3000元定额扣除", equal.compareTo(TaxRules.amount(3000)) == 0) else { TaxRules.ensure("非独生子女须确认分摊约定，家庭总额每月不超过3000元", allocation); TaxRules.ensure("非独生子女每人每月最多1500元", equal.compareTo(TaxRules.amount(1500)) <= 0) }
                    equal
                }
                val m = getMonthCount(prefix)
                if (raiseChildBySecondChild) j = amt.multiply(BigDecimal.valueOf(m.toLong()))
                else if (isInMonthRange(month, prefix)) j = amt
            }
        }
        return j
    }

    fun isInMonthRange(month: Int, prefix: String): Boolean {
        // Validates the configured range before comparing.
        getMonthCount(prefix)
        // Both ends are inclusive: with a range of 3 to 7, month 7 matches and month 8 does not.
        return month >= getIntOrDefault(1, prefix + "_from") && month <= getIntOrDefault(12, prefix + "_to")
    }

    /**
     * Looks up the stored name in the enum class of the default. A missing key falls back to the
     * default's name, and an unknown or wrongly cased name is swallowed, so the default is
     * returned.
     */
    fun <T : Enum<T>> getEnum(value: T, key: String): T {
        var result = value
        try {
            val declaringClass = result.declaringJavaClass
            val name = result.name
            result = java.lang.Enum.valueOf(declaringClass, (payload as JSONObject).optString(key, name))
        } catch (ignored: IllegalArgumentException) {
        }
        return result
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
    }

    override fun onError(exception: CaptureFailure) = showCaptureFailure(exception)

    /**
     * Payload must be the SelfieLightActivity; the toast shows the capture exception's message
     * after a fixed prefix.
     */
    fun showCaptureFailure(exception: CaptureFailure) {
        Toast.makeText(payload as SelfieLightActivity, "拍照失败: " + exception.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each line holds a patient name and an out-of-pocket amount, and names must be unique. An
     * empty field returns zero before eligibility is checked. 20000 counts 5000, 120000 counts
     * 80000 and 10000 counts 0.
     */
    fun calcMedicalDeduction(): BigDecimal {
        val raw = (payload as JSONObject).optString("medical", "").trim()
        if (raw.isEmpty()) return IncomeTaxCalculator.zero
        if (!getBoolean("medical_eligible")) throw IllegalArgumentException("请确认大病医疗患者及申报分配资格")
        val seen = HashSet<String>()
        var total = IncomeTaxCalculator.zero
        val lines = raw.split(Regex("\\n")).dropLastWhile { it.isEmpty() }
        for (line in lines) {
            val parts = line.trim().split(Regex("[,，]")).dropLastWhile { it.isEmpty() }
            if (parts.size != 2 || parts[0].trim().isEmpty() || !seen.add(parts[0].trim())) throw IllegalArgumentException("每行按：患者称呼,目录内个人自付；同一患者不可重复")
            // Only the part above 15000 counts, capped at 80000.
            total = total.add(IncomeTaxCalculator.requireMoney(IncomeTaxCalculator.parseMoney(parts[1].trim()), "医保目录内合规个人自付")
                .subtract(TaxRules.amount(15000)).max(TaxRules.amount(0))
                .min(TaxRules.amount(80000)))
        }
        return total
    }

    /**
     * Any failure, including payload not being a JSONObject, becomes one generic
     * IllegalArgumentException, and the original cause is dropped.
     */
    fun putValue(key: String, value: Any?) {
        try {
            (payload as JSONObject).put(key, value)
        } catch (e: Exception) {
            throw IllegalArgumentException("无法保存输入")
        }
    }
}
