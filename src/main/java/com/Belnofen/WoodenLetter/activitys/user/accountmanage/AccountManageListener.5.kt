package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.view.View
import androidx.appcompat.app.c_2
import tasks.SyncTask
import work.WorkTask
import cn.lanrofen.databinding.model.LoginDataModel
import com.Belnofen.WoodenLetter.activitys.user.InputDialogFragment
import com.Belnofen.WoodenLetter.activitys.user.util.UserUtils
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateUtils
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper
import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HiddenPicUtils
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpHelper
import com.Belnofen.WoodenLetter.program.textutils.TextStringHelper
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.CodecUtils
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertHelper
import com.google.android.material.chip.oOoOoo
import com.google.android.material.theme.o0oOo0O
import com.google.gson._0O0ooOO
import com.litesuits.common.assist.o0o0Oo
import com.litesuits.common.data.cipher._0000O000000o0O0oo0o0
import com.makeramen.roundedimageview.o_2
import com.microsoft.appcenter.crashes._0000O000000ooOOOO
import com.ta.utdid2.b.a._0000O000000oo0O0o00o
import com.tencent.mm.opensdk.diffdev._0000O000000o0O00oOo
import com.tencent.mm.opensdk.modelpay.O00O00
import com.tencent.mm.opensdk.modelpay._0Oo000o0
import com.tencent.mm.opensdk.openapi._0000O000000o00O0OO0o0
import gate.SwitchGate
import app.favorites.TextCodec
import counter.CounterCheck
import display.ActivityTexts
import display.VisibilityChecker
import env.EnvCheck
import app.compat.CompatUtils
import account.AccountDataUtils
import cleanup.CleanupTask
import dialogs.DialogCalls
import timing.TimingCheck
import cache.CacheTask
import queue.QueueTask
import sequence.SequenceCheck
import kotlinx.coroutines.android._0000O000000oo00OOOO0
import kotlinx.coroutines.internal._0OoOo00
import layout.LayoutCheck
import ledger.LedgerCheck
import loader.LoaderTask
import mode.ModeCheck
import media.MediaTask
import login.LoginChecker
import option.OptionCheck
import org.json.alipay._0000O000000ooOOOoo0
import app.ui3.ProductHelper
import query.QueryCheck
import runtime.RuntimeFlags
import record.RecordCheck
import session.SessionCheck
import status.StatusCheck
import status.AccountChecker
import app.util3.TextHelper
import hashing.HashUtils
import app.strings.ServiceCalls
import visual.VisualCheck
import watch.WatchCheck
import content.ContentCache
import widget.WidgetCheck
import extra.ExtraCheck
import flags.FlagCheck
import index.IndexCheck
import range.RangeCheck
import app.styles2.AccountHelper
import app.helpers2.ActivityHelper
import versions.VersionGate
import versions.ProfileText
import zone.ZoneCheck
import listeners.AccountActionListener

class AccountManageListener : AccountActionListener {

    companion object {

        // Runs the state machine keyed by the hash of the current state string until the exit state is reached.
        @JvmStatic
        private fun logout(dialog: c_2, activity: AccountManageActivity, view: View) {
            var userPhone: Long? = null
            var state = ""
            while (true) {
                when (HashUtils.hash(state) xor 0x1ac9c2) {
                    232 -> {
                        CompatUtils.showText(activity, CodecUtils.decode(stringData(), 75, 6, 1192))
                        state = ""
                    }
                    3306 -> {
                        if (O00O00._0000O000000ooOOoO0Oo() <= 0) {
                            if (SessionCheck.check() < 0) {
                                state = ""
                            }
                            continue
                        }
                        if (_0000O000000ooOOOO.oO0OOO0O() >= 0) {
                            OptionCheck.check()
                            continue
                        }
                        state = ""
                    }
                    28351 -> {
                        userPhone = java.lang.Long.decode(O00O00.o00oOOo(""))
                        if (RuntimeFlags.check() <= 0) {
                            CacheTask.run()
                            state = ""
                            continue
                        }
                        state = ""
                    }
                    29473 -> {
                        DialogCalls.handle(dialog)
                        if (ModeCheck.check() <= 0) {
                            CleanupTask.run()
                            state = ""
                            continue
                        }
                        state = ""
                    }
                    29602 -> {
                        CompatUtils.setDialogText(dialog, TextCodec.decode(stringData(), 68, 7, 977))
                        if (EnvCheck.check() >= 0) {
                            LoaderTask.run()
                            continue
                        }
                        state = ""
                    }
                    29738 -> return
                    31452 -> {
                        System.out.println(userPhone)
                        if (WordQueryHelper.check() > 0) {
                            state = ""
                        }
                    }
                    31489 -> {
                        _0000O000000oo0O0o00o.oOOo0OOo(activity)
                        state = ""
                    }
                    32543 -> {
                        state = ""
                    }
                    else -> {
                    }
                }
            }
        }
    }

    // Runs the state machine keyed by the hash of the current state string until the exit state is reached.
    private fun refreshUserInfo(force: Boolean) {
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
                    accountData = oOoOoo._0O00oOO0(activity)
                    if (accountData != null) {
                        state = ""
                        continue
                    }
                    leftBlock = true
                }
                103 -> {
                    nameMark = 1
                    if (VersionGate.check() < 0) {
                        state = ""
                    }
                }
                244 -> {
                    state = if (ZoneCheck.check() >= 0) "" else ""
                }
                2078 -> {
                    userEmail = ConvertHelper.emailOf(userInfo2)
                    state = ""
                }
                2168 -> return
                2178 -> {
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
                    _0000O000000o0O0oo0o0._0000O000000ooOO00o(inputDialogFragment, msgId)
                    _0Oo000o0._0000O000000o0o000oO(
                        inputDialogFragment,
                        ActivityTexts.textOf(getActivity(this)), null
                    )
                    if (LayoutCheck.check() > 0) {
                        state = ""
                    }
                }
                2464 -> {
                    if (_0000O000000oo00OOOO0.oo00O0o0(userName)) {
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
                    emailMark = 1
                    state = if (QueryCheck.check() <= 0) "" else ""
                }
                3105 -> {
                    if (WidgetCheck.check() >= 0) {
                        QueueTask.run()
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
                    accountData2 = oOoOoo._0O00oOO0(activity)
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
                    ImageUtils.applyFlag(inputDialogFragment, force)
                    if (UserUtils.check() <= 0) {
                        WorkTask.run()
                        continue
                    }
                    state = ""
                }
                6524 -> {
                    fallbackResId = 2131887222
                    if (ActivityHelper.check() < 0) {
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
                    if (nameSet != 0) {
                        nameResId = 2131886495
                        state = ""
                        continue
                    }
                    if (TextStringHelper.check() > 0) {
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
                    state = if (_0000O000000oo00OOOO0.oo00O0o0(userEmail))
                        if (ServiceCalls.check() >= 0) "" else ""
                    else
                        ""
                }
                7549 -> {
                    inputDialogFragment = InputDialogFragment()
                    activity = getActivity(this)
                    state = ""
                }
                24870 -> {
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
                    userName = ProfileText.userNameOf(userInfo1)
                    if (IpHelper.check() >= 0) {
                        TranslateUtils.run()
                        continue
                    }
                    state = ""
                }
                25225 -> {
                    userInfo1 = AccountDataUtils.getUserInfo(accountData)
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
            if (leftBlock) {
                state = if (FlagCheck.check() >= 0) "" else ""
                continue
            }
            if (leftSwitch) {
                if (SwitchGate.check() <= 0) {
                    o0oOo0O.oO0o0O00()
                    continue
                }
                state = ""
            }
        }
    }
}
