/*
 * Shows the team and volunteer lists of an about screen, loaded from a remote JSON endpoint.
 * onCreate sets up the member list and starts fetchAboutData, which sends an asynchronous GET
 * carrying the app version code and language. The callback parses the reply on the UI thread and,
 * when its code is 0, passes it through showMemberData to bindData. bindData puts MemberAdapter on
 * the member list and a plain adapter on the volunteer list. A network error, an unparsable body
 * or a non-zero code ends in a message, and no adapter is set.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.services.ApiClientFactory;
import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.litesuits.common.assist.Network;

import decoration.DividerDecoration;

import helper.LocaleUtils;
import helper.ScreenUtils;

import utils.AppUtils;
import utils.QueryParams;
import utils.ThemeColors;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AboutMemberActivity extends BaseActivity {
    /**
     * Member list; its layout manager is set in onCreate, but its adapter only arrives in bindData
     * after a successful reply.
     */
    private RecyclerView recyclerView;
    private ImageView avatarImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_member);

        recyclerView = findViewById(R.id.about_member_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The callback posts its work back to the UI thread, so the steps below in onCreate finish
        // before any reply is handled.
        fetchAboutData();

        // 设置沉浸式状态栏
        setupStatusBar();

        // 初始化头像视图
        avatarImage = findViewById(R.id.member_avatar);
    }

    /**
     * Colors the status bar with the primary color and, on API 23 and up outside night mode, asks
     * for dark status bar icons; in night mode the flag is left unset.
     */
    private void setupStatusBar() {
        // 设置状态栏颜色
        Window window = getWindow();
        window.setStatusBarColor(a0.b_2.c(this, R.color.colorPrimary));

        // 处理状态栏文字颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ScreenUtils.isNightMode()) {
            // This call replaces the decor view's whole visibility flag set with this single flag
            // rather than adding it to existing flags.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }

    /*
     * 该接口请求参数：
     *      version: 当前应用版本号
     *      lang：当前语言
     */
    Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Runs on an OkHttp worker thread, so the blocking body read happens here and only the
            // resulting string is handed to the UI thread.
            final String json = response.body().string();

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MemberDataBody info = null;
                    try {
                        // Any parse exception is swallowed, leaving info null so the reply takes
                        // the failure branch below.
                        info = new Gson().fromJson(json, MemberDataBody.class);
                    } catch (Exception e) {
                    }
                    // A code other than 0 is treated like an unparsable body: only a message is
                    // shown and no list is bound.
                    if (info == null || info.getCode() != 0) {
                        AboutMemberActivity.this.showMessage(R.string.text_load_data_failed);
                        return;
                    }
                    showMemberData(AboutMemberActivity.this,info);
                }
            });
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Connection and timeout errors show the exception's own text, not a localized
                    // string.
                    AboutMemberActivity.this.showMessageText(e.toString());
                }
            });
        }
    };

    /**
     * Checks connectivity first so that no request is built while offline; otherwise it sends one
     * GET whose query carries the version code and the locale's language code, for example lang=en
     * for an English locale.
     */
    private void fetchAboutData() {
        if (!Network.isConnected(this)) {
            showMessage(R.string.text_net_unconnect);
            return;
        }

        OkHttpClient client = ApiClientFactory.getClient();
        QueryParams qp = new QueryParams();
        qp.put("version", String.valueOf(AppUtils.getVersionCode(this)));
        qp.put("lang", LocaleUtils.getLocale(this).getLanguage());
        Request request = new Request.Builder()
                .url("https://api.example/api/v2/info/about.php" + qp.toQueryString())
                .get()
                .build();
        // enqueue returns at once; the result comes back through callback.
        client.newCall(request).enqueue(callback);
    }

    /**
     * Binds one team member per row: name and office in a text color chosen by the item's dark
     * flag, the avatar shown twice, and one chip per task string.
     */
    private class MemberAdapter extends BaseRecyclerAdapter<MemberDataBody.DataBean.MembersBean> {

        protected MemberAdapter(Activity context, List<MemberDataBody.DataBean.MembersBean> datas) {
            super(context, datas, R.layout.item_about_member);
        }

        /**
         * Builds the chip for one tag. It is inflated without a parent and uses the row's text
         * color, and its background is the theme's primary color at 30% alpha, so it tints the row
         * rather than covering it.
         */
        private Chip createChip(String tag, int textColor) {
            Chip chip = (Chip) AboutMemberActivity.this.activity.getLayoutInflater().inflate(R.layout.mtrl_chip_choice, null, false);
            chip.setText(tag);
            chip.setTextColor(textColor);
            chip.setEnsureMinTouchTargetSize(false);
            chip.setShapeAppearanceModel(t7.m_2
                    .a()
                    .o(24f)
                    .m()
            );
            chip.setChipBackgroundColor(ColorStateList.valueOf(
                            ThemeColors.withAlpha(ThemeColors.getPrimaryColor(AboutMemberActivity.this.activity), 0.3f))
            );
            return chip;
        }

        @Override
        public void bindItem(final ViewHolder holder, final int position) {
            MemberDataBody.DataBean.MembersBean item = data.get(position);
            // When uiDark is true the text is opaque white, otherwise opaque black; the same color
            // goes to every tag chip in the row.
            int textColor = item.getUiDark() ? 0xFFFFFFFF : 0xFF000000;
            // The " / " suffix separates the name from the office text placed after it.
            holder.setText(R.id.member_name_tv, item.getName() + " / ");
            holder.setText(R.id.member_office_tv, item.getOffice());
            holder.setTextColor(R.id.member_name_tv, textColor);
            holder.setTextColor(R.id.member_office_tv, textColor);

            // 加载头像
            String avatarUrl = item.getAvatar();
            ImageView avatarView = (ImageView) holder.getView(R.id.avatar_img);
            ImageView avatarBlurView = (ImageView) holder.getView(R.id.member_item_background_img);
            // The avatar is fetched once as a bitmap. That bitmap goes straight into the
            // background view and is then fed into a second Glide request for the avatar view, so
            // the second load starts from the bitmap, not the URL. A null bitmap leaves both views
            // unchanged.
            Glide.with(activity).asBitmap()
                    .load(avatarUrl)
                    .into(new k6.f_2<Bitmap>(avatarBlurView) {
                        @Override
                        protected void r(Bitmap res) {
                            if (res != null) {
                                avatarBlurView.setImageBitmap(res);
                                Glide.with(activity).asBitmap()
                                        .i0(new ua.b_2(40))
                                        .load(res)
                                        .into(avatarView);
                            }
                        }
                    });

            // 标签
            ChipGroup chipGroup = (ChipGroup) holder.getView(R.id.member_item_tag_cg);
            // Row views are recycled, so the previous item's chips must be cleared first, or tags
            // would pile up across items.
            chipGroup.removeAllViews();
            for (String tag : item.getTask()) {
                chipGroup.addView(createChip(tag, textColor));
            }
        }
    }

    /**
     * Static entry point that forwards a parsed reply to bindData on the given activity.
     */
    static void showMemberData(AboutMemberActivity th, MemberDataBody info) {
        th.bindData(info);
    }

    /**
     * Builds both lists from one reply. getData() must be non-null here, and only replies with
     * code 0 reach this point.
     */
    private void bindData(MemberDataBody info) {
        MemberAdapter adapter = new MemberAdapter(activity, info.getData().getMembers());
        recyclerView.setAdapter(adapter);

        // 志愿者 RecyclerView
        RecyclerView volunteer_rv = findViewById(R.id.about_member_vlt_recycler);
        // The volunteer list gets its layout manager only now, when data first arrives.
        volunteer_rv.setLayoutManager(new LinearLayoutManager(this));
        // Volunteer rows show only a name and a summary, with no avatar or chips.
        BaseRecyclerAdapter<MemberDataBody.DataBean.VolunteerBean> vlt_adapter = new BaseRecyclerAdapter<MemberDataBody.DataBean.VolunteerBean>(activity, info.getData().getVolunteer(), R.layout.item_about_memeber_volunteer) {
            @Override
            public void bindItem(ViewHolder holder, int position) {
                MemberDataBody.DataBean.VolunteerBean v = data.get(position);
                holder.setText(R.id.vtl_name_tv, v.getName());
                holder.setText(R.id.vlt_desc_tv, v.getSummary());
            }
        };

        // adapter分隔线
        volunteer_rv.h(new DividerDecoration(this, LinearLayoutManager.VERTICAL,R.drawable.divider_icon_above_notice_recyclerview,0));

        volunteer_rv.setAdapter(vlt_adapter);
    }
}
