/*
 * Handles the taps and dialogs of the account-management screen for the AccountManageActivity it
 * is built with. Most handlers read the account data, either through AccountDataReader or from the
 * activity's own fields. They then build a ThemedAlertDialog, ListDialog, CommonDialog or dialog
 * fragment, and pass the dialog's clicks to separate listener objects that receive this listener
 * or the activity. Several methods (applyToggle, the init block, showAccountDialog(Boolean),
 * refreshUserInfo, onAction, onSecondary) run as loops: a hash of a string state, xored with a
 * fixed constant, picks the branch, and gate or counter calls decide which state follows. The
 * companion's list-item handlers send choices back into showAccountDialog(Boolean) and
 * applyToggle, and applyToggle reaches refreshUserInfo through a cast. disconnect runs an unbind
 * call off the main thread and updates the cached user info when it succeeds.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import app.adapter3.QuickAdapter
import android.content.DialogInterface
import android.view.View
import listener.AccountActionListener
import com.Belnofen.WoodenLetter.app.dialog.ListDialog
import com.Belnofen.WoodenLetter.app.dialog.ThemedAlertDialog
import com.Belnofen.WoodenLetter.activitys.settings.SettingsPulse
import com.Belnofen.WoodenLetter.activitys.user.util.UserUtilGate
import com.Belnofen.WoodenLetter.program.imageutils.ImageTextSource
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpGate
import com.alipay.tscenter.biz.rpc.vkeydfp.request.o0OOoO0
import com.google.android.material.progressindicator._0oo0oO0oO
import com.google.gson._0000O000000o0OOOO0
import com.litesuits.common._0000O000000ooO0oOOoo
import echo.EchoGate
import fern.FernGate
import garnet.GarnetGate
import grove.GroveGate
import harbor.HarborGate
import heron.HeronGate
import iris.IrisPulse
import kiln.KilnGate
import kotlin.coroutines.o00OO0oO
import lantern.LanternGate
import lichen.LichenPulse
import maple.MapleGate
import okhttp3.internal.connection._0000O000000oo000O0o
import listeners.AccountActionListener as ActionCallback
import quill.QuillPulse
import umber.UmberPulse
import androidx.lifecycle._0000O000000o0OO0OOOo
import cn.lanrofen.databinding.model.ModelState
import cn.lanrofen.webapp.WebAppState
import com.Belnofen.WoodenLetter.app.dialog.CommonDialog
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.StringCodec
import com.alipay.apmobilesecuritysdk.face.ooOO0oo0
import com.alipay.tscenter.biz.rpc.report.general.oo0O
import com.google.android.material.behavior._0000O000000oo00oo
import com.litesuits.common.data.cipher._0000O000000o0O0oo0o0
import com.makeramen.roundedimageview.oOO0o0oO
import com.quaneren._0o00OOo0
import com.tencent.mm.opensdk.openapi._0000O000000o00O0OO0o0
import com.zhihu.matisse.internal.ui.widget._0OOO0OO0
import app.helpers.CompatHelper
import flags.FlagCounter
import gates.GateStep
import app.calc.VersionGate
import keys.KeyCounter
import levels.LevelCounter
import app.codec.StringDecoder
import app.welrezo.SocketHelper
import org.json.alipay._0000O000000ooOOOoo0
import ranks.RankCounter
import hashing.HashUtils
import words.ResourceStrings
import yields.YieldCounter
import app.indicator.LocaleStrings
import app.library.AccountManageHelper
import app.styles2.AccountHelper
import presenters.DialogPresenter
import binders.DialogBinder
import accountview.AccountViews
import alerts.ErrorTips
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.activitys.user.util.ErrorMessages
import decoding.ShortDecoder as WordQueryDecoder
import com.google.android.material.chip.AccountDataReader
import com.tencent.mm.opensdk.modelpay.oOooOOO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.internal._0OoOo00
import kotlinx.coroutines.launch
import refresh.Refresher
import words.ResourceStrings as ResResourceStrings
import decoding.ShortDecoder as ShortTextDecoder
import tips.SuccessTips
import account.AccountDataUtils as UserInfoAccess
import tasks.SyncTask
import work.WorkTask
import cn.lanrofen.databinding.model.LoginDataModel
import com.Belnofen.WoodenLetter.activitys.user.InputDialogFragment
import com.Belnofen.WoodenLetter.activitys.user.util.UserUtils
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateUtils
import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HiddenPicUtils
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpHelper
import com.Belnofen.WoodenLetter.program.textutils.TextStringHelper
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertHelper
import com.google.android.material.theme.o0oOo0O
import com.google.gson._0O0ooOO
import com.litesuits.common.assist.o0o0Oo
import com.makeramen.roundedimageview.o_2
import com.microsoft.appcenter.crashes._0000O000000ooOOOO
import com.ta.utdid2.b.a._0000O000000oo0O0o00o
import com.tencent.mm.opensdk.diffdev._0000O000000o0O00oOo
import com.tencent.mm.opensdk.modelpay.O00O00
import com.tencent.mm.opensdk.modelpay.DialogFragmentShower
import gate.SwitchGate
import counter.CounterCheck
import display.ActivityTexts
import display.VisibilityChecker
import account.AccountDataUtils
import timing.TimingCheck
import queue.QueueTask
import sequence.SequenceCheck
import kotlinx.coroutines.android.TextChecks
import layout.LayoutCheck
import ledger.LedgerCheck
import media.MediaTask
import login.LoginChecker
import option.OptionCheck
import app.ui3.ProductHelper
import query.QueryCheck
import runtime.RuntimeFlags
import record.RecordCheck
import status.StatusCheck
import status.AccountChecker
import app.util3.TextHelper
import app.strings.ServiceCalls
import visual.VisualCheck
import watch.WatchCheck
import content.ContentCache
import widget.WidgetCheck
import extra.ExtraCheck
import flags.FlagCheck
import index.IndexCheck
import range.RangeCheck
import app.helpers2.ActivityHelper
import app.calc.VersionGate as VersionsVersionGate
import versions.ProfileText
import zone.ZoneCheck
import com.Belnofen.WoodenLetter.activitys.user.util.UserNavigator
import android.os.Bundle
import app.adapter.DialogBridgeUtils
import c5.ActivityViewModelHelper
import com.Belnofen.WoodenLetter.program.calculator.CalculatorImageHelper
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.MiscUtils
import com.google.android.material.appbar.DialogPositiveButton
import com.google.android.material.card.BundleText
import d9.ActivityHostHelper
import app.member.AccountHelper as MemberAccountHelper
import mb.ViewModelHelper
import app.layout.AccountInfoReader
import app.net2.ObservableHelper
import va.DialogTextHelper
import app.dialog2.DialogHelper
import account.AccountDataUtils as AccountdataUserInfoAccess
import app.chart.ActivityUtils
import androidx.appcompat.app._0000O000000oo0OoO0o0
import androidx.constraintlayout.motion.widget._0000O000000ooo00Oooo
import com.Belnofen.WoodenLetter.BaseActivity as AppActivity
import com.Belnofen.WoodenLetter.activitys.settings.SettingsHelper
import com.Belnofen.WoodenLetter.app.widget.WidgetStringHelper
import com.Belnofen.WoodenLetter.program.calculator.CalculatorHelper
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayHelper
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponUtils
import com.tencent.connect.common._0ooo0Oo0O
import com.bratetor.broad._0000O000000ooOOo0
import common.CommonHelper
import dialogitems.DialogItems
import display.DisplayState
import gallery.GalleryTask
import gate.GateTask
import presenters.DialogPresenter as DialogShower
import gating.VersionGate as GatingVersionGate
import handler.HandlerTask
import idle.IdleTask
import index.IndexState
import it.sephiroth.android.library.imagezoom._0000O000000oo00oOooO
import journal.JournalState
import kernel.KernelState
import kotlin.coroutines.O00O0OOO
import layout.LayoutState
import limits.LimitCheck
import members.MemberFlags
import ordering.OrderState
import output.OutputTask
import probe.StateProbe
import pulse.Pulse
import words.ResourceStrings as ResourcesResourceStrings
import routing.RouteTask
import scheduling.ScheduleState
import signals.SignalTask
import transform.CommonHelper as TransformCommonHelper
import validation.ValidationTask
import app.menu.ViewHelper
import visibility.VisibilityChecker as VisibilityVisibilityChecker
import zones.ZoneState
import auth.AuthClient
import auth.WechatLogin
import com.Belnofen.WoodenLetter.services.account.BindType

/**
 * 账号管理页面事件监听器
 */
// Every entry point runs a dispatch loop: the hash of the current state token selects the
// next step, and the guard calls decide whether the token changes.
// Every method runs a dispatch loop: the hash of the state string picks the next step,
// and the loop ends when a step returns.
/**
 * 账号管理页的操作处理。
 */
class AccountManageListener(private val activity: AccountManageActivity) :
    AccountActionListener, ActionCallback {

    /**
     * Static helpers that the dialog click listeners call. They reach the private members of a
     * listener instance because the companion belongs to the same class.
     */
    companion object {
        /**
         * Makes applyToggle a static method of AccountManageListener for Java callers, and keeps
         * it callable through the companion from Kotlin.
         */
        @JvmStatic
        fun applyToggle(target: Any?, enabled: Boolean) {
            // Filled by step 3761 and printed by step 30237. It is null if 30237 runs first, and
            // it carries nothing out of the method.
            var parsedFloat: Float? = null
            // Each pass hashes state with HashUtils.hash, xors the result with 0x1ab35b and runs
            // the matching branch. The loop ends only at the branch that returns.
            var state = ""
            while (true) {
                // A value with no matching branch goes to else, which goes round again with the
                // state unchanged.
                when (HashUtils.hash(state) xor 0x1ab35b) {
                    // The only way out of applyToggle.
                    445 -> return
                    1509 -> {
                        // The gate decides only whether LichenPulse runs first; the state is
                        // reassigned on both paths.
                        if (IpGate.gateValue() >= 0) {
                            LichenPulse.pulse()
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    3761 -> {
                        // Float.valueOf throws NumberFormatException if the decoded text is not a
                        // number, and that exception would leave applyToggle.
                        parsedFloat = java.lang.Float.valueOf(ImageTextSource.decodeText(""))
                        // The state changes only when this check is negative; otherwise the same
                        // step runs again on the next pass.
                        if (o0OOoO0._0OOOOo00() < 0) {
                            state = ""
                        }
                        continue
                    }
                    5244 -> {
                        if (HeronGate.gateValue() >= 0) {
                            state = ""
                            continue
                        }
                        // SettingsPulse runs on this path without a state change, so the step
                        // repeats until a gate result sends it elsewhere.
                        if (_0oo0oO0oO._0000O000000ooo0O00oo() <= 0) {
                            SettingsPulse.pulse()
                            continue
                        }
                        state = ""
                        continue
                    }
                    // Two hash values share one step. QuillPulse runs only when UserUtilGate is
                    // not positive, and the state is reassigned on both paths.
                    6202, 30327 -> {
                        if (UserUtilGate.gateValue() <= 0) {
                            QuillPulse.pulse()
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    6989 -> {
                        // With MapleGate non-negative, the state moves on only if GroveGate is
                        // negative; otherwise this step repeats.
                        if (MapleGate.gateValue() >= 0) {
                            if (GroveGate.gateValue() < 0) {
                                state = ""
                            }
                            continue
                        }
                        if (KilnGate.gateValue() >= 0) {
                            UmberPulse.pulse()
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    30237 -> {
                        // Prints the value parsed in step 3761, or null when that step has not
                        // run.
                        System.out.println(parsedFloat)
                        if (LanternGate.gateValue() >= 0) {
                            // On this path the state is kept, so the step prints again on the next
                            // pass until LanternGate turns negative.
                            _0000O000000o0OOOO0.oO000Ooo()
                            continue
                        }
                        state = ""
                        continue
                    }
                    // The step that does the real work. target is cast to AccountManageListener,
                    // which throws for null or for any other type, and refreshUserInfo is run with
                    // enabled passed as its force flag.
                    31389 -> {
                        (target as AccountManageListener).refreshUserInfo(enabled)
                        state = ""
                        continue
                    }
                    // A plain hop to the next state with no other effect.
                    1732409 -> {
                        state = ""
                        continue
                    }
                    else -> continue
                }
            }
        }

        // 解绑类型字符串的编码数据
        private val disconnectShorts = shortArrayOf()

        // The screen of a listener, and its table of encoded texts (not shipped: empty).
        private fun getActivity(listener: AccountManageListener) = listener.activity
        /**
         * Returns disconnectShorts, the table that disconnect, showAccountDialog(Boolean) and
         * onAccountDialogClick decode their texts from, each with its own offsets.
         */
        private fun getShortArray() = disconnectShorts

        // Shows or hides the account dialog of a listener, as applyToggle refreshes its user info.
        private fun dispatchToggle(target: AccountManageListener, show: Boolean) = target.showAccountDialog(show)


        // Item click of the two-option dialog: the chosen setting is switched off
        fun handleDisableSelect(
            dialog: ListDialog,
            bind: AccountManageListener,
            adapter: QuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // The list is dismissed before the choice runs, so a dialog opened by the choice does
            // not stack on top of it.
            dialog.dismiss()
            // Position 0 goes to showAccountDialog(false). Any other position goes to
            // applyToggle(this listener, false), which reaches refreshUserInfo(false) through step
            // 31389.
            if (position == 0) {
                dispatchToggle(bind, false)
            } else {
                applyToggle(bind, false)
            }
        }

        // Item click of the three-option dialog: switches a setting on or flips the view model flag
        fun handleItemSelect(
            dialog: ListDialog,
            bind: AccountManageListener,
            activity: AccountManageActivity,
            adapter: QuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // The list closes first here as well, before any dialog the choice may open.
            dialog.dismiss()
            // Positions outside 0..2 do nothing beyond the dismiss.
            when (position) {
                0 -> dispatchToggle(bind, true)
                1 -> applyToggle(bind, true)
                // Flips the binding's checked value. The `!!` inside throws if checked is null,
                // even though the call on the left uses a safe call.
                2 -> activity.binding.checked?.set(!activity.binding.checked!!.get())
            }
        }
    }

    // 当前账号的手机号不为空时置为 true
    var hasPhone = false

    /**
     * Inflates a layout resource into a themed dialog, shows it, then looks up one view by id in
     * the shown dialog. A tap on that view goes to AccountDialogClickListener, which holds both
     * the dialog and the screen. If the id is not in the layout, root is null and no click handler
     * is set.
     */
    override fun showAccountDialog(view: View) {
        val themedAlertDialog = ThemedAlertDialog(activity.activity)
        themedAlertDialog.setView(View.inflate(activity.activity, 2131493014, null))
        // The id lookup runs on the dialog object that show() returns, so it has to come after
        // this call.
        val dialog = themedAlertDialog.show()
        val root = dialog.findViewById<View>(2131296479)
        root?.setOnClickListener(AccountDialogClickListener(dialog, activity))
    }

    /**
     * Returns at once when the screen has no account data. Otherwise it records whether a phone is
     * bound and lists two or three choices under title 2131887195. Clicks go to
     * AccountOptionClickListener, which receives this list, this listener and the screen.
     */
    override fun loadAccountOptions(view: View) {
        if (activity.accountData == null) {
            return
        }
        val phone = activity.accountData?.profile?.phone
        if (!phone.isNullOrBlank()) {
            // hasPhone only goes from false to true here, so a later account without a phone still
            // leaves it true.
            hasPhone = true
        }
        val thisRef = activity
        val listDialog = ListDialog(thisRef.activity)
        listDialog.setTitle(2131887195)
        val first = thisRef.getString(2131886205)
        // 第二个选项的文字取决于绑定对象中的状态
        val loginState = thisRef.binding.loginState!!
        // loginState is read with `!!`, which throws if the binding has none. For example, when it
        // holds true the second item is string 2131886525, and when it holds false it is
        // 2131886526.
        val optionRes = if (loginState.get()) 2131886525 else 2131886526
        val items = arrayListOf(first, thisRef.getString(optionRes))
        val email = thisRef.accountData?.profile?.email
        // Only null is tested, so an empty email string still adds the third item. With an email
        // and a true loginState, the list reads 2131886205, 2131886525, 2131886564.
        if (email != null) {
            items.add(thisRef.getString(2131886564))
        }
        listDialog.setItems(items)
        // The click listener is set before show(), so the first tap is handled.
        listDialog.setOnItemClickListener(AccountOptionClickListener(listDialog, this, thisRef))
        listDialog.show()
    }

    /**
     * Runs once when the listener is constructed, before any handler can be called. It works only
     * on its two local variables, and its effects are the calls its steps make.
     */
    init {
        var decoded: Double? = null
        var state = ""
        while (true) {
            when (HashUtils.hash(state) xor 0x1aa75e) {
                25171 -> {
                    // Double.valueOf throws NumberFormatException for text that is not a number,
                    // and such an exception would stop the listener from being constructed.
                    decoded = java.lang.Double.valueOf(_0000O000000oo000O0o._0O0oo0oO(""))
                    // FernGate is called every time this step runs, whichever arm is taken.
                    state = if (FernGate.gateValue() >= 0) "" else ""
                    continue
                }
                26303 -> {
                    System.out.println(decoded)
                    // When this check is non-negative, IrisPulse runs and the state is kept, so
                    // the step prints again on the next pass.
                    if (_0000O000000ooO0oOOoo._0000O000000ooO00OOO() >= 0) {
                        IrisPulse.pulse()
                        continue
                    }
                    state = ""
                    continue
                }
                // init blocks cannot return, so the exit state leaves the loop instead
                26357 -> break
                28283 -> {
                    state = ""
                    continue
                }
                // If HarborGate is non-negative, the state moves on only when GarnetGate is
                // positive. Otherwise the move depends on EchoGate being negative, and the step
                // repeats when it is not.
                1735454 -> {
                    if (HarborGate.gateValue() >= 0) {
                        if (GarnetGate.gateValue() > 0) {
                            state = ""
                        }
                        continue
                    }
                    if (EchoGate.gateValue() < 0) {
                        state = ""
                    }
                    continue
                }
                // A state no step knows leaves the loop too, so building the screen never spins
                else -> break
            }
        }
    }

    /**
     * Builds a CommonDialog for the screen and gives it a title (2131887207) and a message. The
     * message is format string 2131886860 filled from a chosen text resource. The dialog's result
     * goes to AccountDialogListener with mode 1 for show and 0 for hide, and DialogPresenter shows
     * it. The loop runs until step 29486 returns.
     */
    private fun showAccountDialog(show: Boolean) {
        var message: String? = null
        var state = ""
        var secondTextRes = 0
        var textRes = 0
        var firstTextRes = 0
        // This local activity shadows the listener's own property. It stays null until step 30465
        // fills it, and dialog stays null until step 28218, so steps that use either one depend on
        // those steps running first.
        var activity: AccountManageActivity? = null
        var dialog: CommonDialog? = null
        while (true) {
            // No branch ends with continue. Because the when is the last statement of the loop
            // body, the loop goes round again after every branch, and the else branch retries with
            // the state unchanged.
            when (HashUtils.hash(state) xor 0x1ac1a7) {
                205 -> {
                    // AccountDialogListener receives the local activity and 1 when show is true, 0
                    // when it is false.
                    _0000O000000o0OO0OOOo._0000O000000oo0oOo0o0(dialog, AccountDialogListener(activity, if (show) 1 else 0))
                    state = if (YieldCounter.value() >= 0) "" else ""
                }
                931 -> {
                    firstTextRes = 2131886812
                    // One of the two candidate text resources. textRes takes firstTextRes in step
                    // 2150 or secondTextRes in step 27456.
                    if (StringCodec.getMagicValue() > 0) {
                        state = ""
                    }
                }
                2148 -> {
                    // message is the string of whichever resource textRes holds at this point. It
                    // is 0 if neither step 2150 nor step 27456 has run yet.
                    message = ResourceStrings.getString(activity, textRes)
                    state = if (_0000O000000o0OO0OOOo._0000O000000oo00OO0oO() <= 0) "" else ""
                }
                2150 -> if (KeyCounter.value() >= 0) {
                    textRes = firstTextRes
                } else {
                    state = ""
                    textRes = firstTextRes
                }
                2158 -> {
                    // The format string 2131886860 gets message in both of its arguments. The same
                    // resource is formatted in onUnbindClick with the bind type name twice.
                    _0OOO0OO0._0000O000000ooOO0oOOO(
                        dialog,
                        _0000O000000o00O0OO0o0.getString(activity, 2131886860, arrayOf<Any?>(message, message))
                    )
                    state = if (LocaleStrings.state() <= 0) "" else ""
                }
                // show only decides whether this step reads LevelCounter or moves straight on.
                2178 -> if (show) {
                    if (LevelCounter.value() >= 0) {
                        LevelCounter.value()
                    } else {
                        state = ""
                    }
                } else {
                    state = ""
                }
                27142, 1711418 -> if (ooOO0oo0._0000O000000oo0o000o0() >= 0) {
                    AccountHelper.state()
                    state = ""
                } else {
                    state = ""
                }
                27456 -> {
                    state = ""
                    textRes = secondTextRes
                }
                28218 -> {
                    // dialog is created for the screen reached through getActivity(this), and
                    // later steps fill and show it.
                    dialog = CommonDialog(oOO0o0oO.oO000o0(getActivity(this)))
                    if (FlagCounter.value() >= 0) {
                        VersionGate.check()
                    } else {
                        state = ""
                    }
                }
                28292 -> {
                    // Passes the message and a text decoded from getShortArray at arguments 12,
                    // 50, 1916.
                    _0000O000000ooOOOoo0.oOOo0oO0(message, SocketHelper.decode(getShortArray(), 12, 50, 1916))
                    if (RankCounter.value() >= 0) {
                        GateStep.run()
                        state = ""
                    } else {
                        state = ""
                    }
                }
                28322 -> {
                    // Shows the dialog. Text, title and listener set in later passes are applied
                    // to a dialog that is already on screen.
                    DialogPresenter.show(dialog)
                    if (_0000O000000oo00oo._0000O000000oo0Ooooo0() >= 0) {
                        _0o00OOo0.o00ooO()
                    } else {
                        state = ""
                    }
                }
                29368 -> {
                    CompatHelper.setTextRes(dialog, 2131887207)
                    if (ModelState.version() > 0) {
                        state = ""
                    }
                }
                // The only way out of this method.
                29486 -> return
                30465 -> {
                    activity = getActivity(this)
                    state = ""
                }
                30554 -> if (WebAppState.status() != 0) {
                    _0000O000000o0O0oo0o0.o0o00()
                    state = ""
                } else {
                    state = ""
                }
                30584 -> {
                    // The second candidate text resource, copied into textRes by step 27456.
                    secondTextRes = 2131887148
                    state = ""
                }
                30703 -> state = ""
                32760 -> {
                    DialogBinder.bind(dialog, o00OO0oO._0000O000000oo0O0ooo())
                    state = if (oo0O._0000O000000o0O00ooo0() >= 0) "" else ""
                }
                else -> {}
            }
        }
    }

    /**
     * 解除手机号或邮箱的绑定。
     *
     * 成功后清除本地用户信息中对应的字段并刷新界面，失败时展示错误信息。
     */
    fun disconnect(
        activity: AccountManageActivity,
        isPhone: Boolean,
        dialog: DialogInterface,
        which: Int
    ) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val service = oOooOOO._0000O000000o0o0oOO0OO()
            // Both decoder names are aliases of decoding.ShortDecoder; only the offsets differ
            // between the phone type and the email type.
            val type = if (isPhone) {
                ShortTextDecoder.decode(disconnectShorts, 47, 5, 864)
            } else {
                WordQueryDecoder.decode(disconnectShorts, 52, 5, 1181)
            }
            // The outcome of the unbind call is handled by the chained onSuccess and onFailure
            // blocks, both of which run on the IO dispatcher.
            AccountManageHelper.unbindContact(service, type)
                .onSuccess {
                    if (isPhone) {
                        // If no account data or no user info is found, the ?.let chain skips the
                        // clear without an error, but the refresh and the success tip below still
                        // run.
                        AccountDataReader.read(activity)?.let { UserInfoAccess.getUserInfo(it) }?.phone = null
                    } else {
                        AccountDataReader.read(activity)?.let { UserInfoAccess.getUserInfo(it) }?.email = null
                    }
                    // Refreshes the account views after the cached field is cleared, so the views
                    // no longer show the removed value.
                    Refresher.refresh(AccountViews.of(activity))
                    SuccessTips.show(
                        _0OoOo00._0000O000000o00O000oo0O(),
                        oOO0o0oO.oO000o0(activity),
                        ResResourceStrings.getString(activity, 2131886861)
                    )
                }
                .onFailure {
                    // The tip text comes from ErrorMessages.messageOf for the failure's throwable.
                    ErrorTips.show(
                        _0OoOo00._0000O000000o00O000oo0O(),
                        oOO0o0oO.oO000o0(activity),
                        ErrorMessages.messageOf(it)
                    )
                }
        }
    }

    // Runs the state machine keyed by the hash of the current state string until the exit state is reached.
    private fun refreshUserInfo(force: Boolean) {
        // The loop reads the account data twice (steps 98 and 3199), takes the user name and
        // email, picks a message resource into msgId and shows an InputDialogFragment carrying
        // that message and the force flag. Every path out runs through step 2168.
        var inputDialogFragment: InputDialogFragment? = null
        var activity: AccountManageActivity? = null
        var nameResId = 0
        var emailMark = 0
        var emailSet = 0
        var emailResId = 0
        var fallbackResId = 0
        var state = ""
        var accountData: LoginDataModel.UserAccountData? = null
        var userName: String? = null
        var nameSet = 0
        var nameMark = 0
        var msgId = 0
        var accountData2: LoginDataModel.UserAccountData? = null
        var userInfo2: LoginDataModel.UserAccountData.UserInfoDTO? = null
        var userEmail: String? = null
        var userInfo1: LoginDataModel.UserAccountData.UserInfoDTO? = null
        while (true) {
            // Set when a branch leaves only the switch, or the whole block around it.
            var leftSwitch = false
            var leftBlock = false
            when (HashUtils.hash(state) xor 0x1aa703) {
                98 -> {
                    // Reads with the local activity, which is null until step 7549 runs. A null
                    // result sets leftBlock and goes to the shared step after the when.
                    accountData = AccountDataReader.read(activity)
                    if (accountData != null) {
                        state = ""
                        continue
                    }
                    leftBlock = true
                }
                103 -> {
                    // nameMark feeds nameSet in step 1735549, and step 6880 turns a non-zero
                    // nameSet into nameResId 2131886495. For example, nameMark 1 leads to nameSet
                    // 1, then nameResId 2131886495, and step 3299 copies that into msgId.
                    nameMark = 1
                    if (VersionsVersionGate.check() < 0) {
                        state = ""
                    }
                }
                244 -> {
                    state = if (ZoneCheck.check() >= 0) "" else ""
                }
                2078 -> {
                    userEmail = ConvertHelper.getUserEmail(userInfo2)
                    state = ""
                }
                // The only way out of refreshUserInfo.
                2168 -> return
                2178 -> {
                    // Only a true force can run SyncTask, and only when OptionCheck is
                    // non-negative. Both force paths reassign the state.
                    if (force) {
                        if (OptionCheck.check() >= 0) {
                            SyncTask.run()
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    state = ""
                }
                2179, 5540 -> {
                    state = if (IndexCheck.check() <= 0) "" else ""
                }
                2436 -> {
                    // The chosen msgId is set on the fragment before it is shown. The fragment is
                    // null if step 7549 has not run.
                    _0000O000000o0O0oo0o0._0000O000000ooOO00o(inputDialogFragment, msgId)
                    DialogFragmentShower.show(
                        inputDialogFragment,
                        ActivityTexts.textOf(getActivity(this)), null
                    )
                    if (LayoutCheck.check() > 0) {
                        state = ""
                    }
                }
                2464 -> {
                    // An empty user name moves on right away, without the SequenceCheck and
                    // WorkTask path.
                    if (TextChecks.isEmpty(userName)) {
                        state = ""
                        continue
                    }
                    if (SequenceCheck.check() >= 0) {
                        WorkTask.run()
                        state = ""
                        continue
                    }
                    state = ""
                }
                2503 -> {
                    // Same scheme as nameMark: emailMark 1 is copied into emailSet in step 5151,
                    // step 3203 then sets emailResId to 2131887111, and step 7460 copies that into
                    // msgId.
                    emailMark = 1
                    state = if (QueryCheck.check() <= 0) "" else ""
                }
                3105 -> {
                    if (WidgetCheck.check() >= 0) {
                        QueueTask.run()
                        // userEmail is cleared on both paths. On this one the state is kept, so
                        // the step repeats.
                        userEmail = null
                        continue
                    }
                    state = ""
                    userEmail = null
                }
                3168, 4518, 7623, 28169 -> {
                    state = ""
                }
                3199 -> {
                    // The second read of the account data, used for the email. A null result sets
                    // leftSwitch, unlike step 98, which sets leftBlock.
                    accountData2 = AccountDataReader.read(activity)
                    if (accountData2 != null) {
                        if (RangeCheck.check() <= 0) {
                            ProductHelper.run()
                            continue
                        }
                        state = ""
                        continue
                    }
                    leftSwitch = true
                }
                3203 -> {
                    // A non-zero emailSet chooses message 2131887111. A zero emailSet leaves
                    // emailResId unchanged.
                    if (emailSet != 0) {
                        emailResId = 2131887111
                        if (VisualCheck.check() < 0) {
                            state = ""
                        }
                        continue
                    }
                    if (AccountHelper.check() <= 0) {
                        TextHelper.run()
                        state = ""
                        continue
                    }
                    state = ""
                }
                3263 -> {
                    state = if (ExtraCheck.check() <= 0) "" else ""
                }
                3299 -> {
                    if (StatusCheck.check() >= 0) {
                        MediaTask.run()
                        state = ""
                        // msgId takes nameResId on both paths; it is 0 if step 6880 did not set
                        // it.
                        msgId = nameResId
                        continue
                    }
                    state = ""
                    msgId = nameResId
                }
                4129 -> {
                    if (TimingCheck.check() >= 0) {
                        CounterCheck.check()
                        state = ""
                        continue
                    }
                    state = ""
                }
                4513, 7649 -> {
                    if (ContentCache.check() <= 0) {
                        HiddenPicUtils.run()
                        state = ""
                        continue
                    }
                    state = ""
                }
                5122 -> {
                    // A known email clears emailSet, so the email message is not chosen by step
                    // 3203.
                    if (userEmail != null) {
                        if (_0O0ooOO._0000O000000oooOOOoo0() >= 0) {
                            state = ""
                            emailSet = 0
                            continue
                        }
                        state = ""
                        emailSet = 0
                        continue
                    }
                    if (_0000O000000ooOOOoo0._0000O000000o0oO0ooOOo() <= 0) {
                        o0o0Oo._0000O000000o0OO0Oooo()
                        continue
                    }
                    state = ""
                }
                5151 -> {
                    if (_0000O000000o00O0OO0o0.o00OoO0() <= 0) {
                        state = ""
                        emailSet = emailMark
                        continue
                    }
                    state = ""
                    emailSet = emailMark
                }
                5481 -> {
                    // The force flag given to refreshUserInfo reaches the fragment here.
                    ImageUtils.applyFlag(inputDialogFragment, force)
                    if (UserUtils.check() <= 0) {
                        WorkTask.run()
                        continue
                    }
                    state = ""
                }
                6524 -> {
                    // The fallback message, the same resource as the first item of the list built
                    // in onAction.
                    fallbackResId = 2131887222
                    if (ActivityHelper.computeCode() < 0) {
                        state = ""
                    }
                }
                6567 -> {
                    if (_0OoOo00._0O00o00oO() >= 0) {
                        VisibilityChecker.refresh()
                        continue
                    }
                    state = ""
                }
                6880 -> {
                    // A non-zero nameSet chooses message 2131886495 and moves on. Otherwise the
                    // move depends on TextStringHelper.
                    if (nameSet != 0) {
                        nameResId = 2131886495
                        state = ""
                        continue
                    }
                    if (TextStringHelper.computeSeed() > 0) {
                        state = ""
                    }
                }
                7460 -> {
                    if (LedgerCheck.check() <= 0) {
                        msgId = emailResId
                        continue
                    }
                    state = ""
                    msgId = emailResId
                }
                7488 -> {
                    state = ""
                    userName = null
                }
                7531 -> {
                    // The ServiceCalls check runs only when the email is empty.
                    state = if (TextChecks.isEmpty(userEmail))
                        if (ServiceCalls.check() >= 0) "" else ""
                    else
                        ""
                }
                7549 -> {
                    // Creates the fragment and fills the local activity. Steps that read or show
                    // the fragment, or read data through the activity, depend on this step running
                    // first.
                    inputDialogFragment = InputDialogFragment()
                    activity = getActivity(this)
                    state = ""
                }
                24870 -> {
                    // A known user name clears nameSet, so the name message 2131886495 is not
                    // chosen.
                    if (userName != null) {
                        if (RecordCheck.check() <= 0) {
                            nameSet = 0
                            continue
                        }
                        state = ""
                        nameSet = 0
                        continue
                    }
                    if (o_2._0000O000000oo0ooO00o() < 0) {
                        state = ""
                    }
                }
                25099 -> {
                    // Takes the name from the first user info, which step 25225 reads.
                    userName = ProfileText.userNameOf(userInfo1)
                    if (IpHelper.check() >= 0) {
                        TranslateUtils.run()
                        continue
                    }
                    state = ""
                }
                25225 -> {
                    userInfo1 = AccountDataUtils.getUserInfo(accountData)
                    // A null user info sets leftBlock and goes to the shared step after the when.
                    if (userInfo1 != null) {
                        if (WatchCheck.check() <= 0) {
                            LoginChecker.run()
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    leftBlock = true
                }
                25315 -> {
                    // The default message, the same resource as the first item in
                    // loadAccountOptions.
                    msgId = 2131886205
                    state = ""
                }
                28230 -> {
                    state = ""
                }
                28266 -> {
                    if (_0000O000000o0O00oOo._0o0o0oO() > 0) {
                        state = ""
                    }
                }
                1735425 -> {
                    state = ""
                }
                1735429 -> {
                    userInfo2 = AccountDataUtils.getUserInfo(accountData2)
                    // A null user info from the second read sets leftSwitch, like a null from step
                    // 3199.
                    if (userInfo2 != null) {
                        state = ""
                        continue
                    }
                    leftSwitch = true
                }
                1735430 -> {
                    state = ""
                }
                1735458 -> {
                    if (AccountChecker.check() <= 0) {
                        msgId = fallbackResId
                        continue
                    }
                    state = ""
                    msgId = fallbackResId
                }
                1735549 -> {
                    if (CounterCheck.check() <= 0) {
                        nameSet = nameMark
                        continue
                    }
                    state = ""
                    nameSet = nameMark
                }
                else -> {
                }
            }
            // leftBlock is checked before leftSwitch, so a branch that sets both would take this
            // path. The state is reassigned after FlagCheck runs.
            if (leftBlock) {
                state = if (FlagCheck.check() >= 0) "" else ""
                continue
            }
            if (leftSwitch) {
                // When SwitchGate is not positive, the state is kept and the step that set
                // leftSwitch runs again.
                if (SwitchGate.check() <= 0) {
                    o0oOo0O.oO0o0O00()
                    continue
                }
                state = ""
            }
        }
    }

    /**
     * Opens the user page through UserNavigator for the screen's own activity.
     */
    override fun onClick(view: View) {
        UserNavigator.open(getActivity(this).activity)
    }

    /**
     * Shows AccountManageDialog carrying the current account's id. `data!!` throws when
     * AccountDataReader finds no account data, so this tap is not meant for a screen without a
     * logged-in account.
     */
    override fun onUserInfoClick(viewGroup: View) {
        val accountManageDialog = AccountManageDialog()
        val data: LoginDataModel.UserAccountData? = AccountDataReader.read(getActivity(this))
        O00O00._0oOoO00o0(accountManageDialog, MemberAccountHelper.getAccountId(data!!))
        DialogFragmentShower.show(
            accountManageDialog,
            ActivityHostHelper.getHost(getActivity(this)),
            null
        )
    }

    override fun onAccountDialogClick(viewGroup: View) {
        // Reads a value held by the MiscUtils instance; a null or empty value picks the notice
        // branch.
        val accountValue = AccountInfoReader.getValue(MiscUtils.getInstance())
        // Without a value only a notice dialog is shown; otherwise the general page is opened
        if (accountValue == null || TextChecks.isEmpty(accountValue)) {
            val activity = oOO0o0oO.oO000o0(getActivity(this))
            val dialog = ThemedAlertDialog(activity)
            // The notice has text 2131886912 and one positive button 2131886767 with no listener.
            DialogTextHelper.setText(dialog, 2131886912)
            DialogPositiveButton.set(dialog, 2131886767, null)
            oOooOOO.showDialog(dialog)
        } else {
            val callback = DialogHelper.getGeneralCallback()
            val activity = oOO0o0oO.oO000o0(getActivity(this))
            val bundle = Bundle()
            // `observable!!` below throws if the screen's view model gives no observable.
            val observable = ViewModelHelper.getObservable(
                ActivityViewModelHelper.getViewModel(getActivity(this))
            )
            // The bundle key is decoded from getShortArray at arguments 233, 16, 2946, and its
            // value is the observable's current value.
            BundleText.put(
                bundle,
                mc._0000O000000ooO0oOooO.o0o0O00(getShortArray(), 233, 16, 2946),
                ObservableHelper.getValue(observable!!)
            )
            CalculatorImageHelper.refresh()
            val mODEL_DIALOG_ACCOUNT = 27
            // The bundle and the kind number 27 are handed to DialogBridgeUtils together with the
            // general callback.
            DialogBridgeUtils.callGeneralDialog(callback, activity, mODEL_DIALOG_ACCOUNT, bundle)
        }
    }

    /**
     * Builds a ListDialog titled 2131887195 with two items (2131887222 and 2131886564) and hands
     * clicks to AccountOptionListener. Along the way it reads user info for two texts, firstText
     * and secondText, and one step runs applyToggle(this, false). Unlike the loops above, it
     * hashes its states with HashUtils.keyHash and xors with 0x1abe22.
     */
    override fun onAction(view: View) {
        var accountData: LoginDataModel.UserAccountData? = null
        var infoText: String? = null
        var currentInfo: LoginDataModel.UserAccountData.UserInfoDTO? = null
        var convertedText: String? = null
        var secondText: String? = null
        var enabledValue = 0
        var enabled = 0
        var dialog: ListDialog? = null
        var activity: AccountManageActivity? = null
        // The starting state. Step 2123 sets the same literal again, so the flow can come back to
        // its first step.
        var state = "\u06e3\u06e2\u06df"
        var userInfo: LoginDataModel.UserAccountData.UserInfoDTO? = null
        var firstText: String? = null
        var ready = 0
        var readyValue = 0
        var currentData: LoginDataModel.UserAccountData? = null
        while (true) {
            // Where a step leaves the dispatch: 0 to the first shared check,
            // 1 to the second shared check, 2 to the final shared state.
            var exit = 0
            // Each state string is hashed to pick the next step.
            when (HashUtils.keyHash(state) xor 0x1abe22) {
                // enabled starts at 0 here and is later copied from enabledValue by step 32744.
                32 -> {
                    enabled = 0
                    if (RuntimeFlags.current() <= 0) {
                        IdleTask.run()
                        continue
                    }
                    state = "\u06e1\u06e6\u06e1"
                    continue
                }
                42 -> {
                    state = "\u06e1\u06e8\u06e1"
                    continue
                }
                997 -> {
                    state = "\u06e3\u06e4\u06e1"
                    firstText = null
                    continue
                }
                1003 -> {
                    if (currentData != null) {
                        state = "\u06e2\u06e4\u06df"
                        secondText = null
                        continue
                    }
                    secondText = null
                    exit = 2
                }
                1149, 32644 -> {
                    state = "\u06e1\u06e4\u06e8"
                    continue
                }
                1249 -> {
                    if (FlagCheck.result() >= 0) {
                        CommonHelper.refresh()
                        continue
                    }
                    state = "\u06e0\u06e8\u06e5"
                    continue
                }
                // Two hash values end the method.
                1278, 1729250 -> return
                1992 -> {
                    // Account data is read only while ready is 0. Once step 6649 has copied
                    // readyValue 1 into ready, this step goes to the second shared check instead.
                    if (ready == 0) {
                        currentData = AccountDataReader.read(getActivity(this))
                        if (StringDecoder.status() < 0) {
                            state = "\u06e5\u06e1\u06e5"
                        }
                        continue
                    }
                    exit = 1
                }
                2089 -> {
                    // dialog and activity are set together. Steps 2339 and 31748 use both, so they
                    // act on null values if this step has not run.
                    dialog = ListDialog(oOO0o0oO.oO000o0(getActivity(this)))
                    activity = getActivity(this)
                    if (WidgetStringHelper.computeKey() < 0) {
                        state = "\u06e3\u06e7\u06e5"
                    }
                    continue
                }
                2114 -> {
                    if (AccountDataReader.read(getActivity(this)) == null) {
                        if (_0000O000000oo00oo._0000O000000oo0Ooooo0() >= 0) {
                            ServiceCalls.dispatch()
                            continue
                        }
                        state = "\u06e4\u06e8\u06e0"
                        continue
                    }
                    if (StateProbe.read() >= 0) {
                        Pulse.emit()
                        continue
                    }
                    state = "\u06e7\u06e0\u06e7"
                    continue
                }
                2123 -> {
                    state = "\u06e3\u06e2\u06df"
                    continue
                }
                2178 -> {
                    if (firstText != null) {
                        // An empty and a non-empty firstText lead to different states. A null
                        // firstText falls out of the when with exit 0 and reaches the first shared
                        // check.
                        state = if (TextChecks.isEmpty(firstText)) "\u06e7\u06e0\u06e0" else "\u06e2\u06df\u06e2"
                        continue
                    }
                }
                2303 -> {
                    // userInfo is filled only from non-null account data.
                    if (accountData != null) {
                        userInfo = AccountdataUserInfoAccess.getUserInfo(accountData)
                        state = "\u06e8\u06e3\u06e1"
                        continue
                    }
                    state = "\u06e0\u06e3\u06e6"
                    continue
                }
                2339 -> {
                    // The same title as the list in loadAccountOptions. The two items here come
                    // from resources, with no check of account state.
                    CompatHelper.setTitle(dialog, 2131887195)
                    DialogItems.setItems(
                        dialog,
                        TextStringHelper.toArrayList(
                            arrayOf(
                                ResourcesResourceStrings.getString(activity, 2131887222),
                                ResourcesResourceStrings.getString(activity, 2131886564)
                            )
                        )
                    )
                    state = "\u06e6\u06e6\u06e6"
                    continue
                }
                // An empty step: with exit at 0 it goes to the first shared check.
                3141 -> {}
                3144 -> {
                    // readyValue 1 is later copied into ready by step 6649, which turns off the
                    // account read in step 1992.
                    readyValue = 1
                    state = "\u06df\u06e6\u06e2"
                    continue
                }
                3175 -> {
                    ready = 0
                    if (VisibilityVisibilityChecker.state() > 0) {
                        state = "\u06e0\u06e0\u06e1"
                    }
                    continue
                }
                3327 -> {
                    // currentInfo comes from the data that step 1992 read. Step 31621 uses it to
                    // get the email.
                    currentInfo = AccountdataUserInfoAccess.getUserInfo(currentData)
                    if (DisplayState.density() <= 0) {
                        SignalTask.signal()
                        secondText = null
                        continue
                    }
                    state = "\u06e7\u06e4\u06e4"
                    secondText = null
                    continue
                }
                3366 -> {
                    if (ActivityUtils.depth() >= 0) {
                        GateTask.execute()
                        firstText = infoText
                        continue
                    }
                    state = "\u06e2\u06e6\u06df"
                    firstText = infoText
                    continue
                }
                3385 -> {
                    if (LimitCheck.remaining() <= 0) {
                        ooOO0oo0._0000O000000oo0o000o0()
                        continue
                    }
                    state = "\u06e1\u06df\u06e6"
                    continue
                }
                4266, 31783 -> {
                    if (_0000O000000oo00oOooO._0ooO0O0oo() < 0) {
                        state = "\u06e3\u06e4\u06e1"
                    }
                    continue
                }
                4359 -> {
                    // A non-zero enabled, from enabledValue 1 set in step 30602, picks between two
                    // states by IndexState. A zero value goes by JournalState.
                    if (enabled != 0) {
                        state = if (IndexState.position() <= 0) "\u06e7\u06e7\u06e1" else "\u06e5\u06e3\u06e6"
                        continue
                    }
                    if (JournalState.size() >= 0) {
                        ActivityHelper.prepare()
                        state = "\u06e7\u06e1\u06e7"
                        continue
                    }
                    state = "\u06e3\u06df\u06e7"
                    continue
                }
                4478 -> {
                    if (VisibilityVisibilityChecker.state() > 0) {
                        state = "\u06e4\u06e4\u06df"
                    }
                    continue
                }
                // Goes straight to the second shared check.
                4536 -> exit = 1
                5315 -> {
                    state = "\u06e6\u06e4\u06e8"
                    continue
                }
                5473 -> {
                    state = "\u06e5\u06e1\u06e3"
                    continue
                }
                30418 -> {
                    if (secondText != null) {
                        // An empty secondText and a non-empty one lead to different states. Empty
                        // text keeps the state unless TimingCheck has elapsed.
                        if (TextChecks.isEmpty(secondText)) {
                            if (TimingCheck.elapsed() > 0) {
                                state = "\u06e4\u06e7\u06e6"
                            }
                            continue
                        }
                        state = if (LayoutState.measure() >= 0) "\u06e5\u06e7\u06e1" else "\u06e5\u06e3\u06e0"
                        continue
                    }
                    // Without text this step goes on as the next one does.
                    if (SettingsHelper.getKeyConstant() <= 0) {
                        CalculatorHelper.reset()
                        continue
                    }
                    state = "\u06e8\u06e6\u06e6"
                    continue
                }
                5631 -> {
                    if (SettingsHelper.getKeyConstant() <= 0) {
                        CalculatorHelper.reset()
                        continue
                    }
                    state = "\u06e8\u06e6\u06e6"
                    continue
                }
                6649 -> {
                    if (GatingVersionGate.version() >= 0) {
                        ValidationTask.validate()
                        state = "\u06e6\u06df"
                        ready = readyValue
                        continue
                    }
                    state = "\u06e4\u06e0\u06e6"
                    ready = readyValue
                    continue
                }
                30469 -> {
                    state = "\u06e7\u06e7\u06e5"
                    continue
                }
                30535 -> {
                    // Reaches refreshUserInfo(false) through the cast in applyToggle's step 31389.
                    applyToggle(this, false)
                    state = "\u06e6\u06e6"
                    continue
                }
                30564 -> {
                    if (userInfo != null) {
                        // infoText is later copied into firstText by step 3366.
                        infoText = GatingVersionGate.textOf(userInfo)
                        state = if (CouponUtils.getCouponSeed() >= 0) "\u06e7\u06e3\u06e3" else "\u06e2\u06e5\u06e7"
                        continue
                    }
                    state = "\u06e0\u06e3\u06e6"
                    continue
                }
                30602 -> {
                    enabledValue = 1
                    state = if (ViewHelper.level() <= 0) "\u06df\u06e1\u06e0" else "\u06e6\u06e3\u06e7"
                    continue
                }
                30759, 1729183 -> {
                    if (OrderState.rank() <= 0) {
                        OutputTask.flush()
                        continue
                    }
                    state = "\u06e6\u06e6"
                    continue
                }
                31493 -> {
                    if (_0000O000000ooOOOO.oO0OOO0O() >= 0) {
                        HandlerTask.post()
                        continue
                    }
                    state = "\u06e2\u06e0\u06e5"
                    continue
                }
                31500 -> {
                    accountData = AccountDataReader.read(getActivity(this))
                    if (LayoutState.measure() >= 0) {
                        O00O0OOO.Oooo000()
                        state = "\u06e6\u06e4\u06e8"
                        continue
                    }
                    state = "\u06e3\u06e6\u06e0"
                    continue
                }
                31621 -> {
                    if (currentInfo != null) {
                        // convertedText holds the user's email and is later copied into secondText
                        // by step 1729154. A null currentInfo goes to the final shared state
                        // through exit 2.
                        convertedText = ConvertHelper.getUserEmail(currentInfo)
                        if (_0ooo0Oo0O.oOo00OOo() > 0) {
                            state = "\u06e5\u06e5"
                        }
                        continue
                    }
                    exit = 2
                }
                31748 -> {
                    // AccountOptionListener receives the list and this listener, not the screen as
                    // in loadAccountOptions. The handler is set before the dialog is shown.
                    DialogHelper.setOnItemClick(dialog, AccountOptionListener(dialog, this))
                    DialogShower.show(dialog)
                    if (_0000O000000ooOOo0._0000O000000oo0o0o00O() <= 0) {
                        _0OOO0OO0._0000O000000oo0OoOo()
                        continue
                    }
                    state = "\u06e8\u06e2\u06e1"
                    continue
                }
                32712, 1729179 -> {
                    if (_0000O000000oo0O0o00o._0000O000000o0O0o00o() <= 0) {
                        MemberFlags.clear()
                        continue
                    }
                    state = "\u06e4\u06e0\u06e6"
                    continue
                }
                32744 -> {
                    if (ZoneState.zone() >= 0) {
                        RouteTask.route()
                        enabled = enabledValue
                        continue
                    }
                    state = "\u06e1\u06e4\u06e8"
                    enabled = enabledValue
                    continue
                }
                1729154 -> {
                    if (KernelState.load() >= 0) {
                        MemorialDayHelper.update()
                        secondText = convertedText
                        continue
                    }
                    state = "\u06e8\u06e0\u06e8"
                    secondText = convertedText
                    continue
                }
                else -> continue
            }
            // The first shared check: the next state depends on the result of this call.
            if (exit == 0) {
                if (_0000O000000ooo00Oooo.oo0O0OOo() >= 0) {
                    GalleryTask.sync()
                    state = "\u06e1\u06e3"
                    continue
                }
                state = "\u06e2\u06e0\u06e8"
                continue
            }
            // The second shared check: the state changes only when the offset is negative, and
            // otherwise the same step runs again.
            if (exit == 1) {
                if (TransformCommonHelper.offset() < 0) {
                    state = "\u06e8\u06e4\u06e1"
                }
                continue
            }
            // Exit 2 always leads to the same fixed state.
            state = "\u06e8\u06e0\u06e8"
        }
    }

    /**
     * Gets a launcher from DialogHelper and the screen's activity, then passes both to a call with
     * the number 28. Step 3079 depends on steps 5184 and 1730271 having run first, because both
     * values start as null. The loop ends at step 31593.
     */
    override fun onSecondary(view: View) {
        var appActivity: AppActivity? = null
        var state = "\u06e0\u06e7\u06e7"
        var launcher: Any? = null
        while (true) {
            // Each state string is hashed to pick the next step.
            when (HashUtils.keyHash(state) xor 0x1aba83) {
                2058 -> state = "\u06e3\u06e3\u06e4"
                // Resets the state to the starting literal, so the flow can begin again.
                2273 -> state = "\u06e0\u06e7\u06e7"
                3079 -> {
                    // When ScheduleState is not positive, the state is kept, so this call runs
                    // again on the next pass.
                    _0000O000000oo0OoO0o0._0o0OoO0O0(launcher, appActivity, 28)
                    if (ScheduleState.pending() <= 0) {
                        ActivityHelper.prepare()
                    } else {
                        state = "\u06e6\u06e4\u06e8"
                    }
                }
                4419 -> state = "\u06e3\u06df"
                5184 -> {
                    appActivity = oOO0o0oO.oO000o0(getActivity(this))
                    state = "\u06e2\u06e1\u06e8"
                }
                // The only way out of onSecondary.
                31593 -> return
                1730271 -> {
                    launcher = DialogHelper.getLauncher()
                    state = if (DisplayState.density() <= 0) "\u06e3\u06e2\u06df" else "\u06e1\u06e1\u06e3"
                }
                else -> continue
            }
        }
    }

    override fun onUnbindClick(view: View) {
        val userAccountData = getActivity(this).userAccountData
        // externalAccounts is checked for the enum constant's name, so the check is on that exact
        // string.
        val findAccount = userAccountData?.externalAccounts
        // Already bound: only tell the user, otherwise start the client login
        if (findAccount != null && findAccount.contains(BindType.AUTH.name)) {
            val dialog = ThemedAlertDialog(getActivity(this).baseActivity)
            val activity = getActivity(this)
            dialog.setTitle(2131887207)
            val bindType = BindType.AUTH
            // The same format string as step 2158, filled with the bind type name in both places,
            // under the same title 2131887207.
            dialog.setMessage(activity.getString(2131886860, bindType.name, bindType.name))
            dialog.setPositiveButton(android.R.string.ok, AuthBoundDialogListener(activity))
            dialog.show()
        } else {
            val client = AuthClient.instance
            // Nothing happens when AuthClient has no instance. The login result goes to the
            // screen's authListener.
            client?.login(getActivity(this).baseActivity, getActivity(this).authListener)
        }
    }

    override fun onLogoutClick(view: View) {
        val userAccountData = getActivity(this).userAccountData
        // The same check as in onUnbindClick, here for the WECHAT name.
        val findAccount = userAccountData?.externalAccounts
        // Already bound: only tell the user, otherwise start the WeChat login
        if (findAccount != null && findAccount.contains(BindType.WECHAT.name)) {
            val dialog = ThemedAlertDialog(getActivity(this).baseActivity)
            val activity = getActivity(this)
            dialog.setTitle(2131887207)
            // Both format arguments are the same string, 2131887424.
            dialog.setMessage(
                activity.getString(
                    2131886860,
                    activity.getString(2131887424),
                    activity.getString(2131887424)
                )
            )
            dialog.setPositiveButton(android.R.string.ok, WechatBoundDialogListener(activity))
            // The cancel button has no listener of its own.
            dialog.setNegativeButton(android.R.string.cancel, null)
            dialog.show()
        } else {
            val api = WechatLogin.api
            // When WechatLogin has no api, the tap does nothing.
            if (api != null) {
                WechatLogin.sendAuthRequest(api)
            }
        }
    }
}
