package com.Belnofen.WoodenLetter.activitys.user

import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.BaseActivity
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.camera.task.AttributeReader as SheetPresenter
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.Belnofen.WoodenLetter.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.apache.log4j.nt._0000O000000o0o0OO0Oo
import androidx.databinding.adapters._0000O000000oooOoOOO
import androidx.legacy.coreutils._000O00000OooOO00o0
import androidx.loader._0000O000000oooooO00O
import androidx.savedstate._000O00000Oooo0O000
import org.apache.mina.filter.buffer.o0OoOoOO
import shortcipher.ShortArrayDecipher
import decoding.ShortDecoder as ShortArrayDecoder
import shortcrypt.ShortArrayDecrypter
import android.app.Activity
import android.content.Intent
import androidx.core.provider.oOoo00Oo
import com.Belnofen.WoodenLetter.ui.online.OnlineHelper
import com.alipay.sdk.app.oOoOOo
import com.google.android.material.transformation._000O00000OooOooO0
import com.litesuits.android.log._0000O000000ooOOOooO0
import com.tencent.mm.opensdk.modelbase._0000O000000o00O0o0Ooo
import androidx.core.graphics.drawable._000O00000Oo0OO00ooO
import com.Belnofen.WoodenLetter.program.filetools.services.PhoneInput
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.ActivityState
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.StateChecks
import com.Belnofen.WoodenLetter.ui.online.ViewVisibility
import com.google.android.material.transformation._0000O000000oooOOooO0
import com.google.gson.internal._000O00000Oo0ooO0o0O0
import decoding.ShortDecoder as ShortStringDecoder
import input.CodeInput
import kotlin.coroutines.intrinsics._00ooo0OOoo
import kotlinx.coroutines.flow._0OoOoOO0
import kotlinx.coroutines.launch
import launching.LaunchOptions
import org.apache.mina.proxy.handlers.socks.oooO0O00
import values.IdValues
import views.InputViews
import o6.CoroutineContexts
import app.misc2.DispatcherProvider
import app.util7.ActivityUtils
import androidx.arch.core.internal._0000O000000o00ooo0oOoO
import androidx.core.accessibilityservice._000O00000Oo0OOO0OOo
import androidx.databinding.adapters.oO0o0o00
import androidx.dynamicanimation._000O00000Oo0O0Oo0o
import app.ui3.TextCodec
import decoding.ShortDecoder as ViewHelper
import check.StateCheck
import cn.lanrofen.databinding.model.ModelFlags
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageDecoderUtils
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionHooks
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.StringCodec
import com.Belnofen.WoodenLetter.program.filetools.TextDecoder
import com.Belnofen.WoodenLetter.program.filetools.ActivityHelper
import com.Belnofen.WoodenLetter.program.filetools.services.FileToolsService
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientUtils
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HidePicChecks
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertUtils
import com.Belnofen.WoodenLetter.ui.categories.CategoryDecoder
import com.alipay.apmobilesecuritysdk.e._0000O000000oo0O0o0Oo
import com.alipay.tscenter.biz.rpc.report.general.model._0000O000000ooO0OOOo0
import com.chad.library._000O00000Ooo00O0O0o
import com.google.android.material.datepicker._000O00000Oo0O0O0oOO
import com.google.android.material.navigation._0OoO0oo0
import com.litesuits.android.async._000O00000Oooo0O0ooo
import com.makeramen.roundedimageview._0000O000000ooOo00o
import com.qq.e.ads.dfa._0000O000000ooooOOo0
import com.qq.e.comm.constants.oO000oO0
import guard.FlowGuard
import flags.GuardFlags
import profile.ProfileTextFormatter
import hooks.RuntimeHooks
import io.github.selnovio.coloredshadow._0Ooo0ooO
import kotlinx.coroutines.sync.oOO0ooo0
import keys.KeyProvider
import org.apache.mina.filter.codec.textline._0000O000000o0OoO0o0o
import org.apache.mina.filter.ssl._0000O000000ooOOoo00o
import org.apache.mina.filter.stream._0oOO0Ooo
import org.apache.mina.filter.util.O00000O
import org.apache.mina.handler.demux._0000O000000oooOOOoO
import org.apache.mina.proxy.handlers.http.basic._000OOO00
import control.ControlHooks
import branch.BranchHooks
import hashing.HashUtil
import probe.ProbeFlags
import app.util2.Codec
import resource.ResourceKeys
import app.util6.FragmentHelper
import app.membersub.MemberSubHelper

/**
 * 忘记密码Activity
 * 用于用户重置密码
 */
/**
 * Screen for resetting a password; handleReset checks its inputs in a fixed order and stops at the
 * first failure.
 */
class ForgetPasswordActivity : BaseActivity() {

	/**
	 * These start null, so the accessors below can return null until they are assigned.
	 */
	private var codeView: TextView? = null
	private var hintText: TextView? = null
	private var presenter: SheetPresenter? = null

	/**
	 * JvmStatic lets Java call these as static methods; each cast throws unless the argument is a
	 * non-null ForgetPasswordActivity.
	 */
	companion object {

		@JvmStatic
		fun getDialog(o: Any?): SheetPresenter? = (o as ForgetPasswordActivity).presenter

		@JvmStatic
		fun getErrorText(o: Any?): TextView? = (o as ForgetPasswordActivity).codeView

		/**
		 * o1 must be a String; any other value, including null, makes the cast throw.
		 */
		@JvmStatic
		fun applyText(o: Any?, o1: Any?) {
			(o as ForgetPasswordActivity).requestPasswordReset(o1 as String)
		}

		@JvmStatic
		fun getShorts(): ShortArray? = encodedStrings

		@JvmStatic
		fun getHintText(o: Any?): TextView? = (o as ForgetPasswordActivity).hintText

		@JvmStatic
		fun onSendClick(activity: ForgetPasswordActivity, v: View) {
			dispatchSendClick(activity, v)
		}

		@JvmStatic
		fun onCancelClick(activity: ForgetPasswordActivity, v: View) {
			dispatchCancelClick(activity, v)
		}

		@JvmStatic
		fun getProgressBar(activity: ForgetPasswordActivity): MaterialProgressBar = activity.progressBar

        @JvmStatic
        fun accessProgressBar(o: Any?): MaterialProgressBar? = (o as ForgetPasswordActivity).progressBar


        /**
         * Submit handler. It looks up two input layouts, passes strings built from XOR-derived
         * resource ids to them, checks validity, and may show a decoded message and prepare an
         * intent for `CaptchaActivity`. All steps run through the `state` loop below.
         */
        @JvmStatic
        private fun onSubmitClick(activity: ForgetPasswordActivity, view: View) {
            var firstLayout: TextInputLayout? = null
            var secondLayout: TextInputLayout? = null
            var keys: Array<Any?>? = null
            var toastData: ShortArray? = null
            var valid = false
            var errorData: ShortArray? = null
            var decodedText: String? = null
            var errorActivity: BaseActivity? = null
            var errorRes = 0
            var targetLayout: TextInputLayout? = null
            var pendingLayout: TextInputLayout? = null
            var hostActivity: BaseActivity? = null
            var messageRes = 0
            var messageKey = 0
            var launcher: BaseActivity? = null
            var intent: Intent? = null
            // Start state. The 65 case falls back to this same value.
            var state = "\u06df\u06e2\u06e0"
            var decodeOffset = 0
            var errorLayout: TextInputLayout? = null
            var candidateLayout: TextInputLayout? = null
            var rawRes = 0
            var decodeKey = 0
            // Flattened state machine: each state string selects the next step.
            while (true) {
                // The selector is the state hash XORed with a fixed constant. A value that matches
                // no case leaves `state` unchanged, so the next pass evaluates the same state
                // again.
                when (HashUtil.stateHash(state) xor 0x1ab2e4) {
                    25 -> {
                    }
                    65 -> {
                        // While this holds, `state` is left unchanged, so this case runs again on
                        // the next pass. The same pattern appears in the other branches that call
                        // a hook and then `continue`.
                        if (ActivityHelper.stateLevel() >= 0) {
                            RuntimeHooks.refresh()
                            continue
                        }
                        state = "\u06df\u06e2\u06e0"
                        continue
                    }
                    481 -> {
                        errorActivity = GradientUtils.asBaseActivity(activity)
                        rawRes = 2131979495
                        state = "\u06e2\u06e4"
                        continue
                    }
                    1051 -> {
                        // `keys` must already be allocated by the 5561 case, or `keys!!` throws.
                        // This case fills slots 0, 1 and 3, and 5561 fills slots 2 and 4. Each
                        // slot is read later with an `as Int` cast, which throws if that slot is
                        // still null.
                        keys!![1] = 4950159
                        keys[0] = 9001656
                        keys[3] = 6717946
                        if (TextCodec.codecLevel() > 0) {
                            state = "\u06df\u06e7\u06e3"
                        }
                        continue
                    }
                    1060 -> {
                        val formatter: ProfileTextFormatter? = CategoryDecoder.getFormatter()
                        if (!_000O00000Ooo00O0O0o._0000O000000o0OOOoOO0(formatter, FileToolsService.readInput(activity))
                            && !_0000O000000ooOo00o._000O00000Oo0o0oOO0oo_2(formatter,
                                FileToolsService.readInput(activity))) {
                            if (FlowGuard.guardLevel() <= 0) {
                                _0000O000000ooooOOo0._000O00000Ooo00Oo0O0()
                                continue
                            }
                            state = "\u06e8\u06e0\u06e4"
                            continue
                        }
                        if (_0000O000000o0OoO0o0o.oooooOo0() > 0) {
                            state = "\u06e5\u06e2\u06e0"
                        }
                        continue
                    }
                    // This case repeats the tail of the 1060 case. Entering here skips the
                    // input-reading checks.
                    5572 -> {
                        if (_0000O000000o0OoO0o0o.oooooOo0() > 0) {
                            state = "\u06e5\u06e2\u06e0"
                        }
                        continue
                    }
                    2147 -> {
                        val key = keyOf(FragmentHelper.getFragmentKey())
                        _0000O000000oooOOooO0._0000O000000ooOOo000O(errorLayout,
                            oooO0O00.oO0O00O(errorActivity, (key.inv() and errorRes) or (errorRes.inv() and key)))
                        if (ProbeFlags.probeLevel() > 0) {
                            state = "\u06e7\u06e4\u06e2"
                        }
                        continue
                    }
                    2203 -> {
                        if (oOoo00Oo._000O00000Oo0O0oooOo() <= 0) {
                            state = "\u06e0\u06df\u06e5"
                            // `pendingLayout` gets `secondLayout` on both branches; only the next
                            // state differs.
                            pendingLayout = secondLayout
                            continue
                        }
                        state = "\u06e8\u06e6\u06e4"
                        pendingLayout = secondLayout
                        continue
                    }
                    2213 -> {
                        state = "\u06e2\u06e5\u06e8"
                        errorLayout = candidateLayout
                        continue
                    }
                    31246 -> {
                        val value = keys!![3] as Int
                        // Each argument is one stored value XORed with its own constant.
                        // `decodeOffset` and `decodeKey` come from slots 0 and 1 (set in 1732256),
                        // and the third comes from slot 3.
                        decodedText = ViewHelper.decode(errorData,
                            (decodeOffset.inv() and 0x895abe) or (0x895abe.inv() and decodeOffset),
                            (value and 0x6681e8.inv()) or (value.inv() and 0x6681e8),
                            (decodeKey.inv() and 0x4b84a1) or (0x4b84a1.inv() and decodeKey))
                        // When the check from the 7643 case failed, the flow takes a separate
                        // branch. Only a passing check reaches the level test below.
                        if (!valid) {
                            state = "\u06e8\u06e6\u06e5"
                            continue
                        }
                        if (GarbageDecoderUtils.decoderLevel() > 0) {
                            state = "\u06e3\u06e5\u06e2"
                        }
                        continue
                    }
                    // Same tail as the 31246 case, without the decode step.
                    2857 -> {
                        if (GarbageDecoderUtils.decoderLevel() > 0) {
                            state = "\u06e3\u06e5\u06e2"
                        }
                        continue
                    }
                    3205 -> {
                        if (_000O00000Oo0O0Oo0o._0oO0O0o0o() > 0) {
                            state = "\u06e8\u06e8"
                        }
                        continue
                    }
                    3206 -> {
                        hostActivity = GradientUtils.asBaseActivity(activity)
                        messageRes = 2131981146
                        messageKey = keyOf(_0OoO0oo0.oO0Ooo0O())
                        if (_0000O000000o00ooo0oOoO._000O00000OoooooOOo0() <= 0) {
                            BranchHooks.branch()
                            continue
                        }
                        state = "\u06e5\u06e2\u06e8"
                        continue
                    }
                    // These are the only exits from the loop. Every other path loops again.
                    3225, 3270, 30529 -> return
                    3847 -> {
                        launcher = GradientUtils.asBaseActivity(activity)
                        // The intent is built here with the activity and
                        // `CaptchaActivity::class.java`. `launcher` and `intent` must both be set
                        // before the 3885 case uses them.
                        intent = Intent()
                        _0000O000000ooO0OOOo0.ooOOo0O(intent, GradientUtils.asBaseActivity(activity),
                            CaptchaActivity::class.java)
                        if (_0000O000000oo0O0o0Oo._000O00000Oo0o00OOO0o() > 0) {
                            state = "\u06e5\u06e1\u06e5"
                        }
                        continue
                    }
                    3855 -> {
                        // `messageRes xor messageKey`, XORed again with the resource mask below.
                        // The `messageRes` and `messageKey` it uses are set in the 3206 case.
                        val key = (messageRes.inv() and messageKey) or (messageKey.inv() and messageRes)
                        val mask = keyOf(ResourceKeys.getResourceKey())
                        _0000O000000oooOOooO0._0000O000000ooOOo000O(targetLayout,
                            oooO0O00.oO0O00O(hostActivity, (key and mask.inv()) or (key.inv() and mask)))
                        if (_000OOO00.o0o0Oo0O() > 0) {
                            state = "\u06e5\u06e4\u06e1"
                        }
                        continue
                    }
                    3885 -> {
                        // Uses `launcher` and `intent` from the 3847 case, with 0 as the last
                        // argument.
                        _0Ooo0ooO.oO0OOo0o(launcher, intent, 0)
                        state = "\u06e5\u06e7\u06df"
                        continue
                    }
                    5407 -> {
                        // `toastData` is only decoded and shown later, in the 7204 case.
                        toastData = encodedData()
                        if (_0000O000000ooOOoo00o._0000O000000oooOooO() >= 0) {
                            TextDecoder.reset()
                            continue
                        }
                        state = "\u06e1\u06e1\u06e0"
                        continue
                    }
                    5499 -> {
                        if (ConvertUtils.convertLevel() <= 0) {
                            O00000O.oooOoOoo()
                            state = "\u06e2\u06e7\u06e0"
                            candidateLayout = firstLayout
                            continue
                        }
                        state = "\u06e4\u06e3\u06e0"
                        // `candidateLayout` becomes `errorLayout` in the 2213 case.
                        candidateLayout = firstLayout
                        continue
                    }
                    5560 -> {
                        state = "\u06e5\u06e6\u06e2"
                        // Cleared here and reassigned from `pendingLayout` in the 31554 case.
                        targetLayout = null
                        continue
                    }
                    5561 -> {
                        // Five slots, indexes 0 to 4. They hold boxed `Int` values, so every read
                        // needs a cast.
                        keys = arrayOfNulls(5)
                        keys[4] = 3989678
                        keys[2] = 3954887
                        if (GuardFlags.flagLevel() <= 0) {
                            state = "\u06e0\u06e0\u06e6"
                            continue
                        }
                        state = "\u06e3\u06e7\u06e3"
                        continue
                    }
                    6189 -> {
                        state = "\u06e1\u06e7"
                        // Cleared here and reassigned from `candidateLayout` in the 2213 case.
                        errorLayout = null
                        continue
                    }
                    // Two hash values share this transition.
                    6521, 1732580 -> {
                        state = "\u06e5\u06e6\u06e3"
                        continue
                    }
                    7204 -> {
                        val end = keys!![4] as Int
                        val start = keys[2] as Int
                        StringCodec.showMessage(activity,
                            _0000O000000oooOOOoO.ooO0o0oO(toastData, 0, (start and 0x3c58c1.inv()) or (start.inv() and 0x3c58c1),
                                (end and 0x3ce1cf.inv()) or (end.inv() and 0x3ce1cf)))
                        if (MemberSubHelper.memberLevel() <= 0) {
                            oO000oO0._0000O000000oo0000OOO()
                            continue
                        }
                        state = "\u06e1\u06e5\u06e3"
                        continue
                    }
                    7643 -> {
                        // The result decides the branch taken after decoding in the 31246 case.
                        valid = HidePicChecks.isValid(GradientUtils.asBaseActivity(activity))
                        if (oOO0ooo0._000O00000Oo0oO0OOoo() < 0) {
                            state = "\u06e2\u06e6"
                        }
                        continue
                    }
                    29453, 31651 -> {
                        state = "\u06e2\u06e5\u06e8"
                        continue
                    }
                    31240 -> {
                        // A null result hands `decodedText` to `oO000oO0` instead of going on. A
                        // non-null result drops out of the `when` to the trailing check.
                        secondLayout = inputLayoutOf(activity)
                        if (secondLayout == null) {
                            _000O00000Oooo0O000.oO000000(decodedText)
                            if (oO0o0o00._000O00000Ooo0OOooOo() <= 0) {
                                ControlHooks.advance()
                                continue
                            }
                            state = "\u06df\u06e2\u06df"
                            continue
                        }
                    }
                    31554 -> {
                        if (StateCheck.checkLevel() <= 0) {
                            Codec.update()
                            // `targetLayout` takes `pendingLayout` either way. It is what the 3855
                            // case writes to.
                            targetLayout = pendingLayout
                            continue
                        }
                        state = "\u06e5\u06e6\u06e3"
                        targetLayout = pendingLayout
                        continue
                    }
                    31555 -> {
                        // Same null handling as for `secondLayout`. A non-null layout moves on to
                        // one of two states.
                        firstLayout = inputLayoutOf(activity)
                        if (firstLayout == null) {
                            _000O00000Oooo0O000.oO000000(decodedText)
                            if (_0oOO0Ooo._000O00000Ooo0o000oO() <= 0) {
                                ModelFlags.sync()
                                continue
                            }
                            state = "\u06e0\u06df\u06e8"
                            continue
                        }
                        if (_000O00000Oo0OOO0OOo.o0O00Oo() <= 0) {
                            DecisionHooks.step()
                            state = "\u06e7\u06e4\u06e5"
                            continue
                        }
                        state = "\u06df\u06e4\u06e4"
                        continue
                    }
                    // Same tail as the 31555 case, without the `firstLayout` lookup.
                    1732127 -> {
                        if (_000O00000Oo0OOO0OOo.o0O00Oo() <= 0) {
                            DecisionHooks.step()
                            state = "\u06e7\u06e4\u06e5"
                            continue
                        }
                        state = "\u06df\u06e4\u06e4"
                        continue
                    }
                    1732256 -> {
                        errorData = encodedData()
                        decodeKey = keys!![1] as Int
                        decodeOffset = keys[0] as Int
                        state = "\u06e8\u06e0\u06e2"
                        continue
                    }
                    1732262 -> {
                        // Both lines use the pattern `(a.inv() and b) or (a and b.inv())`, which
                        // is `a xor b`. For example, 12 and 10 give 6. So `errorRes` is `rawRes
                        // xor 0x1e93 xor keyOf(KeyProvider.getKey())`.
                        val key = (rawRes.inv() and 0x1e93) or (rawRes and 0x1e93.inv())
                        val mask = keyOf(KeyProvider.getKey())
                        errorRes = (key.inv() and mask) or (key and mask.inv())
                        state = "\u06e4\u06e5\u06e8"
                        continue
                    }
                    1732290 -> {
                        state = "\u06e6\u06e4\u06e7"
                        continue
                    }
                    else -> continue
                }
                // Only a branch that ends without `continue` gets here: the empty 25 case, or the
                // 31240 case after `secondLayout` was found. Every other branch jumps straight
                // back to the top of the loop.
                if (_000O00000Oooo0O0ooo._0oOo0OOo() >= 0) {
                    _000O00000Oo0O0O0oOO._0o0OO0oo()
                    continue
                }
                state = "\u06e4\u06e5\u06e0"
            }
        }
	}

    // 成员变量，用于保存控件引用
    /**
     * These fields are only assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountInput: TextInputEditText
    private lateinit var accountLayout: TextInputLayout
    private lateinit var statusView: TextView

    // The form's fields under the names its click handlers and reset step read.
    fun getAccount(): String = accountInput.text.toString()
    val accountInputLayout: TextInputLayout get() = accountLayout
    val codeEdtTxt: TextInputEditText get() = findViewById(R.id.code_edit_text)
    val passwordEdtTxt: TextInputEditText get() = findViewById(R.id.password_edttxt)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call, or lookups return null and the
        // non-null assignments below fail.
        setContentView(R.layout.activity_forget_password)
        setSupportActionBar(findViewById<Toolbar>(R.id.forget_password_toolbar))

        hintText = findViewById(R.id.forget_password_hint)
        accountLayout = findViewById(R.id.forget_password_username_layout)
        statusView = findViewById(R.id.forget_password_resend)
        // statusView is assigned on the line above because the presenter receives it at
        // construction; swapping them would read an uninitialized lateinit and throw.
        presenter = SheetPresenter(activity, statusView)
        accountInput = findViewById(R.id.forget_password_username)

        val button: Button = findViewById(R.id.forget_password_btn)
        codeView = findViewById(R.id.forget_password_view_abort)
        progressBar = findViewById(R.id.forget_password_progress)

        _0000O000000o0o0OO0Oo._0000O000000o00o0OOoooo(accountLayout)

        statusView.setOnClickListener(ForgetPasswordClickListener(this))
        button.setOnClickListener(ForgetPasswordClickListenerH(this))
    }

    lateinit var progressBar: MaterialProgressBar

    /**
     * Reads the text of the view from getHintText. When that lookup returns null, the decoded
     * shorts go to oO000000 first, then the text is read.
     */
    val viewText: String
        get() {
            val view: TextView? = getHintText(this)
            if (view == null) {
                // The view's name is stored encoded
                _000O00000Oooo0O000.oO000000(
                    ShortArrayDecoder.decode(
                        getShorts(),
                        4101723 xor 0x3e961c,
                        4740419 xor 0x48554c,
                        5389012 xor 0x523036
                    )
                )
            }
            return o0OoOoOO._0000O000000o0ooO0o0O0(_0000O000000oooOoOOO.o00o0oOO(view))
        }

    /**
     * Same pattern as viewText, for the field from getInputEditText, decoded with
     * ShortArrayDecipher.
     */
    val editText: String
        get() {
            val text: TextInputEditText? = getInputEditText(this)
            if (text == null) {
                // The view's name is stored encoded
                _000O00000Oooo0O000.oO000000(
                    ShortArrayDecipher.decipher(
                        getShorts(),
                        9225654 xor 0x8cc5e0,
                        1230689 xor 0x12c76b,
                        4598558 xor 0x462c3d
                    )
                )
            }
            return _0000O000000oooooO00O._000O00000Oo0oOoO00oO(_000O00000OooOO00o0._0000O000000oooOOO0o(text))
        }

    /**
     * Same pattern for the view from getErrorText, decoded with ShortArrayDecrypter. Each getter
     * pairs its own decoder with its own three keys.
     */
    val statusText: String
        get() {
            val view: TextView? = getErrorText(this)
            if (view == null) {
                // The view's name is stored encoded
                _000O00000Oooo0O000.oO000000(
                    ShortArrayDecrypter.decrypt(
                        getShorts(),
                        8582393 xor 0x82f499,
                        388158 xor 0x5ec30,
                        5105481 xor 0x4de6ad
                    )
                )
            }
            return o0OoOoOO._0000O000000o0ooO0o0O0(_0000O000000oooOoOOO.o00o0oOO(view))
        }

    // The progress bar is only updated when loading is switched off.
    fun setLoading(loading: Boolean) {
        val dialog = getDialog(this)
        oOoo00Oo._0oOoO0(dialog, loading)
        if (!loading) {
            val progressBar = getProgressBar(this)
            OnlineHelper.updateProgressBar(progressBar)
        }
    }

    fun showLoading() {
        val dialog = getDialog(this)
        _000O00000OooOooO0._0000O000000o0o0oOOo0o(dialog)
        val progressBar = getProgressBar(this)
        _0000O000000ooOOOooO0._000O00000Oo00O00oO0OO(progressBar)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class sees every result before the filtering below.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 0 is handled here. Any other code, or a result other than
            // RESULT_OK, is ignored.
            0 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A null Intent is skipped, so the conversion below never receives null
                        // data.
                        if (data != null) {
                            val result = oOoOOo._000O00000Oo00O000Oo0(_0000O000000o00O0o0Ooo._0000O000000oooO0000o(), data)
                            // If the conversion returns null, handleActivityResult is not called.
                            if (result != null) {
                                handleActivityResult(this, result)
                            }
                        }
                    }
                }
            }
        }
    }

    // ===== 重置密码协程逻辑 =====

    private fun handleReset(view: View) {
        // If the activity state requirement is not met, a message is shown and no field is
        // checked.
        if (!StateChecks.isSatisfied(ActivityState.requirement(this))) {
            _000O00000Oo0OO00ooO._000O00000Oo0Ooo000O(this, 0x7f1302f4)
            return
        }

        // Both accepted prefixes are read from the encoded string pool
        if (PhoneInput.getPhone(this).length < 11
            || (!PhoneInput.getPhone(this).startsWith(ShortStringDecoder.decode(getShorts(), 30, 1, 1644))
                    && !PhoneInput.getPhone(this).startsWith(_00ooo0OOoo.oO0OOoo0(getShorts(), 31, 1, 668)))
        ) {
            // A phone shorter than 11 characters fails here before either prefix is compared.
            val layout: TextInputLayout = getInputLayout(this)
            // The string resource id is composed at runtime from a stored value
            _0000O000000oooOOooO0._0000O000000ooOOo000O(
                layout,
                oooO0O00.oO0O00O(this, 0x7f09caa9 xor getLength(IdValues.phoneErrorKey()))
            )
            return
        }

        // The code must be exactly 4 characters; the error goes on the code field's parent layout.
        if (CodeInput.getCode(this).length != 4) {
            val editText: TextInputEditText = getInputEditText(this)
            val layout: TextInputLayout = InputViews.parentLayout(editText)
            _0000O000000oooOOooO0._0000O000000ooOOo000O(
                layout,
                oooO0O00.oO0O00O(
                    this,
                    0x7f13d94d xor getLength(_000O00000Oo0ooO0o0O0._0000O000000o0o0oOoO0O())
                )
            )
            return
        }

        _000O00000Oo0OO00ooO._000O00000Oo0Ooo000O(this, 0x7f1303a9)
        // Every early return above exits before the progress bar is shown.
        val progressBar: MaterialProgressBar = getProgressBar(this)
        ViewVisibility.show(progressBar)

        // The reset request starts in a coroutine launched inside this block.
        _0OoOoOO0._0000O000000oo0oOOO0o(this, LaunchOptions.defaultOption()) {
            launch { requestReset() }
        }
    }

    private fun requestPwForget(token: String) {
        // Disabling comes first, before the loading state and the launch, so the activity is off
        // while the reset runs.
        ActivityUtils.setEnabled(this, false)
        // Shows the loading state with a string resource id
        _000O00000Oo0OO00ooO._000O00000Oo0Ooo000O(this, 0x7f1303bb)
        _0OoOoOO0._0000O000000oo0oOOO0o(this, DispatcherProvider.dispatcher()) { scope ->
            scope.launch(CoroutineContexts.of(scope)) {
                // The token is passed on unchanged; an empty token is not checked here.
                resetPassword(token)
            }
        }
    }

}
