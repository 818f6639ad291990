/*
 * Builds a credits screen with a featured profile at the top and a list of contributors below it.
 * The profile gets a remote image, a follow link, a donate link and an intro with one sentence in
 * bold. The list rows come from MenuBuilder records and are shown in a RecyclerView by the inner
 * adapter. Tapping a row or the follow link goes through openCoolapkProfile, which opens a profile
 * URL for a numeric uid. onCreate finds its views right after super.onCreate, so the layout set in
 * setupContentView must already be in place by then.
 */
package com.Belnofen.WoodenLetter.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.DonateHelper;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.BaseRecyclerAdapter;
import com.Belnofen.WoodenLetter.common.MenuBuilder;
import com.Belnofen.WoodenLetter.util.ItemRecord;
import com.Belnofen.WoodenLetter.view.CircleImageView;
import com.Belnofen.WoodenLetter.view.DividerItemDecoration;
import com.a.a.ImageLoader;
import com.litesuits.common.utils.PackageUtil;

import java.util.List;

public class ContributorActivity extends BaseActivity {

    /**
     * Reference to the outer activity, so the inner adapter and holder can pass it to
     * ImageLoader.with.
     */
    BaseActivity activity = this;

    /**
     * Bound to the reward text view in onCreate; it passes a fixed code string to
     * DonateHelper.donate.
     */
    private void onRewardClick(View view) {
        DonateHelper.donate(this, "DONATE_CODE_PLACEHOLDER");
    }

    /**
     * The items are the ItemRecord objects from MenuBuilder.build(). Each record must carry name,
     * icon_url, intro and uid, because binding and clicks read all four keys.
     */
    private class ContributorAdapter extends BaseRecyclerAdapter {
        public ContributorAdapter(List items) {
            super(items);
        }

        public ContributorViewHolder createContributorHolder(ViewGroup parent, int viewType) {
            return new ContributorViewHolder(getLayoutInflater().inflate(R.layout.list_item_contributor, parent, false));
        }

        /**
         * Sets all three views on every bind, because holders are recycled and would otherwise
         * keep the previous row's name, icon or intro.
         */
        public void bindContributor(ContributorViewHolder holder, int position) {
            ItemRecord itemRecord = (ItemRecord) items.get(position);
            holder.name.setText(itemRecord.getString("name"));
            String iconUrl = itemRecord.getString("icon_url");
            ImageLoader.with(activity).load(iconUrl)
                    .into(holder.icon);
            String intro = itemRecord.getString("intro");
            holder.intro.setText(intro);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Casting is safe here because onCreateViewHolder only ever creates
            // ContributorViewHolder instances.
            bindContributor((ContributorViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createContributorHolder(parent, viewType);
        }

        class ContributorViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView name, intro;

            public ContributorViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.icon_ivw);
                name = (TextView) itemView.findViewById(R.id.name_tvw);
                intro = (TextView) itemView.findViewById(R.id.intro_tvw);
                // The listener is attached once, when the holder is created. The row is looked up
                // at click time with getAdapterPosition, so a recycled holder opens the
                // contributor it currently shows.
                itemView.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View view) {
                openCoolapkProfile(((ItemRecord) items.get(getAdapterPosition())).getInt("uid"));
            }
        }

    }

    private void onFollowClick(View view) {
        // Same profile path as the list rows, but with one fixed uid.
        openCoolapkProfile(466253);
    }

    @Override
    protected void setupContentView() {
        setContentView(R.layout.activity_contributor);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    /**
     * The uid is appended to the base path, so uid 531994 becomes ".../u/531994". If no installed
     * app can handle the VIEW intent, startActivity throws ActivityNotFoundException.
     */
    public void openCoolapkProfile(int uid) {
        String url = "http://www.coolapk.com/u/" + uid;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Prefer the Coolapk app when it is installed
        if (PackageUtil.isInsatalled(this, "com.coolapk.market")) {
            intent.setPackage("com.coolapk.market");
        }
        startActivity(intent);
    }

    /**
     * Each chain of put calls ends with endItem, which closes one record before the next begins;
     * the four records then go to the adapter through build().
     */
    public void loadContributors() {
        MenuBuilder builder = new MenuBuilder<>();
        builder.put("name", "Designer One")
                .put("icon_url", "http://img03.sogoucdn.com/app/a/100520146/494f2a630f3eecc1b246b981b9931df3")
                .put("intro", "设计师，表情制作素材整理贡献者，也曾为一个木函友情设计过图标，谨此致谢。")
                .put("uid", 531994)
                .endItem();

        builder.put("name", "Designer Two")
                .put("icon_url", "http://img02.sogoucdn.com/app/a/100520146/b8f4f3fc9cdbf5bb01dd9fe3f023cce2")
                .put("intro", "设计师，曾为一个木函6.0及其以前的版本无偿友情设计过两代Logo,谨此致谢。")
                .put("uid", 801526)
                .endItem();

        builder.put("name", "Tester One")
                .put("icon_url", "http://img01.sogoucdn.com/app/a/100520146/9f175d289ff298bafa8037a5e30d9b23")
                .put("intro", "科技爱好者，从第一个版本开始便一直热心协助一个木函的测试与设计规划。")
                .put("uid", 682568)
                .endItem();

        builder.put("name", "Developer One")
                .put("icon_url", "http://img02.sogoucdn.com/app/a/100520146/ccd87a502aea43fbbfe42abd94a55821")
                .put("intro", "前端及原生开发者，曾帮助一个木函友情设计过用户热度统计后台。")
                .put("uid", 533453)
                .endItem();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ContributorAdapter adapter = new ContributorAdapter(builder.build());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.list_divider_pd_left_80, 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CircleImageView fairyexPic = (CircleImageView) findViewById(R.id.fairyex_pic_civ);
        ImageLoader.with(this).load("http://img04.sogoucdn.com/app/a/100520146/06a3b972d6c937b5871a59f1a76426e1").into(fairyexPic);
        TextView followHe = (TextView) findViewById(R.id.follow_he_tvw);
        followHe.setOnClickListener(this::onFollowClick);
        TextView rewardMe = (TextView) findViewById(R.id.reward_me_tvw);
        rewardMe.setOnClickListener(this::onRewardClick);
        TextView intro = (TextView) findViewById(R.id.intro_tvw);
        SpannableString spannable = new SpannableString("专业设计狮。担任了一个木函7.0版本的绘画工作。分类插画、宣传图、App Icons，以及App Logo设计。曾是酷安文化衫设计大赛冠军。");
        // Bolds the text from the start of the first marker substring up to, but not including,
        // the second. If either marker is removed from the text, lastIndexOf returns -1 and
        // setSpan throws.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), spannable.toString().lastIndexOf("担任"), spannable.toString().lastIndexOf("分类"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        intro.setText(spannable);
        loadContributors();
    }
}
