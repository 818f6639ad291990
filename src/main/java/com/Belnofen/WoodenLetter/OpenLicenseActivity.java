/*
 * Shows a scrolling list of the open-source libraries the app credits. onCreate fills a RowBuilder
 * with one row per library, each a map of name, author, summary, license and github strings, and
 * hands the built list to the inner LicenseAdapter. The adapter's holders show the name, license
 * and summary of their row. A tap on a holder's GitHub view opens that row's github address
 * through UrlOpener. The adapter and its holders read the one list given to the adapter, by
 * position.
 */
package com.Belnofen.WoodenLetter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.adapter.BaseItemAdapter;
import com.Belnofen.WoodenLetter.helper.RowBuilder;
import com.Belnofen.WoodenLetter.util.ItemMap;
import com.Belnofen.WoodenLetter.util.UrlOpener;
import com.Belnofen.WoodenLetter.view.DividerItemDecoration;

import java.util.List;

public class OpenLicenseActivity extends BaseActivity {

    /**
     * Sets the screen layout and installs its toolbar as the action bar, so activity_open_license
     * must contain a toolbar view.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_open_license);
        setSupportActionBar(findViewById(R.id.toolbar));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is looked up after super.onCreate, so the layout set in initUI must already be
        // in place by then, or findViewById returns null.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // Declared raw, so put accepts values of any type. put adds a key to the row being built
        // and nextRow closes that row; each block below ends with nextRow so its five keys land in
        // a row of their own.
        RowBuilder builder = new RowBuilder<>();
        // Every row uses the same five keys. The adapter reads name, license and summary when
        // binding and github when the link is tapped, so a new entry needs at least those four.
        builder.put("name", "OkHttp")
                .put("author", "square")
                .put("summary", "An HTTP & HTTP/2 client for Android and Java applications. ")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/square/okhttp")
                .nextRow();
        builder.put("name", "Glide")
                .put("author", "bumptech")
                .put("summary", "Glide is a fast and efficient open source media management and image loading framework for Android that wraps media decoding, memory and disk caching, and resource pooling into a simple and easy to use interface.")
                .put("license", "BSD,Part MIT AND Apache 2.0")
                .put("github", "https://github.com/bumptech/glide")
                .nextRow();
        builder.put("name", "uCrop")
                .put("author", "Yalantis")
                .put("summary", "Image Cropping Library for Android")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/Yalantis/uCrop")
                .nextRow();
        builder.put("name", "Compressor")
                .put("author", "zetbaitsu")
                .put("summary", "An android image compression library.")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/zetbaitsu/Compressor")
                .nextRow();
        builder.put("name", "Ticker")
                .put("author", "robinhood")
                .put("summary", "An Android text view with scrolling text change animation.")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/robinhood/ticker")
                .nextRow();
        builder.put("name", "MagicIndicator")
                .put("author", "hackware1993")
                .put("summary", "A powerful, customizable and extensible ViewPager indicator framework. As the best alternative of ViewPagerIndicator, TabLayout and PagerSlidingTabStrip")
                .put("license", "")
                .put("github", "https://github.com/hackware1993/MagicIndicator")
                .nextRow();
        builder.put("name", "Matisse")
                .put("author", "")
                .put("summary", "A well-designed local image and video selector for Android")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/zhihu/Matisse")
                .nextRow();
        builder.put("name", "AndPermission")
                .put("author", "")
                .put("summary", "Permissions manager for Android platform. ")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/yanzhenjie/AndPermission")
                .nextRow();
        builder.put("name", "TinyPinyin")
                .put("author", "promeG")
                .put("summary", "适用于Java和Android的快速、低内存占用的汉字转拼音库。")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/promeG/TinyPinyin")
                .nextRow();
        // The summary is joined from several literals, and its embedded newline characters show as
        // line breaks in the summary view.
        builder.put("name", "Nice-Spinner")
                .put("author", "arcadefire")
                .put("summary", "NiceSpinner is a re-implementation of the default Android's " +
                        "spinner, with a nice arrow animation and a different way to " +
                        "display its content.\n" +
                        "\n" +
                        "It follows the material design guidelines, and it is compatible " +
                        "starting from Api 14.")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/arcadefire/nice-spinner")
                .nextRow();
        builder.put("name", "DiscreteSeekBar")
                .put("author", "AnderWeb")
                .put("summary", "DiscreteSeekbar is my poor attempt to develop an android implementation of the Discrete Slider component from the Google Material Design Guidelines.")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/AnderWeb/discreteSeekBar")
                .nextRow();
        builder.put("name", "WaveView")
                .put("author", "gelitenight")
                .put("summary", "A view to display wave effect.")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/gelitenight/WaveView")
                .nextRow();
        builder.put("name", "LiteCommon")
                .put("author", "liesutils")
                .put("summary", "Android Common Utils or Helper.")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/litesuits/android-common")
                .nextRow();
        builder.put("name", "RoundedImageView")
                .put("author", "")
                .put("summary", "A fast ImageView (and Drawable) that supports rounded corners (and ovals or circles) based on the original example from Romain Guy. It supports many additional features including ovals, rounded rectangles, ScaleTypes and TileModes.")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/vinc3m1/RoundedImageView")
                .nextRow();
        builder.put("name", "colorpicker")
                .put("author", "QuadFlask")
                .put("summary", "color picker for android")
                .put("license", "Apache 2.0")
                .put("github", "https://github.com/QuadFlask/colorpicker")
                .nextRow();
        // The adapter receives this activity, whose layout inflater it keeps for creating rows,
        // and the finished row list.
        LicenseAdapter adapter = new LicenseAdapter(this, builder.build());

        // A vertical LinearLayoutManager stacks the rows one under another; a RecyclerView with no
        // layout manager shows nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Decorates the rows with a DividerItemDecoration configured with the list_divider_height
        // drawable.
        recyclerView.addItemDecoration(
                new DividerItemDecoration(this, 1,
                        R.drawable.list_divider_height, 0));
    }

    /**
     * Binds the credit rows to list_item_open_source_license views. It only ever creates
     * LicenseHolder instances, which is what lets onBindViewHolder cast without checking.
     */
    private class LicenseAdapter extends BaseItemAdapter {

        /**
         * Taken from the activity once in the constructor and reused for every row view that is
         * inflated.
         */
        private LayoutInflater inflater;

        public LicenseAdapter(BaseActivity activity, List<ItemMap<String, String>> data) {
            // The row list goes to BaseItemAdapter, which exposes it as data for binding and click
            // handling.
            super(data);
            inflater = activity.getLayoutInflater();
        }

        public LicenseHolder createItemHolder(ViewGroup parent, int itemType) {
            // attachToRoot is false because RecyclerView attaches the row view itself; attaching
            // it here as well would give the child a second parent and throw.
            return new LicenseHolder(
                    inflater.inflate(R.layout.list_item_open_source_license, parent, false));
        }

        /**
         * Reads the row at position from the shared list and copies three of its fields into the
         * holder's text views; author and github are not shown.
         */
        public void bindItem(LicenseHolder holder, int position) {
            ItemMap<String, String> item = data.get(position);
            holder.nameView.setText(item.getString("name"));
            holder.licenseView.setText(item.getString("license"));
            holder.summaryView.setText(item.getString("summary"));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always returns a LicenseHolder.
            bindItem((LicenseHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
            // itemType is passed through but createItemHolder ignores it, since every row uses the
            // same layout.
            return createItemHolder(parent, itemType);
        }


        /**
         * An inner, non-static class, so it can reach the adapter's data list when its link is
         * tapped.
         */
        class LicenseHolder extends RecyclerView.ViewHolder {

            private TextView nameView, licenseView, summaryView;

            public LicenseHolder(View itemView) {
                super(itemView);
                // name_tvw, summary_tvw, license_tvw and go_github_tvw must exist in
                // list_item_open_source_license. Otherwise these lookups return null and setText
                // in bindItem throws.
                nameView = itemView.findViewById(R.id.name_tvw);
                summaryView = itemView.findViewById(R.id.summary_tvw);
                licenseView = itemView.findViewById(R.id.license_tvw);
                // One listener is set per holder when it is created. Holders are recycled across
                // rows, so the listener works out its row at click time instead of capturing one.
                itemView.findViewById(R.id.go_github_tvw).setOnClickListener(this::openGithub);
            }

            private void openGithub(View view) {
                // getAdapterPosition gives the row this holder shows now, so a recycled holder
                // opens the link of its current library, not the one it was first bound to.
                String github = data.get(getAdapterPosition()).getString("github");
                UrlOpener.open(activity, github);
            }
        }


    }
}
