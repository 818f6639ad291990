package com.Belnofen.WoodenLetter.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.view.menu.oo0OO0O0;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget._0000O000000ooO00OooO;
import androidx.viewpager2.widget.o00oo0O0;

import b3.CardIds;

import b6.BannerIds;

import c0.ProgressIds;

import cb.TitleIds;

import cn.lanrofen.databinding.model.BindingModelHelper;
import cn.lanrofen.view.ViewHelper;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsHelper;
import com.Belnofen.WoodenLetter.app.dialog.DialogChecker;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZo;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.NetworkSpeedHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizHelper;
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpHelper;
import com.Belnofen.WoodenLetter.program.query.abbrquery.AbbrQueryHelper;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.alipay.android.phone.mrpc.core.oO0o0O0o;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.bumptech.glide.o0oOOoo0;
import com.google.android.material.behavior.oOO;
import com.google.android.material.card.oOOOoOoO;
import com.litesuits.android.log._0000O000000oo0OOO0O0;
import com.quaneren.ooOooo0o;
import com.shawnlin.numberpicker.oOoOOO0O;
import com.tencent.tauth.oO0oO00o;
import com.bratetor.broad.oOooOoo;
import com.zhihu.matisse.ui.oOO00OO;
import com.zjun.widget._0000O000000o00O0Oo0o0;
import d1.FlagStore;

import e3.ButtonIds;

import e9.RecyclerHelper;

import digits.DigitStringHelper;

import f9.LabelIds;

import fa.VersionCheck;

import g1.TextValues;

import ga.ClickHandlerHelper;

import i3.ListIds;

import id.zelory.compressor._0OOooOOo;

import it.sephiroth.android.library.imagezoom._0000O000000ooO00oOO;

import inputlayout.TextInputLayoutHelper;

import k1.NumberText;
import k8.DialogIds;

import l9.SecondaryFlagHelper;

import identity.IdentityStore;
import me.zhanghai.android.materialprogressbar.o0000O0O;

import na.PreferenceReader;

import o9.TextSource;

import oa.HeaderIds;
import okhttp3.internal.publicsuffix.O00O00O;

import p0.ReleaseCheck;
import p2.MenuIds;

import q0.RecyclerIds;

import r.ResultIds;
import s0.ButtonKeys;
import s0.LayoutKeys;

import t6.TextIds;

import tb.ItemTagHelper;
import u6.EmptyIds;

import ua.MemberIds;

import v3.UrlHelper;

import v5.TextSetter;

import v7.StatusIds;

import w2.ActionIds;

import w5.ToolbarIds;

import wa.LoadingIds;

import x9.ErrorIds;
import y4.ContentHelper;

import y8.ContextHelper;
import activities.ActivityHelper;

import z0.AppBarIds;

import z3.FooterIds;

import z6.ContentViewBinder;

/*
 * View ids and texts are masked: each id is xored with keys read at run time,
 * and each text is decoded from a short array.
 */
public final class UserActivity extends com.Belnofen.WoodenLetter.activitys.user.member.BaseMemberActivity {
    private TextView titleView;
    private RecyclerView recyclerView;
    private TextView infoTextView;
    private ContentLoadingProgressBar progressBar;
    private com.Belnofen.WoodenLetter.routers.PageRouter router;
    private View headerView;
    private TextView emptyView;
    private Button actionButton;
    private RecyclerView itemRecyclerView;
    private ContentLoadingProgressBar itemProgressBar;

    @Override
    protected void initViews() {
        ContentViewBinder.setContentView(this, 0x7f0cdce7 ^ getIntFromObject(o0oOOoo0._0000O000000ooO000Oo_2()));
        View view = ClickHandlerHelper.findView(this, 0x7f13c475 ^ getIntFromObject(oOoOOO0O.O000oo00()));
        short[] ss = getShortArray();
        int key = getIntFromObject(oOooOoo._0000O000000ooOOoOooO());
        TextSetter.checkNotNull(view,
                decodeString31(ss, 0x1ab20e ^ getIntFromObject(IpHelper.key()),
                0x1aa746 ^ getIntFromObject(UrlHelper.key()), key ^ 0x1ab2e7));
        oO0oO00o._0oOo0Ooo(this,
                (Toolbar) ClickHandlerHelper.findView(this, 0x7f13ba6d ^ getIntFromObject(AppBarIds.key())));
        View view1 = ClickHandlerHelper.findView(this, 0x7f13c2a3 ^ getIntFromObject(RecyclerIds.key()));
        short[] ss1 = getShortArray();
        int key1 = getIntFromObject(_0OOooOOo._0000O000000o00OoOOOo());
        TextSetter.checkNotNull(view1,
                decodeSegment(ss1, 0xd8a0 ^ getIntFromObject(ToolbarIds.key()),
                0x1ab71f ^ getIntFromObject(_0000O000000oo0OOO0O0._0ooo0O()), key1 ^ 0x1ab1f6));
        RecyclerView view2 = (RecyclerView) view1;
        recyclerView = view2;
        if (view2 == null) {
            short[] ss2 = getShortArray();
            int key2 = getIntFromObject(oOoOOO0O._0000O000000o00O000o0OO());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeShortsFourteen(ss2,
                    0x1ac326 ^ getIntFromObject(oOOOoOoO._0000O000000oo00o0o00()),
                    0x1aabab ^ getIntFromObject(ErrorIds.key()), key2 ^ 0x1acc02));
            view2 = null;
        }
        RecyclerHelper.setLayoutManager(view2, new LinearLayoutManager(ActivityHelper.contextOf(this)));
        View view3 = ClickHandlerHelper.findView(this,
                0x7f09045e ^ getIntFromObject(TextIds.key()) ^ getIntFromObject(ContentHelper.key()));
        short[] ss2 = getShortArray();
        int key2 = getIntFromObject(oOO00OO._0oOoOOoO());
        TextSetter.checkNotNull(view3,
                decodeString13(ss2, 0x1ac07c ^ getIntFromObject(oOO.o00oooOo()),
                0x1abe17 ^ getIntFromObject(DigitStringHelper.key()), key2 ^ 0x1acdc3));
        titleView = (TextView) view3;
        View view4 = ClickHandlerHelper.findView(this, 0x7f13a473 ^ getIntFromObject(LoadingIds.key()));
        short[] ss3 = getShortArray();
        int key3 = getIntFromObject(WelreZo.key());
        TextSetter.checkNotNull(view4,
                decodeShortsNine(ss3, 0x1abf96 ^ getIntFromObject(HeaderIds.key()),
                0x1aabc1 ^ getIntFromObject(TitleIds.key()), key3 ^ 0x1aa12b));
        progressBar = (ContentLoadingProgressBar) view4;
        _0000O000000ooO00oOO.o0OOO00(ClickHandlerHelper.findView(this, 0x7f13be7a ^ getIntFromObject(BindingModelHelper.key())),
                new ImageZoomListener(this));
        View view5 = ClickHandlerHelper.findView(this,
                0x7f090f5f ^ getIntFromObject(BannerIds.key()) ^ getIntFromObject(WordQueryHelper.key()));
        short[] ss4 = getShortArray();
        int key4 = getIntFromObject(o0000O0O.o000o0Oo());
        TextSetter.checkNotNull(view5,
                decodeString39(ss4, 0x1ac09a ^ getIntFromObject(ProgressIds.key()),
                0xdc78 ^ getIntFromObject(DigitStringHelper.mask()), key4 ^ 0xdb86));
        infoTextView = (TextView) view5;
        View view6 = ClickHandlerHelper.findView(this,
                0x7f131631 ^ getIntFromObject(LabelIds.key())
                ^ getIntFromObject(CardIds.key()));
        short[] ss5 = getShortArray();
        int key5 = getIntFromObject(CourierQuery.key());
        TextSetter.checkNotNull(view6,
                decodeString22(ss5, 0x1aafb3 ^ getIntFromObject(StatusIds.key()),
                0x1ac204 ^ getIntFromObject(IdentityStore.key()), key5 ^ 0x1aa21d));
        emptyView = (TextView) view6;
        View view7 = ClickHandlerHelper.findView(this,
                0x7f09791f ^ getIntFromObject(FooterIds.key()) ^ getIntFromObject(o00oo0O0.oO0ooooo()));
        short[] ss6 = getShortArray();
        int key6 = getIntFromObject(ButtonIds.key());
        TextSetter.checkNotNull(view7,
                decodeStringD(ss6, 0xde68 ^ getIntFromObject(NetworkSpeedHelper.key()),
                0x1ac945 ^ getIntFromObject(PhizHelper.key()), key6 ^ 0xdbd4));
        actionButton = (Button) view7;
        NetworkSpeedHelper.showText((TextView) ClickHandlerHelper.findView(this,
                0x7f131bc2 ^ getIntFromObject(ItemTagHelper.key()) ^ getIntFromObject(_0000O000000o00O0Oo0o0.o000oo0o())),
                TextSource.text());
    }

    public void releaseAdapter() {
        v1.ItemAdapter adapter = getAdapter(this);
        if (adapter != null) {
            ooOooo0o.ooOoOOOo(adapter);
        }
        if (ReleaseCheck.level() <= 0) {
            Double d2 = Double.decode(ShortLinkHelper.stringValue(""));
            System.out.println(d2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 11101 && resultCode == -1 && intent != null) {
            O00O00O.oO0OOOO0(requestCode, resultCode, intent, getCallback(this));
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (VersionCheck.level() >= 0) {
            float parseFloat = Float.parseFloat(TextSetter.stringValue(""));
            System.out.println(parseFloat);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Button button = null;
        super.onCreate(bundle);
        View view = ClickHandlerHelper.findView(this, 0x7f13ab98 ^ getIntFromObject(LayoutKeys.key()));
        short[] ss = getShortArray();
        int key = getIntFromObject(DigitStringHelper.salt());
        TextSetter.checkNotNull(view,
                decodeStringE(ss, 0x1aa212 ^ getIntFromObject(ViewHelper.key()),
                0x1aa7c7 ^ getIntFromObject(PreferenceReader.key()), key ^ 0xd7cd));
        headerView = view;
        View view1 = ClickHandlerHelper.findView(this,
                0x7f097177 ^ getIntFromObject(MenuIds.key()) ^ getIntFromObject(SecondaryFlagHelper.key()));
        short[] ss1 = getShortArray();
        int key1 = getIntFromObject(MemberIds.key());
        TextSetter.checkNotNull(view1,
                decodeStringG(ss1, 0x1acc2c ^ getIntFromObject(AbbrQueryHelper.key()),
                0xdc04 ^ getIntFromObject(ResultIds.key()), key1 ^ 0x1aacb3));
        RecyclerView view2 = (RecyclerView) view1;
        itemRecyclerView = view2;
        if (view2 == null) {
            short[] ss2 = getShortArray();
            int key2 = getIntFromObject(EmptyIds.key());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeString03(ss2,
                    0x1aab2b ^ getIntFromObject(ProgressIds.mask()), 0x1aba5c ^ getIntFromObject(LabelIds.mask()),
                    key2 ^ 0x1ac3dd));
            view2 = null;
        }
        RecyclerHelper.setLayoutManager(view2, new LinearLayoutManager(ActivityHelper.contextOf(this)));
        View view3 = ClickHandlerHelper.findView(this, 0x7f13cb96 ^ getIntFromObject(SecondaryFlagHelper.mask()));
        short[] ss2 = getShortArray();
        int key2 = getIntFromObject(_0000O000000ooO00OooO._0000O000000o0OO0Oo0o());
        TextSetter.checkNotNull(view3,
                decodeString35(ss2, 0x1ac74a ^ getIntFromObject(ListIds.key()),
                0x1aba4b ^ getIntFromObject(ContextHelper.key()), key2 ^ 0x1aaf51));
        itemProgressBar = (ContentLoadingProgressBar) view3;
        if (DialogChecker.shouldShow(this)) {
            showUserDialog(this);
        }
        router = new com.Belnofen.WoodenLetter.routers.PageRouter(ActivityHelper.contextOf(this));
        Button button1 = getButton(this);
        if (button1 == null) {
            short[] ss3 = getShortArray();
            int key3 = getIntFromObject(ActionIds.key());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeString06(ss3,
                    0x1abc55 ^ getIntFromObject(DialogIds.key()), 0x1aab0f ^ getIntFromObject(ButtonKeys.key()),
                    key3 ^ 0x1abcec));
        } else {
            button = button1;
        }
        WhatAnimeQuery.setClickListener(button, new ButtonClickListener(this));
        oo0OO0O0._0000O000000ooO0oooO(new MenuCallback());
    }

    public static final class ToggleHelper {
        private ToggleHelper() {
            if (SettingsHelper.level() <= 0) {
                float parseFloat = Float.parseFloat(TextInputLayoutHelper.stringValue(""));
                System.out.println(parseFloat);
            }
        }

        public ToggleHelper(ra.ToggleCallback toggleCallback) {
            this();
            if (MenuIds.level() >= 0) {
                float parseFloat = Float.parseFloat(TextValues.stringValue(""));
                System.out.println(parseFloat);
            }
        }

        public final void applyToggle(boolean z) {
            FlagStore.setFlag(z);
            if (oO0o0O0o._0000O000000o0o0oOOO00() <= 0) {
                Long l2 = Long.decode(NumberText.stringValue(""));
                System.out.println(l2);
            }
        }
    }
}
