package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.content.DialogInterface
import androidx.lifecycle._0000O000000o0OO0OOOo
import barrier.BarrierStep
import callbacks.AccountActionListener
import cn.lanrofen.databinding.model.ModelState
import cn.lanrofen.view.turntableview.TurntableState
import cn.lanrofen.webapp.WebAppState
import com.Belnofen.WoodenLetter.app.dialog.CommonDialog
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.StringCodec
import com.Belnofen.WoodenLetter.program.imageutils.watermark.NetworkStringDecoder
import com.Belnofen.WoodenLetter.ui.online.OnlineFragment
import com.alipay.apmobilesecuritysdk.face.ooOO0oo0
import com.alipay.tscenter.biz.rpc.report.general.oo0O
import com.alipay.tscenter.biz.rpc.vkeydfp.request.o0OOoO0
import com.google.android.material.behavior._0000O000000oo00oo
import com.litesuits.common.data.cipher._0000O000000o0O0oo0o0
import com.makeramen.roundedimageview.oOO0o0oO
import com.quaneren._0o00OOo0
import com.tencent.mm.opensdk.modelbiz._0OoOO000
import com.tencent.mm.opensdk.openapi._0000O000000o00O0OO0o0
import com.zhihu.matisse.internal.ui.widget._0OOO0OO0
import app.helpers.CompatHelper
import app.tags.TagHelper
import app.compat.CompatUtils
import flags.FlagCounter
import gates.GateStep
import hints.HintCounter
import app.calc.VersionGate
import keys.KeyCounter
import app.image.FileChecker
import kotlin.coroutines.o00OO0oO
import levels.LevelCounter
import app.codec.StringDecoder
import app.adapter2.ResourceDecoder
import app.media.FileDecoder
import agreement.AgreementRoute
import metrics.MetricCounter
import app.welrezo.SocketHelper
import offsets.OffsetCounter
import org.json.alipay._0000O000000ooOOOoo0
import probes.ProbeCounter
import queues.QueueCounter
import ranks.RankCounter
import privacy.PrivacyRoute
import app.util4.UiHelper
import hashing.HashUtils
import unpack.ShortStringDecoder
import values.ValueDecoder
import weights.WeightCounter
import words.ResourceStrings
import yields.YieldCounter
import app.indicator.LocaleStrings
import app.library.oooOOOO
import app.styles2.AccountHelper
import presenters.DialogPresenter
import binders.DialogBinder

// Every method runs a dispatch loop: the hash of the state string picks the next step,
// and the loop ends when a step returns.
class AccountManageListener : AccountActionListener {

    private fun showAccountDialog(show: Boolean) {
        var message: String? = null
        var state = ""
        var secondTextRes = 0
        var textRes = 0
        var firstTextRes = 0
        var activity: AccountManageActivity? = null
        var dialog: CommonDialog? = null
        while (true) {
            when (HashUtils.hash(state) xor 0x1ac1a7) {
                205 -> {
                    _0000O000000o0OO0OOOo._0000O000000oo0oOo0o0(dialog, AccountDialogListener(activity, show))
                    state = if (YieldCounter.value() >= 0) "" else ""
                }
                931 -> {
                    firstTextRes = 2131886812
                    if (StringCodec.state() > 0) {
                        state = ""
                    }
                }
                2148 -> {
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
                    _0OOO0OO0._0000O000000ooOO0oOOO(
                        dialog,
                        _0000O000000o00O0OO0o0._0000O000000o0OOOOo0o(activity, 2131886860, arrayOf<Any?>(message, message))
                    )
                    state = if (LocaleStrings.state() <= 0) "" else ""
                }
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
                    dialog = CommonDialog(oOO0o0oO.oO000o0(getActivity(this)))
                    if (FlagCounter.value() >= 0) {
                        VersionGate.check()
                    } else {
                        state = ""
                    }
                }
                28292 -> {
                    _0000O000000ooOOOoo0.oOOo0oO0(message, SocketHelper.decode(getShortArray(), 12, 50, 1916))
                    if (RankCounter.value() >= 0) {
                        GateStep.run()
                        state = ""
                    } else {
                        state = ""
                    }
                }
                28322 -> {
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

    companion object {

        @JvmStatic
        fun handleConfirmClick(activity: AccountManageActivity, dialog: DialogInterface, which: Int) {
            var message: String? = null
            var state = ""
            while (true) {
                when (HashUtils.hash(state) xor 0x1aaf21) {
                    88 -> if (QueueCounter.value() >= 0) {
                        if (AccountHelper.state() > 0) {
                            state = ""
                        }
                    } else if (TurntableState.position() >= 0) {
                        ooOO0oo0._0000O000000oo0o000o0()
                        state = ""
                    } else {
                        state = ""
                    }
                    6556 -> {
                        message = ValueDecoder.decode("")
                        state = ""
                    }
                    7203 -> {
                        dispatchDialogAction(activity, dialog, which)
                        if (UiHelper.state() <= 0) {
                            OnlineFragment.reset()
                            state = ""
                        } else {
                            state = ""
                        }
                    }
                    7490 -> return
                    26607 -> {
                        System.out.println(message)
                        if (MetricCounter.value() <= 0) {
                            o0OOoO0._0OOOOo00()
                        } else {
                            state = ""
                        }
                    }
                    1733539 -> state = ""
                    else -> {}
                }
            }
        }

        @JvmStatic
        private fun openUserAgreement(activity: AccountManageActivity, dialog: DialogInterface, which: Int) {
            var state = ""
            while (true) {
                when (HashUtils.hash(state) xor 0x1ac8d1) {
                    3801 -> return
                    30446 -> {
                        forwardToActivity(activity, AgreementRoute.target(), true, null, null, null, 28, null)
                        state = ""
                    }
                    32271 -> {
                        CompatUtils.showText(activity, _0OoOO000.o0OOO0O0(getShortArray(), 0, 6, 2559))
                        if (oooOOOO._0OoOooOo() > 0) {
                            state = ""
                        }
                    }
                    1709132 -> if (FileChecker.state() >= 0) {
                        TagHelper.update()
                    } else {
                        state = ""
                    }
                    else -> {}
                }
            }
        }

        @JvmStatic
        private fun openPrivacyPolicy(activity: AccountManageActivity, dialog: DialogInterface, which: Int) {
            var state = ""
            while (true) {
                when (HashUtils.hash(state) xor 0xdc5e) {
                    224 -> {
                        forwardToActivity(activity, PrivacyRoute.target(), true, null, null, null, 28, null)
                        state = ""
                    }
                    1730104 -> {
                        CompatUtils.showText(activity, ShortStringDecoder.decode(getShortArray(), 6, 6, 340))
                        if (WeightCounter.value() > 0) {
                            state = ""
                        }
                    }
                    1730234 -> return
                    1735557 -> if (HintCounter.value() >= 0) {
                        BarrierStep.run()
                    } else {
                        state = ""
                    }
                    else -> {}
                }
            }
        }

        @JvmStatic
        private fun parseLongInput(dialog: DialogInterface, which: Int) {
            var value = 0L
            var state = ""
            while (true) {
                when (HashUtils.hash(state) xor 0x1aab5e) {
                    1466 -> return
                    5462 -> {
                        System.out.println(value)
                        state = ""
                    }
                    25490 -> if (NetworkStringDecoder.state() >= 0) {
                        if (OffsetCounter.value() > 0) {
                            state = ""
                        }
                    } else {
                        state = if (StringDecoder.state() >= 0) "" else ""
                    }
                    25520 -> {
                        value = ResourceDecoder.decode("").toLong()
                        state = if (ProbeCounter.value() >= 0) "" else ""
                    }
                    28407 -> state = if (FileDecoder.state() >= 0) "" else ""
                    else -> {}
                }
            }
        }
    }
}
