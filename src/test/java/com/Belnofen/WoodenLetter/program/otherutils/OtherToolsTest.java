/*
 * Opens several tools through ToolScreens.open or the main activity's router and checks them on a
 * phone-sized screen: the notify-self form, the paid protractor's gate, the anime screenshot
 * search, the location pages, today-in-history and its details, and the MD5 screen. Where a tool
 * needs the network, the test either waits for its failure toast or hands a canned answer to the
 * callback or task that the screen uses, then idles so the screen's UI updates run. To reach those
 * callbacks and views, the tests read fields and getters of the screens and fragments directly.
 */
package com.Belnofen.WoodenLetter.program.otherutils;

import static com.Belnofen.WoodenLetter.ToolScreens.findText;
import static com.Belnofen.WoodenLetter.ToolScreens.idle;
import static com.Belnofen.WoodenLetter.ToolScreens.open;
import static com.Belnofen.WoodenLetter.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.view.View;
import android.widget.EditText;

import com.Belnofen.WoodenLetter.MainActivity;
import com.Belnofen.WoodenLetter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** D18, D26, D29, D31 and Q2 opened from the shell. */
@RunWith(RobolectricTestRunner.class)
public class OtherToolsTest {
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void notifySelfPostsTheTypedNotification() {
        // open returns the activity that hosts the tool.
        Activity host = open(R.string.tool_notify_self);
        // On a phone the image card shows 添加图片 and, tapped with storage access, opens the picker.
        View add = host.findViewById(R.id.action_add);
        assertTrue(add.isShown() && add.getWidth() > 0 && add.getHeight() > 0 && findText(add, "添加图片") != null);
        // With read storage already granted, the tap starts the picker activity for a result.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        add.performClick();
        idle(100);
        assertEquals("com.zhihu.matisse.ui.MatisseActivity",
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
        EditText title = host.findViewById(R.id.name_edit_text);
        EditText message = host.findViewById(R.id.edit_text);
        NotificationManager manager = host.getSystemService(NotificationManager.class);
        // The first tap comes with an empty message: the field gets an error and nothing is
        // posted.
        host.findViewById(R.id.button).performClick();
        assertNotNull(message.getError());
        assertEquals(0, shadowOf(manager).size());
        title.setText("Milk");
        message.setText("Buy two bottles");
        host.findViewById(R.id.button).performClick();
        assertEquals(1, shadowOf(manager).size());
        // The posted notification's android.text extra holds the message field, not the title.
        assertEquals("Buy two bottles", shadowOf(manager).getAllNotifications().get(0)
                .extras.getCharSequence("android.text").toString());
    }

    @Test
    public void protractorProStopsAnUnpaidUser() {
        ShadowEnvironment.addExternalDir("ext");
        // The user agreement was accepted on an earlier start.
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true);
        // setup() starts the main activity fully, so its router can open tools.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getRouter().openTool(R.string.protractor_pro_title);
        idle(100);
        // No activity starts for this user; instead the latest dialog carries the member-required
        // text.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.protractor_member_required)));
    }

    /**
     * On a phone the tool shows its title, the hint and the screenshot card; the card opens the
     * picker. A search answer (here handed to its callback) hides the card and shows the best
     * match's titles over its details, the other matches listed below.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void whatAnimeAsksForAScreenshot() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Activity anime = open(R.string.tool_what_anime);
        android.graphics.Rect shown = new android.graphics.Rect();
        // Each control must be shown and wholly visible: a visible rect of the view's own width
        // and height, and a height above zero, means nothing clips it.
        View[] controls = {findText(anime.findViewById(R.id.toolbar), anime.getString(R.string.tool_what_anime)),
                anime.findViewById(R.id.prompt_card), anime.findViewById(R.id.select),
                findText(anime.findViewById(R.id.select), anime.getString(R.string.what_anime_select_screenshot))};
        for (View control : controls) {
            assertTrue(control.isShown() && control.getGlobalVisibleRect(shown)
                    && shown.width() == control.getWidth() && shown.height() == control.getHeight() && control.getHeight() > 0);
        }
        anime.findViewById(R.id.select).performClick();
        idle(100);
        android.content.Intent picker = shadowOf(anime).getNextStartedActivityForResult().intent;
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", picker.getComponent().getClassName());
        // The first fragment of the host is the anime search page, whose callback takes the answer
        // below.
        com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeFragment page =
                (com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeFragment)
                        ((androidx.fragment.app.FragmentActivity) anime).getSupportFragmentManager().getFragments().get(0);
        // Each %s pair fills the native and romaji titles; the first entry of the result array is
        // treated as the best match.
        String match = "{\"anilist\":{\"title\":{\"native\":\"%s\",\"romaji\":\"%s\"},\"isAdult\":false,\"synonyms\":[]},"
                + "\"episode\":3,\"from\":61.5,\"to\":63.0,\"similarity\":0.97,\"video\":\"https://example.org/a.mp4\",\"image\":\"https://example.org/a.jpg\"}";
        String json = "{\"result\":[" + String.format(match, "番剧甲", "Bangumi A") + "," + String.format(match, "番剧乙", "Bangumi B") + "]}";
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://api.trace.moe/search").build();
        // The response goes straight to the page's callback, and the longer idle lets the
        // callback's posted UI work finish.
        page.getCallback().onResponse(new okhttp3.OkHttpClient().newCall(request), new okhttp3.Response.Builder()
                .request(request).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                .body(okhttp3.ResponseBody.create(json, okhttp3.MediaType.get("application/json"))).build());
        idle(500);
        assertEquals(View.GONE, anime.findViewById(R.id.select).getVisibility());
        View title = anime.findViewById(R.id.anime_title);
        assertEquals("番剧甲", ((android.widget.TextView) title).getText().toString());
        assertTrue(title.isShown() && title.getGlobalVisibleRect(shown) && title.getHeight() > 0);
        assertTrue(anime.findViewById(R.id.video_view).getHeight() > 0);
        // The second match appears only in the list below, not as the main title.
        assertNotNull(findText(anime.findViewById(R.id.recycler_view), "番剧乙"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void locationQueriesWantTheirInputsAndTellAFailedLookup() throws Exception {
        Activity location = open(R.string.tool_location);
        androidx.viewpager2.widget.ViewPager2 pages = location.findViewById(R.id.view_pager);
        // On a phone the toolbar and the tabs show over the pages; the 距离测量 tab turns to its page.
        View distance = findText(location.getWindow().getDecorView(), "距离测量");
        // The distance tab is the third page, so after the tap the pager's current item is 2.
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(location.findViewById(R.id.toolbar), distance, pages);
        distance.performClick();
        idle(500);
        assertEquals(2, pages.getCurrentItem());
        // More than one page can hold a view with id query; only the one that is shown belongs to
        // the current page, so the loop keeps the last shown match.
        View query = null;
        for (View v : location.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.query && v.isShown()) {
                query = v;
            }
        }
        ((EditText) location.findViewById(R.id.start_lng)).setText("116.4");
        // With only the start longitude filled in, the query stops with the empty-content toast.
        query.performClick();
        assertEquals(location.getString(R.string.message_enter_content_is_empty),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The address tab's lookup goes out with the busy button; offline its failure is told and the button comes back.
        pages.setCurrentItem(0, false);
        idle(500);
        ((EditText) location.findViewById(R.id.address)).setText("天安门");
        ((EditText) location.findViewById(R.id.city)).setText("北京");
        View geo = null;
        for (View v : location.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.query && v.isShown()) {
                geo = v;
            }
        }
        // Resetting the toasts makes the wait below end only on the geocoding failure's toast.
        org.robolectric.shadows.ShadowToast.reset();
        geo.performClick();
        // The button stays disabled while the lookup runs and is enabled again once the failure is
        // told.
        assertFalse(geo.isEnabled());
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(location.findViewById(R.id.progress_bar));
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null));
        assertTrue(geo.isEnabled());
    }

    /** A geocoding answer with coordinates but no address level still shows its result card. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void geocodingAnswerWithoutAddressLevelShowsTheCoordinates() throws Exception {
        // The parsed answer is handed to the page by running a task on the test thread, and idling
        // then lets its UI updates take place.
        location.GeoQueryFragment geo = geocodingPage();
        Object answer = new location.LocationResultParser(2).parseModel(
                "{\"showapi_res_code\":0,\"showapi_res_body\":{\"location\":{\"lng\":116.397,\"lat\":39.909},\"confidence\":80}}");
        new app.pdf.CallbackTask(geo, 5, answer).run();
        idle(300);
        assertEquals(View.VISIBLE, geo.mResultCard.getVisibility());
        // The longitude shows up as text in the result list.
        assertNotNull(findText(geo.mRecyclerView, "116.397"));
    }

    /** A failed geocoding answer that carries no error text ends the lookup; the query button comes back. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void failedGeocodingAnswerWithoutErrorTextEndsTheLookup() throws Exception {
        location.GeoQueryFragment geo = geocodingPage();
        // Putting the page into loading first means that an enabled button afterwards shows the
        // failed answer ended the lookup.
        geo.setLoading(true);
        new app.pdf.CallbackTask(geo, 5, new location.LocationResultParser(2).parseModel("{\"showapi_res_code\":-1}")).run();
        idle(300);
        assertTrue(geo.getQueryButton().isEnabled());
        assertEquals(View.GONE, geo.mResultCard.getVisibility());
    }

    /** The location tool's address page, the first of its pager. */
    private static location.GeoQueryFragment geocodingPage() throws Exception {
        Activity tool = open(R.string.tool_location);
        androidx.viewpager2.widget.ViewPager2 pages = tool.findViewById(R.id.view_pager);
        // The adapter's pages field holds the pager's fragments in tab order, so index 0 is the
        // address page.
        return (location.GeoQueryFragment)
                ((java.util.List<?>) ((com.Belnofen.WoodenLetter.PageAdapter) pages.getAdapter()).pages).get(0);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void todayInHistoryDetailsShowTheEventAndSaveItAsAPicture() throws Exception {
        // The extras that the list's row hands on; this event has no cover.
        android.content.Intent event = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TodayInHistoryDetailsActivity.class)
                .putExtra("title", "第一颗人造卫星发射").putExtra("year", "1957").putExtra("date", "10月4日").putExtra("content", "卫星绕地球飞行。");
        // The activity is built straight from the intent, without the history list in front of it.
        TodayInHistoryDetailsActivity details = Robolectric.buildActivity(TodayInHistoryDetailsActivity.class, event).setup().get();
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(details.binding.share, details.binding.time, details.binding.year,
                details.binding.title, details.binding.details);
        details.binding.share.performClick();
        // The wait ends once the saved-to-album toast, formatted with woodbox, is the latest
        // toast.
        assertTrue(waitFor(() -> details.getString(R.string.prompt_saved_to_album, "woodbox").equals(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /** The MD5 screen, started without extras: its title on top, a hint on each field, the hash of the typed text. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void md5ScreenHashesTheTypedText() {
        com.Belnofen.WoodenLetter.program.otherutils.common.ExchangeActivity md5 =
                Robolectric.buildActivity(com.Belnofen.WoodenLetter.program.otherutils.common.ExchangeActivity.class).setup().get();
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(findText(md5.findViewById(R.id.toolbar), md5.getString(R.string.tool_md5)),
                md5.inputEditText, md5.actionImageView, md5.outputEditText, md5.copyResultImageView);
        md5.inputEditText.setText("abc");
        md5.actionImageView.performClick();
        // The expected text is the MD5 digest of abc, written as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5.outputEditText.getText().toString());
    }

    @Test
    public void todayInHistoryTitlesTodaysDateAndTellsItsFailedFetch() throws Exception {
        TodayInHistoryActivity history = (TodayInHistoryActivity) open(R.string.tool_today_in_history);
        // String.valueOf gives month and day with no leading zero, so 7 March would be formatted
        // from 3 and 7.
        java.time.LocalDate today = java.time.LocalDate.now();
        assertEquals(history.getString(R.string.date_format, String.valueOf(today.getMonthValue()),
                String.valueOf(today.getDayOfMonth())), history.getSupportActionBar().getTitle());
        // The day's events are asked for; the backend is out of reach here, and the failure is told.
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null));
        // Waiting for the activity's coroutines lets the failed fetch's work end before the list
        // is set by hand below.
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitForCoroutines(history));
        // With the day's events listed, as a fetch that arrived lists them, 分享 draws the list into
        // a picture and hands it on; no app here takes it, and the share says so.
        com.Belnofen.WoodenLetter.model.TodayInHistoryDataModel.Event event = new com.Belnofen.WoodenLetter.model.TodayInHistoryDataModel.Event();
        event.year = 1957;
        event.title = "第一颗人造卫星发射";
        TodayHistoryAdapter events = new TodayHistoryAdapter(history);
        events.setList(new java.util.ArrayList<>(java.util.List.of(event)));
        // A staggered grid of two columns; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        history.recyclerView.setLayoutManager(new androidx.recyclerview.widget.StaggeredGridLayoutManager(2, 1));
        history.recyclerView.setAdapter(events);
        idle(300);
        org.robolectric.shadows.ShadowToast.reset();
        // FileProvider keeps each authority's roots in a static map; an earlier test's data dir may be there.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        // The share menu item is clicked through the shadow, as if it were picked from the action
        // bar.
        shadowOf(history).clickMenuItem(R.id.action_share);
        assertTrue(waitFor(() -> history.getString(R.string.error_no_program_found_to_open)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }
}
