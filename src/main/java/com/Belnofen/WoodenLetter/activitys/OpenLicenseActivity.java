/*
 * Shows a scrolling list of the third-party libraries the app uses, each with its name, author,
 * summary and license, plus a button that opens the library's repository address. onCreate fills a
 * MapListBuilder with one string map per library, keyed by name, author, summary, license and
 * github, then hands the built list to LicenseAdapter, a RecyclerView adapter. The adapter's
 * onBindViewHolder copies four of those keys into a row's text views, while the holder's click
 * listener reads the fifth key, github, only when the button is tapped. The key strings are the
 * only link between the data and the views, so they must match exactly in both places.
 */
package com.Belnofen.WoodenLetter.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.BaseAdapter;
import com.Belnofen.WoodenLetter.helper.MapListBuilder;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.InfoMap;
import com.Belnofen.WoodenLetter.view.ListDividerDecoration;

import java.util.List;

/**
 * The layout is set in initUI, not in onCreate, and onCreate only looks up the list, so the
 * recycler_view id must exist in activity_open_license.
 */
public class OpenLicenseActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_open_license);
        // This has to follow setContentView, because the toolbar is looked up in the layout set on
        // the line above.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lookup only finds the list once a content view containing recycler_view has been
        // set, and in this class that happens only in initUI.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // One map per library is collected here. The key names used below are the same literals
        // LicenseAdapter reads, so a key spelled differently here would not be found by the
        // adapter.
        MapListBuilder<String, String> libraryListBuilder = new MapListBuilder<>();
        //添加条目
        libraryListBuilder.put("name", "OkHttp");
        libraryListBuilder.put("author", "square");
        libraryListBuilder.put("summary", "An HTTP & HTTP/2 client for Android and Java applications. ");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/square/okhttp");
        // Each library is written as five puts followed by commitItem, and the adapter later gets
        // one map per library from getList(); a new entry should follow the same pattern with all
        // five keys.
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "Glide");
        libraryListBuilder.put("author", "bumptech");
        libraryListBuilder.put("summary", "Glide is a fast and efficient open source media management and image loading framework for Android that wraps media decoding, memory and disk caching, and resource pooling into a simple and easy to use interface.");
        libraryListBuilder.put("license", "BSD,Part MIT AND Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/bumptech/glide");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "Gson");
        libraryListBuilder.put("author", "Google");
        libraryListBuilder.put("summary", "A Java serialization/deserialization library to convert Java Objects into JSON and back.");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/google/gson");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "android-palette");
        libraryListBuilder.put("author", "alice-example");
        libraryListBuilder.put("summary", "Android Sketchpad&doodle sample");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/alice-example/android-palette");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "Android-Image-Cropper");
        libraryListBuilder.put("author", "bob-example");
        libraryListBuilder.put("summary", "Image Cropping Library for Android, optimized for Camera / Gallery.");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/bob-example/Android-Image-Cropper");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "ImageViewZoom");
        libraryListBuilder.put("author", "carol-example");
        libraryListBuilder.put("summary", "Android ImageView widget with zoom and pan capabilities.");
        libraryListBuilder.put("license", "MIT");
        libraryListBuilder.put("github", "https://github.com/carol-example/ImageViewZoom");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "Compressor");
        libraryListBuilder.put("author", "dave-example");
        libraryListBuilder.put("summary", "An android image compression library.");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/dave-example/Compressor");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "Ticker");
        libraryListBuilder.put("author", "robinhood");
        libraryListBuilder.put("summary", "An Android text view with scrolling text change animation.");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/robinhood/ticker");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "MagicIndicator");
        libraryListBuilder.put("author", "erin-example");
        libraryListBuilder.put("summary", "A powerful, customizable and extensible ViewPager indicator framework. As the best alternative of ViewPagerIndicator, TabLayout and PagerSlidingTabStrip");
        libraryListBuilder.put("license", "MIT");
        libraryListBuilder.put("github", "https://github.com/erin-example/MagicIndicator");
        libraryListBuilder.commitItem();


        libraryListBuilder.put("name", "Matisse");
        libraryListBuilder.put("author", "zhiHu");
        libraryListBuilder.put("summary", "A well-designed local image and video selector for Android");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/zhihu/Matisse");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "AndPermission");
        libraryListBuilder.put("author", "frank-example");
        libraryListBuilder.put("summary", "Permissions manager for Android platform. ");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/frank-example/AndPermission");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "Nice-Spinner");
        libraryListBuilder.put("author", "grace-example");
        libraryListBuilder.put("summary", "NiceSpinner is a re-implementation of the default Android's spinner, with a nice arrow animation and a different way to display its content.\n\nIt follows the material design guidelines, and it is compatible starting from Api 14.");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/grace-example/nice-spinner");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "DiscreteSeekBar");
        libraryListBuilder.put("author", "heidi-example");
        libraryListBuilder.put("summary", "DiscreteSeekbar is my poor attempt to develop an android implementation of the Discrete Slider component from the Google Material Design Guidelines.");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/heidi-example/discreteSeekBar");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "WaveView");
        libraryListBuilder.put("author", "ivan-example");
        libraryListBuilder.put("summary", "A view to display wave effect.");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/ivan-example/WaveView");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "LiteCommon");
        libraryListBuilder.put("author", "liesutils");
        libraryListBuilder.put("summary", "Android Common Utils or Helper.");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/litesuits/android-common");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "RoundedImageView");
        libraryListBuilder.put("author", "judy-example");
        libraryListBuilder.put("summary", "A fast ImageView (and Drawable) that supports rounded corners (and ovals or circles) based on the original example from Sam Example. It supports many additional features including ovals, rounded rectangles, ScaleTypes and TileModes.");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/judy-example/RoundedImageView");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "colorpicker");
        libraryListBuilder.put("author", "mallory-example");
        libraryListBuilder.put("summary", "color picker for android");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/mallory-example/colorpicker");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "Level");
        libraryListBuilder.put("author", "niaj-example");
        libraryListBuilder.put("summary", "Spirit Level for android");
        // The license is an empty string here, so onBindViewHolder sets a blank license text for
        // this row instead of a name.
        libraryListBuilder.put("license", "");
        libraryListBuilder.put("github", "https://github.com/niaj-example/android-projects/tree/master/Level");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "TinyPinyin");
        libraryListBuilder.put("author", "olivia-example");
        libraryListBuilder.put("summary", "适用于Java和Android的快速、低内存占用的汉字转拼音库。");
        libraryListBuilder.put("license", "Apache 2.0");
        libraryListBuilder.put("github", "https://github.com/olivia-example/TinyPinyin");
        libraryListBuilder.commitItem();

        libraryListBuilder.put("name", "BangScreenToolsMaster");
        libraryListBuilder.put("author", "peggy-example");
        libraryListBuilder.put("summary", "Android 刘海屏适配工具库、刘海屏幕多样式适配、刘海屏适配、Android 刘海屏适配工具类");
        // This entry also has an empty license and shows a blank license field.
        libraryListBuilder.put("license", "");
        libraryListBuilder.put("github", "https://github.com/peggy-example/BangScreenToolsMaster");
        libraryListBuilder.commitItem();


        // The adapter indexes this list by RecyclerView position, so rows appear in the order the
        // list holds them.
        LicenseAdapter licenseAdapter = new LicenseAdapter(this, libraryListBuilder.getList());
        // A RecyclerView shows no rows until it has a layout manager; this vertical one stacks one
        // row per library.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(licenseAdapter);
        // The divider decoration is built with the same vertical orientation as the layout
        // manager, so the lines fall between stacked rows.
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.list_divider_height, 0));
    }

    /**
     * Adapter over the list of string maps. As a non-static inner class it can reach the enclosing
     * activity through OpenLicenseActivity.this, and its holder can read the inherited data field
     * that binding also uses.
     */
    private class LicenseAdapter extends BaseAdapter<InfoMap<String, String>, LicenseAdapter.LicenseViewHolder> {

        private LayoutInflater inflater;

        public LicenseAdapter(BaseActivity activity, List<InfoMap<String, String>> data) {
            // The list goes to BaseAdapter, and both binding and the click listener read it back
            // through the inherited data field.
            super(data);
            // The inflater is taken once from the activity and reused for every row this adapter
            // creates.
            this.inflater = activity.getLayoutInflater();
        }

        @Override
        public void onBindViewHolder(LicenseViewHolder holder, int position) {
            // Only name, license, author and summary are bound here. The github key is left for
            // the holder's click listener, which reads it when the button is tapped.
            InfoMap<String, String> infoMap = data.get(position);
            holder.nameView.setText(infoMap.get("name"));
            holder.licenseView.setText(infoMap.get("license"));
            holder.authorView.setText(infoMap.get("author"));
            holder.summaryView.setText(infoMap.get("summary"));
        }

        @Override
        public LicenseViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
            // Passing parent gives the row layout params suited to the RecyclerView, and
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new LicenseViewHolder(inflater.inflate(R.layout.list_item_open_source_license, parent, false));
        }

        /**
         * Finds the four text views once for each inflated row, so later binds reuse them without
         * repeated findViewById calls. Being an inner class of the adapter lets its listener read
         * the adapter's data.
         */
        class LicenseViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;
            private TextView authorView;
            private TextView summaryView;
            private TextView licenseView;

            public LicenseViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.name_tvw);
                authorView = itemView.findViewById(R.id.author_tvw);
                summaryView = itemView.findViewById(R.id.summary_tvw);
                licenseView = itemView.findViewById(R.id.license_tvw);
                // Open the library's repository page
                itemView.findViewById(R.id.open_ivw).setOnClickListener(v -> {
                    // The listener is set once per holder, not on each bind, so it captures no
                    // position; at click time it takes the map at index j() and reads that map's
                    // github entry.
                    String url = data.get(j()).get("github");
                    // The activity field is reached through OpenLicenseActivity.this, since this
                    // listener sits two class levels inside the activity.
                    AppUtil.openUrl(OpenLicenseActivity.this.activity, url);
                });
            }
        }
    }
}
