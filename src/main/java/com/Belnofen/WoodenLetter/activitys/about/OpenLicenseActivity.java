/*
 * Builds the open-source license screen. After inflating the layout and installing the toolbar, it
 * fills an AttributeReader with one entry per library; each entry is written as five keys into
 * reader.attributes, followed by a call to addEntry. The collected reader.results becomes the list
 * behind a LicenseAdapter, shown in a vertically stacked RecyclerView with dividers. The list is
 * fixed in code and rebuilt from scratch on every onCreate, so a configuration change repeats all
 * of this work.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.task.AttributeReader;
import app.ui.DividerItemDecoration;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;

public class OpenLicenseActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class's onCreate runs before any view work, as Android requires of every
        // activity subclass.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_license);
        // findViewById for the toolbar and the list only finds views after setContentView has
        // inflated activity_open_license.
        setSupportActionBar(findViewById(R.id.toolbar));
        // The list is looked up here, but it receives its adapter and layout manager only at the
        // end of onCreate, once all the entries exist.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The code below adds 23 entries through this reader.
        AttributeReader reader = new AttributeReader(22);

        // Every block writes the same five keys (name, author, summary, license and github) before
        // calling addEntry. Because each block overwrites all five, no value from the previous
        // block can still be in the map when the next addEntry runs, whatever addEntry does with
        // the map. A new block must set all five keys, or an older value could carry over into it.
        reader.attributes.put("name", "kotlinx.coroutines");
        reader.attributes.put("author", "Kotlin");
        reader.attributes.put("summary", "Library support for Kotlin coroutines");
        reader.attributes.put("license", "Apache 2.0");
        // The github value is stored with each entry, but LicenseAdapter binds only name, license,
        // author and summary, so it never appears as row text.
        reader.attributes.put("github", "https://github.com/Kotlin/kotlinx.coroutines");
        // Calling addEntry before all five puts of a block are done would pair this block's new
        // values with the previous block's leftovers, unless addEntry resets the map.
        reader.addEntry();

        reader.attributes.put("name", "rxkprefs");
        reader.attributes.put("author", "afollestad");
        reader.attributes.put("summary", "A small Kotlin library to make shared preferences easy + RxJava and Coroutines support");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/afollestad/rxkprefs");
        reader.addEntry();

        reader.attributes.put("name", "OkHttp");
        reader.attributes.put("author", "square");
        // Trailing spaces in a summary, as here, stay in the stored text and reach setText
        // unchanged.
        reader.attributes.put("summary", "An HTTP & HTTP/2 client for Android and Java applications. ");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/square/okhttp");
        reader.addEntry();

        reader.attributes.put("name", "Glide");
        reader.attributes.put("author", "bumptech");
        reader.attributes.put("summary", "Glide is a fast and efficient open source media management and image loading framework for Android that wraps media decoding, memory and disk caching, and resource pooling into a simple and easy to use interface.");
        // The license field is free text, not a code, so a combined value like this one is shown
        // in the license view exactly as written.
        reader.attributes.put("license", "BSD,Part MIT AND Apache 2.0");
        reader.attributes.put("github", "https://github.com/bumptech/glide");
        reader.addEntry();

        reader.attributes.put("name", "Gson");
        reader.attributes.put("author", "Google");
        reader.attributes.put("summary", "A Java serialization/deserialization library to convert Java Objects into JSON and back.");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/google/gson");
        reader.addEntry();

        reader.attributes.put("name", "android-palette");
        reader.attributes.put("author", "wensefu");
        reader.attributes.put("summary", "Android Sketchpad&doodle sample");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/wensefu/android-palette");
        reader.addEntry();

        reader.attributes.put("name", "Android-Image-Cropper");
        reader.attributes.put("author", "ArthurHub");
        reader.attributes.put("summary", "Image Cropping Library for Android, optimized for Camera / Gallery.");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/ArthurHub/Android-Image-Cropper");
        reader.addEntry();

        reader.attributes.put("name", "ImageViewZoom");
        reader.attributes.put("author", "sephiroth74");
        reader.attributes.put("summary", "Android ImageView widget with zoom and pan capabilities.");
        reader.attributes.put("license", "MIT");
        reader.attributes.put("github", "https://github.com/sephiroth74/ImageViewZoom");
        reader.addEntry();

        reader.attributes.put("name", "Compressor");
        reader.attributes.put("author", "zetbaitsu");
        reader.attributes.put("summary", "An android image compression library.");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/zetbaitsu/Compressor");
        reader.addEntry();

        reader.attributes.put("name", "Ticker");
        reader.attributes.put("author", "robinhood");
        reader.attributes.put("summary", "An Android text view with scrolling text change animation.");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/robinhood/ticker");
        reader.addEntry();

        reader.attributes.put("name", "MagicIndicator");
        reader.attributes.put("author", "hackware1993");
        // Long summaries are stored whole; how much of one shows on screen is left to the row
        // layout.
        reader.attributes.put("summary", "A powerful, customizable and extensible ViewPager indicator framework. As the best alternative of ViewPagerIndicator, TabLayout and PagerSlidingTabStrip");
        reader.attributes.put("license", "MIT");
        reader.attributes.put("github", "https://github.com/hackware1993/MagicIndicator");
        reader.addEntry();

        reader.attributes.put("name", "Matisse");
        reader.attributes.put("author", "zhiHu");
        reader.attributes.put("summary", "A well-designed local image and video selector for Android");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/zhihu/Matisse");
        reader.addEntry();

        reader.attributes.put("name", "AndPermission");
        reader.attributes.put("author", "yanZhenJie");
        reader.attributes.put("summary", "Permissions manager for Android platform. ");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/yanzhenjie/AndPermission");
        reader.addEntry();

        reader.attributes.put("name", "Nice-Spinner");
        reader.attributes.put("author", "arcadefire");
        // The newlines inside this summary stay in the string, so the summary view shows it as two
        // lines separated by a blank one.
        reader.attributes.put("summary", "NiceSpinner is a re-implementation of the default Android's spinner, with a nice arrow animation and a different way to display its content.\n" +
                "\n" +
                "It follows the material design guidelines, and it is compatible starting from Api 14.");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/arcadefire/nice-spinner");
        reader.addEntry();

        reader.attributes.put("name", "DiscreteSeekBar");
        reader.attributes.put("author", "AnderWeb");
        reader.attributes.put("summary", "DiscreteSeekbar is my poor attempt to develop an android implementation of the Discrete Slider component from the Google Material Design Guidelines.");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/AnderWeb/discreteSeekBar");
        reader.addEntry();

        reader.attributes.put("name", "WaveView");
        reader.attributes.put("author", "gelitenight");
        reader.attributes.put("summary", "A view to display wave effect.");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/gelitenight/WaveView");
        reader.addEntry();

        reader.attributes.put("name", "LiteCommon");
        reader.attributes.put("author", "liesutils");
        reader.attributes.put("summary", "Android Common Utils or Helper.");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/litesuits/android-common");
        reader.addEntry();

        reader.attributes.put("name", "RoundedImageView");
        reader.attributes.put("author", "vinc3m1");
        reader.attributes.put("summary", "A fast ImageView (and Drawable) that supports rounded corners (and ovals or circles) based on the original example from Romain Guy. It supports many additional features including ovals, rounded rectangles, ScaleTypes and TileModes.");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/vinc3m1/RoundedImageView");
        reader.addEntry();

        reader.attributes.put("name", "colorpicker");
        reader.attributes.put("author", "QuadFlask");
        reader.attributes.put("summary", "color picker for android");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/QuadFlask/colorpicker");
        reader.addEntry();

        reader.attributes.put("name", "Level");
        reader.attributes.put("author", "canney-chen");
        reader.attributes.put("summary", "Spirit Level for android");
        reader.attributes.put("license", "");
        reader.attributes.put("github", "https://github.com/canney-chen/android-projects/tree/master/Level");
        reader.addEntry();

        reader.attributes.put("name", "TinyPinyin");
        reader.attributes.put("author", "promeG");
        // Summaries may hold non-Latin text; it reaches setText unchanged and is drawn with the
        // fonts the device provides.
        reader.attributes.put("summary", "适用于Java和Android的快速、低内存占用的汉字转拼音库。");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/promeG/TinyPinyin");
        reader.addEntry();

        reader.attributes.put("name", "BangScreenToolsMaster");
        reader.attributes.put("author", "KilleTom");
        reader.attributes.put("summary", "Android 刘海屏适配工具库、刘海屏幕多样式适配、刘海屏适配、Android 刘海屏适配工具类");
        reader.attributes.put("license", "");
        reader.attributes.put("github", "https://github.com/KilleTom/BangScreenToolsMaster");
        reader.addEntry();

        reader.attributes.put("name", "AndroidWM");
        reader.attributes.put("author", "huangyz0918");
        reader.attributes.put("summary", "A lightweight android image watermark library that supports encrypted watermarks.");
        reader.attributes.put("license", "Apache 2.0");
        reader.attributes.put("github", "https://github.com/huangyz0918/AndroidWM");
        // This is the last entry; new entries belong above this point, before reader.results is
        // handed to the adapter.
        reader.addEntry();

        // reader.results is cast to a raw ArrayList, and any other runtime type throws
        // ClassCastException here. The activity is passed twice: the adapter stores the first
        // argument and takes its LayoutInflater from the second.
        final LicenseAdapter adapter = new LicenseAdapter(this, this, (ArrayList) reader.results);
        // Without a layout manager the RecyclerView lays out no rows. LinearLayoutManager stacks
        // them vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // This DividerItemDecoration is the app.ui class, not the androidx one. It takes the
        // list_divider_height drawable resource and a third int argument.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.list_divider_height, 0));
    }
}
