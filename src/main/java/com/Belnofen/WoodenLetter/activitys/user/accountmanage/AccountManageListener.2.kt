package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.c_2
import androidx.appcompat.view.menu._00o0o0o00
import androidx.cardview.widget._0OO0O0o
import androidx.lifecycle._0000O000000o0OooOO
import bramble.BramblePulse
import cn.lanrofen.view.ViewPulse
import com.Belnofen.WoodenLetter.activitys.settings.SettingsPulse
import com.Belnofen.WoodenLetter.activitys.settings.SettingsSignal
import com.Belnofen.WoodenLetter.activitys.user.util.UserUtilGate
import com.Belnofen.WoodenLetter.app.dialog.AppDialog
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayGate
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkGate
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateGate
import com.Belnofen.WoodenLetter.program.imageutils.ImageTextSource
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpGate
import com.Belnofen.WoodenLetter.program.textutils.article.ArticleGate
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.BilibiliTextSource
import com.alipay.tscenter.biz.rpc.report.general.model.o00O0O0O
import com.alipay.tscenter.biz.rpc.vkeydfp.request.o0OOoO0
import com.google.android.material.behavior._0000O000000o0O0oOO0O
import com.google.android.material.progressindicator._0oo0oO0oO
import com.google.android.material.snackbar.o0O00OO
import com.google.android.material.theme._0000O000000o0o0OOoOO0
import com.google.gson._0000O000000o0OOOO0
import com.litesuits.common._0000O000000ooO0oOOoo
import delta.DeltaGate
import dune.DunePulse
import echo.EchoGate
import echo.EchoPulse
import fern.FernGate
import garnet.GarnetGate
import glacier.GlacierGate
import grove.GroveGate
import harbor.HarborGate
import hazel.HazelGate
import heron.HeronGate
import iris.IrisPulse
import kelp.KelpPulse
import kestrel.KestrelGate
import kiln.KilnGate
import kotlin.coroutines.o00OO0oO
import lagoon.LagoonGate
import lantern.LanternGate
import lichen.LichenPulse
import maple.MapleGate
import nectar.NectarGate
import net.lucode.hackware.magicindicator._00O00O000o
import okhttp3.internal.connection._0000O000000oo000O0o
import orbit.ItemAdapter
import orchid.OrchidGate
import org.json.alipay._0000O000000oo0O0Ooo0
import pivot.ActionCallback
import prairie.PrairiePulse
import quarry.QuarryGate
import quill.QuillPulse
import ridge.RidgeGate
import sorrel.SorrelGate
import summit.SummitPulse
import thicket.ThicketGate
import tide.StateHash
import tundra.TundraGate
import umber.UmberPulse
import undertow.UndertowGate
import undertow.UndertowPulse
import upland.UplandCheck
import upland.UplandGate
import urchin.UrchinPulse
import willow.WillowGate
import xenon.XenonGate
import zenith.ZenithPulse
import zephyr.ZephyrTextSource
import zinnia.ZinniaGate

// Every entry point runs a dispatch loop: the hash of the current state token selects the
// next step, and the guard calls decide whether the token changes.
class AccountManageListener internal constructor(internal val accountActivity: AccountManageActivity) : ActionCallback {

    init {
        var decoded: Double? = null
        var state = ""
        while (true) {
            when (StateHash.hashOf(state) xor 0x1aa75e) {
                25171 -> {
                    decoded = java.lang.Double.decode(_0000O000000oo000O0o._0O0oo0oO(""))
                    state = if (FernGate.gateValue() >= 0) "" else ""
                    continue
                }
                26303 -> {
                    System.out.println(decoded)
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
                else -> continue
            }
        }
    }

    companion object {

        @JvmStatic
        fun dialogClickBridge(dialog: Any?, which: Int) {
            var state = ""
            while (true) {
                when (StateHash.hashOf(state) xor 0x1ac627) {
                    832 -> {
                        handleDialogClick(dialog as DialogInterface?, which)
                        if (RidgeGate.gateValue() < 0) {
                            state = ""
                        }
                        continue
                    }
                    3973 -> {
                        state = ""
                        continue
                    }
                    24836, 1710618 -> {
                        state = if (GlacierGate.gateValue() >= 0) "" else ""
                        continue
                    }
                    24953 -> {
                        if (DeltaGate.gateValue() > 0) {
                            state = ""
                        }
                        continue
                    }
                    27069 -> {
                        if (MemorialDayGate.gateValue() < 0) {
                            if (WillowGate.gateValue() > 0) {
                                state = ""
                            }
                            continue
                        }
                        state = ""
                        continue
                    }
                    28781 -> return
                    else -> continue
                }
            }
        }

        @JvmStatic
        fun dialogItemClickBridge(dialog: Any?, listener: Any?, activity: Any?, adapter: Any?, view: Any?, position: Int) {
            var state = ""
            while (true) {
                when (StateHash.hashOf(state) xor 0x1abda6) {
                    2918 -> {
                        handleDialogItemClick(
                            dialog as AppDialog?, listener as AccountManageListener?, activity as AccountManageActivity?,
                            adapter as ItemAdapter?, view as View?, position
                        )
                        state = ""
                        continue
                    }
                    5565 -> {
                        state = ""
                        continue
                    }
                    5663 -> {
                        state = if (o00O0O0O._0000O000000o0OoOoOoO() < 0) "" else ""
                        continue
                    }
                    30924 -> {
                        state = if (o00OO0oO.oOO0ooOO() >= 0) "" else ""
                        continue
                    }
                    32647, 32672 -> {
                        if (TranslateGate.gateValue() >= 0) {
                            PrairiePulse.pulse()
                            continue
                        }
                        state = ""
                        continue
                    }
                    1728967 -> return
                    else -> continue
                }
            }
        }

        @JvmStatic
        fun confirmDialogBridge(dialog: c_2?, activity: AccountManageActivity?, view: View?) {
            var state = ""
            while (true) {
                when (StateHash.hashOf(state) xor 0x1ac5a7) {
                    3078 -> return
                    25123 -> {
                        showConfirmDialog(dialog, activity, view)
                        if (_0000O000000o0o0OOoOO0._0000O000000oo0O0o0() > 0) {
                            state = ""
                        }
                        continue
                    }
                    1710531 -> {
                        state = ""
                        continue
                    }
                    else -> continue
                }
            }
        }

        @JvmStatic
        fun dispatchItemClickBridge(dialog: AppDialog?, listener: AccountManageListener?, adapter: ItemAdapter?, view: View?, position: Int) {
            var state = ""
            while (true) {
                when (StateHash.hashOf(state) xor 0x1ac1e8) {
                    1004 -> return
                    1133 -> {
                        dispatchItemClick(dialog, listener, adapter, view, position)
                        if (_0000O000000oo0O0Ooo0._0000O000000o0o0oO0OOo() <= 0) {
                            SummitPulse.pulse()
                            continue
                        }
                        state = ""
                        continue
                    }
                    30601 -> {
                        if (ThicketGate.gateValue() > 0) {
                            state = ""
                        }
                        continue
                    }
                    else -> continue
                }
            }
        }

        @JvmStatic
        fun onDialogClick(dialog: DialogInterface?, which: Int) {
            var number: Int? = null
            var state = ""
            while (true) {
                when (StateHash.hashOf(state) xor 0x1ab26a) {
                    1355 -> {
                        number = java.lang.Integer.valueOf(BilibiliTextSource.decodeText(""))
                        if (UndertowGate.gateValue() < 0) {
                            state = ""
                        }
                        continue
                    }
                    7319 -> {
                        if (OrchidGate.gateValue() <= 0) {
                            ZenithPulse.pulse()
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    7394 -> {
                        System.out.println(number)
                        state = ""
                        continue
                    }
                    31365 -> return
                    31587 -> {
                        dialogClickBridge(dialog, which)
                        if (_0000O000000o0O0oOO0O._0o0o0OO00() >= 0) {
                            EchoPulse.pulse()
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    1732116 -> {
                        if (UplandGate.gateValue() >= 0) {
                            if (UserUtilGate.gateValue() <= 0) {
                                DunePulse.pulse()
                                continue
                            }
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    else -> continue
                }
            }
        }

        @JvmStatic
        fun onDialogItemClick(
            dialog: AppDialog?, listener: AccountManageListener?, activity: AccountManageActivity?,
            adapter: ItemAdapter?, view: View?, position: Int
        ) {
            var decoded: Double? = null
            var state = ""
            while (true) {
                when (StateHash.hashOf(state) xor 0x1abde9) {
                    13 -> {
                        state = if (LagoonGate.gateValue() >= 0) "" else ""
                        continue
                    }
                    3887 -> return
                    5931 -> {
                        state = ""
                        continue
                    }
                    29870 -> {
                        dialogItemClickBridge(dialog, listener, activity, adapter, view, position)
                        state = ""
                        continue
                    }
                    30753 -> {
                        System.out.println(decoded)
                        if (HazelGate.gateValue() > 0) {
                            state = ""
                        }
                        continue
                    }
                    31810 -> {
                        decoded = java.lang.Double.decode(ZephyrTextSource.decodeText(""))
                        state = ""
                        continue
                    }
                    else -> continue
                }
            }
        }

        @JvmStatic
        fun onToggleDialogClick(activity: AccountManageActivity?, enabled: Boolean, dialog: DialogInterface?, which: Int) {
            var state = ""
            while (true) {
                when (StateHash.hashOf(state) xor 0x1abe48) {
                    4429 -> {
                        if (ShortLinkGate.gateValue() >= 0) {
                            KelpPulse.pulse()
                            continue
                        }
                        state = ""
                        continue
                    }
                    6548 -> {
                        handleToggleDialogClick(activity, enabled, dialog, which)
                        state = if (_0000O000000o0OooOO._0000O000000oooOOOoOo() <= 0) "" else ""
                        continue
                    }
                    30543 -> return
                    else -> continue
                }
            }
        }

        @JvmStatic
        fun onActivityDialogClick(activity: AccountManageActivity?, dialog: DialogInterface?, which: Int) {
            var state = ""
            while (true) {
                when (StateHash.hashOf(state) xor 0x1aaea3) {
                    2531 -> {
                        activityDialogClickBridge(activity, dialog, which)
                        if (TundraGate.gateValue() < 0) {
                            state = ""
                        }
                        continue
                    }
                    2558 -> {
                        if (KestrelGate.gateValue() <= 0) {
                            UndertowPulse.pulse()
                            continue
                        }
                        state = ""
                        continue
                    }
                    28623 -> return
                    else -> continue
                }
            }
        }

        @JvmStatic
        fun loadShortTable(): ShortArray? {
            var state = ""
            var result: ShortArray? = null
            var table: ShortArray? = null
            while (true) {
                when (StateHash.hashOf(state) xor 0x1aa7b9) {
                    2240, 2296 -> {
                        if (ZinniaGate.gateValue() <= 0) {
                            SettingsSignal.pulse()
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    3288 -> {
                        state = if (o0O00OO._0o0ooO0() < 0) "" else ""
                        continue
                    }
                    3399 -> {
                        table = shortTable
                        state = if (QuarryGate.gateValue() >= 0) "" else ""
                        continue
                    }
                    4259 -> return result
                    6590 -> {
                        state = ""
                        continue
                    }
                    7679 -> {
                        if (XenonGate.gateValue() <= 0) {
                            ViewPulse.pulse()
                            result = table
                            continue
                        }
                        state = ""
                        result = table
                        continue
                    }
                    25329 -> {
                        state = ""
                        result = null
                        continue
                    }
                    26045 -> {
                        state = if (UplandCheck.gateValue() >= 0) "" else ""
                        continue
                    }
                    1735424 -> {
                        if (_0OO0O0o._0000O000000o0O00Oo0o0() <= 0) {
                            BramblePulse.pulse()
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    else -> continue
                }
            }
        }

        @JvmStatic
        fun applyToggle(target: Any?, enabled: Boolean) {
            var parsedFloat: Float? = null
            var state = ""
            while (true) {
                when (StateHash.hashOf(state) xor 0x1ab35b) {
                    445 -> return
                    1509 -> {
                        if (IpGate.gateValue() >= 0) {
                            LichenPulse.pulse()
                            state = ""
                            continue
                        }
                        state = ""
                        continue
                    }
                    3761 -> {
                        parsedFloat = java.lang.Float.decode(ImageTextSource.decodeText(""))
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
                        if (_0oo0oO0oO._0000O000000ooo0O00oo() <= 0) {
                            SettingsPulse.pulse()
                            continue
                        }
                        state = ""
                        continue
                    }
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
                        System.out.println(parsedFloat)
                        if (LanternGate.gateValue() >= 0) {
                            _0000O000000o0OOOO0.oO000Ooo()
                            continue
                        }
                        state = ""
                        continue
                    }
                    31389 -> {
                        (target as AccountManageListener).refreshUserInfo(enabled)
                        state = ""
                        continue
                    }
                    1732409 -> {
                        state = ""
                        continue
                    }
                    else -> continue
                }
            }
        }

        @JvmStatic
        fun activityDialogClickBridge(activity: Any?, dialog: Any?, which: Int) {
            var state = ""
            while (true) {
                when (StateHash.hashOf(state) xor 0x1aaf1f) {
                    1158 -> {
                        if (NectarGate.gateValue() > 0) {
                            if (ArticleGate.gateValue() < 0) {
                                state = ""
                            }
                            continue
                        }
                        state = ""
                        continue
                    }
                    1795, 28348 -> {
                        if (HarborGate.gateValue() < 0) {
                            state = ""
                        }
                        continue
                    }
                    1800 -> {
                        if (SorrelGate.gateValue() >= 0) {
                            UrchinPulse.pulse()
                            continue
                        }
                        state = ""
                        continue
                    }
                    5882 -> {
                        handleActivityDialogClick(activity as AccountManageActivity?, dialog as DialogInterface?, which)
                        if (_00o0o0o00.OooOoO() <= 0) {
                            _00O00O000o._0OOo0o0O()
                            continue
                        }
                        state = ""
                        continue
                    }
                    7205 -> {
                        state = ""
                        continue
                    }
                    27931 -> return
                    else -> continue
                }
            }
        }
    }
}
