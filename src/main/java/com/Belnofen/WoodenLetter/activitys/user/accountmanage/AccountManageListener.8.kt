package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import accountdata.UserInfoAccess
import app.helpers2.ActivityHelper
import app.chart.ActivityUtils
import android.view.View
import androidx.appcompat.app._0000O000000oo0OoO0o0
import androidx.constraintlayout.motion.widget._0000O000000ooo00Oooo
import cn.lanrofen.databinding.model.LoginDataModel
import com.Belnofen.WoodenLetter.BaseActivity as AppActivity
import com.Belnofen.WoodenLetter.activitys.settings.SettingsHelper
import com.Belnofen.WoodenLetter.app.dialog.ListDialog
import com.Belnofen.WoodenLetter.app.widget.WidgetStringHelper
import com.Belnofen.WoodenLetter.program.calculator.CalculatorHelper
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayHelper
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponUtils
import com.Belnofen.WoodenLetter.program.textutils.TextStringHelper
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertHelper
import com.Belnofen.WoodenLetter.ui.GeneralActivity
import com.alipay.apmobilesecuritysdk.face.ooOO0oo0
import com.google.android.material.behavior._0000O000000oo00oo
import com.google.android.material.chip.oOoOoo
import com.makeramen.roundedimageview.oOO0o0oO
import com.microsoft.appcenter.crashes._0000O000000ooOOOO
import com.ta.utdid2.b.a._0000O000000oo0O0o00o
import com.tencent.connect.common._0ooo0Oo0O
import com.bratetor.broad._0000O000000ooOOo0
import com.zhihu.matisse.internal.ui.widget._0OOO0OO0
import common.CommonHelper
import app.helpers.CompatHelper
import app.codec.StringDecoder
import app.dialog2.DialogHelper
import dialogitems.DialogItems
import display.DisplayState
import flags.FlagCheck
import gallery.GalleryTask
import gate.GateTask
import gating.DialogShower
import gating.VersionGate
import handler.HandlerTask
import hashing.HashUtils
import idle.IdleTask
import index.IndexState
import it.sephiroth.android.library.imagezoom._0000O000000oo00oOooO
import journal.JournalState
import kernel.KernelState
import kotlin.coroutines.O00O0OOO
import kotlinx.coroutines.android._0000O000000oo00OOOO0
import layout.LayoutState
import limits.LimitCheck
import listeners.AccountActionListener
import members.MemberFlags
import ordering.OrderState
import output.OutputTask
import probe.StateProbe
import pulse.Pulse
import resources.ResourceStrings
import routing.RouteTask
import runtime.RuntimeFlags
import scheduling.ScheduleState
import app.strings.ServiceCalls
import signals.SignalTask
import timing.TimingCheck
import transform.CommonHelper as TransformCommonHelper
import validation.ValidationTask
import app.menu.ViewHelper
import visibility.VisibilityChecker
import zones.ZoneState

/**
 * Handles both account actions through one state loop. Each pass hashes the current state string
 * to choose one step. Most steps either change the state or repeat while a check still holds. The
 * method leaves only through the return step.
 */
class AccountManageListener : AccountActionListener {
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
                // This is the only way out of onAction. Every other step continues the loop.
                1278, 1729250 -> return
                1992 -> {
                    if (ready == 0) {
                        // The lookup is repeated on every pass while ready is 0. Once a later step
                        // raises ready, this step stops reading and hands over to the second
                        // shared check.
                        currentData = oOoOoo._0O00oOO0(getActivity(this))
                        if (StringDecoder.status() < 0) {
                            state = "\u06e5\u06e1\u06e5"
                        }
                        continue
                    }
                    exit = 1
                }
                2089 -> {
                    // The dialog and activity are captured here because the title and item step
                    // reads both. If that step runs before this one, it gets nulls.
                    dialog = ListDialog(oOO0o0oO.oO000o0(getActivity(this)))
                    activity = getActivity(this)
                    if (WidgetStringHelper.check() < 0) {
                        state = "\u06e3\u06e7\u06e5"
                    }
                    continue
                }
                2114 -> {
                    if (oOoOoo._0O00oOO0(getActivity(this)) == null) {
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
                        state = if (_0000O000000oo00OOOO0.oo00O0o0(firstText)) "\u06e7\u06e0\u06e0" else "\u06e2\u06df\u06e2"
                        continue
                    }
                }
                2303 -> {
                    if (accountData != null) {
                        userInfo = UserInfoAccess.getUserInfo(accountData)
                        state = "\u06e8\u06e3\u06e1"
                        continue
                    }
                    state = "\u06e0\u06e3\u06e6"
                    continue
                }
                2339 -> {
                    // The title and the two items come from resource ids through the captured
                    // activity. The resource ids are not worked out here.
                    CompatHelper.setTitle(dialog, 2131887195)
                    DialogItems.setItems(
                        dialog,
                        TextStringHelper.toList(
                            arrayOf(
                                ResourceStrings.getString(activity, 2131887222),
                                ResourceStrings.getString(activity, 2131886564)
                            )
                        )
                    )
                    state = "\u06e6\u06e6\u06e6"
                    continue
                }
                3141 -> {}
                3144 -> {
                    // The value is staged here and copied into ready by the 6649 step. That copy
                    // turns the 1992 step from reading to leaving.
                    readyValue = 1
                    state = "\u06df\u06e6\u06e2"
                    continue
                }
                3175 -> {
                    // Clearing ready makes the 1992 step read the account data again on its next
                    // visit.
                    ready = 0
                    if (VisibilityChecker.state() > 0) {
                        state = "\u06e0\u06e0\u06e1"
                    }
                    continue
                }
                3327 -> {
                    // secondText is cleared on both branches, so no text from an earlier pass
                    // reaches the 30418 check.
                    currentInfo = UserInfoAccess.getUserInfo(currentData)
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
                        // firstText takes infoText on both branches, so the 2178 check always sees
                        // the newest info text.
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
                    // The branch depends on enabled, which is copied from enabledValue in the
                    // 32744 step and reset to 0 in the 32 step.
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
                    if (VisibilityChecker.state() > 0) {
                        state = "\u06e4\u06e4\u06df"
                    }
                    continue
                }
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
                        // When the text passes the check, this step repeats unless the timing
                        // value is positive. Only then does it move on.
                        if (_0000O000000oo00OOOO0.oo00O0o0(secondText)) {
                            if (TimingCheck.elapsed() > 0) {
                                state = "\u06e4\u06e7\u06e6"
                            }
                            continue
                        }
                        state = if (LayoutState.measure() >= 0) "\u06e5\u06e7\u06e1" else "\u06e5\u06e3\u06e0"
                        continue
                    }
                    // Without text this step goes on as the next one does.
                    if (SettingsHelper.mode() <= 0) {
                        CalculatorHelper.reset()
                        continue
                    }
                    state = "\u06e8\u06e6\u06e6"
                    continue
                }
                5631 -> {
                    if (SettingsHelper.mode() <= 0) {
                        CalculatorHelper.reset()
                        continue
                    }
                    state = "\u06e8\u06e6\u06e6"
                    continue
                }
                6649 -> {
                    if (VersionGate.version() >= 0) {
                        ValidationTask.validate()
                        state = "\u06e6\u06df"
                        // ready is assigned on both branches, so the copy never depends on the
                        // version check.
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
                    // The toggle is always applied with false here. Nothing in onAction passes
                    // true.
                    applyToggle(this, false)
                    state = "\u06e6\u06e6"
                    continue
                }
                30564 -> {
                    if (userInfo != null) {
                        // infoText is derived only from a non-null userInfo. A null userInfo goes
                        // to the same state as a null accountData in the 2303 step.
                        infoText = VersionGate.textOf(userInfo)
                        state = if (CouponUtils.count() >= 0) "\u06e7\u06e3\u06e3" else "\u06e2\u06e5\u06e7"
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
                    accountData = oOoOoo._0O00oOO0(getActivity(this))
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
                        // A null currentInfo skips the conversion and goes straight to the final
                        // shared state.
                        convertedText = ConvertHelper.describe(currentInfo)
                        if (_0ooo0Oo0O.oOo00OOo() > 0) {
                            state = "\u06e5\u06e5"
                        }
                        continue
                    }
                    exit = 2
                }
                31748 -> {
                    // The item click handler is attached before show, so the dialog never appears
                    // without it.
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
                        // enabled takes enabledValue on both branches. The zone check only decides
                        // whether routing runs first.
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
                        // secondText takes convertedText on both branches, so the 30418 check sees
                        // the converted info text.
                        secondText = convertedText
                        continue
                    }
                    state = "\u06e8\u06e0\u06e8"
                    secondText = convertedText
                    continue
                }
                else -> continue
            }
            // Exit 0 either syncs and moves on, or goes straight to another state, depending on
            // the shared check.
            if (exit == 0) {
                if (_0000O000000ooo00Oooo.oo0O0OOo() >= 0) {
                    GalleryTask.sync()
                    state = "\u06e1\u06e3"
                    continue
                }
                state = "\u06e2\u06e0\u06e8"
                continue
            }
            // Exit 1 keeps the current state unless the offset is negative, so the step that led
            // here runs again.
            if (exit == 1) {
                if (TransformCommonHelper.offset() < 0) {
                    state = "\u06e8\u06e4\u06e1"
                }
                continue
            }
            // Exit 2 always goes to this fixed state, whether the data or the info was missing.
            state = "\u06e8\u06e0\u06e8"
        }
    }

    /**
     * Runs a separate state loop for the secondary action. It leaves only through the return step.
     */
    override fun onSecondary(view: View) {
        var appActivity: AppActivity? = null
        var state = "\u06e0\u06e7\u06e7"
        var launcher: GeneralActivity.Launcher? = null
        while (true) {
            // Each state string is hashed to pick the next step.
            when (HashUtils.keyHash(state) xor 0x1aba83) {
                2058 -> state = "\u06e3\u06e3\u06e4"
                2273 -> state = "\u06e0\u06e7\u06e7"
                3079 -> {
                    // launcher and appActivity are both still null unless their steps ran first.
                    // The third argument is passed unchanged.
                    _0000O000000oo0OoO0o0._0o0OoO0O0(launcher, appActivity, 28)
                    // If nothing is pending, the state stays the same and this call is made again
                    // on the next pass.
                    if (ScheduleState.pending() <= 0) {
                        ActivityHelper.prepare()
                    } else {
                        state = "\u06e6\u06e4\u06e8"
                    }
                }
                4419 -> state = "\u06e3\u06df"
                5184 -> {
                    // The activity from getActivity is passed through oOO0o0oO.oO000o0 before it
                    // is used as appActivity.
                    appActivity = oOO0o0oO.oO000o0(getActivity(this))
                    state = "\u06e2\u06e1\u06e8"
                }
                // This is the only way out of onSecondary. Every other step loops again.
                31593 -> return
                1730271 -> {
                    // The launcher is fetched before the density check, so both next states have
                    // it.
                    launcher = DialogHelper.getLauncher()
                    state = if (DisplayState.density() <= 0) "\u06e3\u06e2\u06df" else "\u06e1\u06e1\u06e3"
                }
                else -> continue
            }
        }
    }

}
