/*
 * Robolectric tests that open the shell's side screens one at a time and check what each shows and
 * where it sends the user. The screens covered are search results and history chips, the title
 * bars, the web page, about with its links and feedback form, the update dialog, settings and the
 * tools list. Most tests go through start, which builds the activity, runs it through setup and
 * drains the main looper so work posted during startup has run before the assertions. Tests that
 * measure sizes or positions run under the PHONE qualifiers, so they get a real phone-sized
 * layout. Two tests clear SettingsStore.instance first so the store is built again for the current
 * test application.
 */
package com.Belnofen.WoodenLetter.activitys;

import static com.Belnofen.WoodenLetter.routers.OpenTool.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.Belnofen.WoodenLetter.MainActivity;
import com.Belnofen.WoodenLetter.PhoneScreen;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.UpdateDialog;
import com.Belnofen.WoodenLetter.activitys.about.AboutActivity;
import com.Belnofen.WoodenLetter.activitys.about.OpenLicenseActivity;
import com.Belnofen.WoodenLetter.model.MainDataModel;
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity;
import com.Belnofen.WoodenLetter.util.helper.SettingsStore;
import com.Belnofen.WoodenLetter.ToolScreens;
import com.Belnofen.WoodenLetter.activitys.about.FeedbackFragment;
import com.Belnofen.WoodenLetter.activitys.search.SearchActivity;
import com.Belnofen.WoodenLetter.activitys.search.SearchHistoryStore;
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager;
import com.Belnofen.WoodenLetter.program.transcodeutils.HexConvertActivity;
import com.Belnofen.WoodenLetter.routers.OpenTool;
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Screens that the shell opens beside the tools: search (with its history chips), web page, about, theme. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OpenTool.NoAllFilesAccess.class)
public class ShellScreensTest {
    /**
     * Robolectric resource qualifiers for a phone-sized screen: 393dp wide, 851dp high, xxhdpi
     * density.
     */
    private static final String PHONE = "w393dp-h851dp-xxhdpi";

    /**
     * Retargets the given intent to the screen class through setClass, so callers can pass a bare
     * new Intent(). It runs create, start and resume through setup, then idles the main looper so
     * anything the screen posted while starting has finished before the caller looks at it.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    @Config(qualifiers = PHONE)
    public void searchListsTheToolsWhoseTitleMatchesTheQuery() throws InterruptedException {
        // The query and the row expected in the results come from the same string resource, so
        // they always match each other.
        String title = RuntimeEnvironment.getApplication().getString(R.string.tool_base_convert);
        SearchActivity search = start(SearchActivity.class, new Intent());
        // The field stands in the title bar and says what goes in it.
        PhoneScreen.assertMeets(search.editText);
        // Setting the text is the only step that can start the search here; no submit action is
        // sent.
        search.editText.setText(title);
        // The matching runs on a background dispatcher and posts its list back to the main thread.
        assertTrue(ToolScreens.waitFor(() -> texts(search.findViewById(R.id.recycler_view)).contains(title)));
    }

    /** The title bars of the shell's screens stand on top, each with its screen's title. */
    @Test
    @Config(qualifiers = PHONE)
    public void shellScreensShowTheirTitleBarOnTop() {
        // Each row pairs a screen class with the exact toolbar title expected; screen[1] also
        // labels the failure message, so a failure names the screen.
        Object[][] screens = {{ThemeManageActivity.class, "主题"}, {AboutActivity.class, "关于"},
                {OpenLicenseActivity.class, "开源许可"}, {WidgetGalleryActivity.class, "小组件"},
                {FavoritesSyncActivity.class, "收藏同步"}, {ToolsActivity.class, "全部"}};
        for (Object[] screen : screens) {
            Activity activity = start((Class<? extends Activity>) screen[0], new Intent());
            androidx.appcompat.widget.Toolbar bar = activity.findViewById(R.id.toolbar);
            // Height is checked as well as position, because a bar measured at zero height could
            // still count as standing on top.
            assertTrue(screen[1] + " on top", bar.getHeight() > 0 && ToolScreens.standsOnTop(bar));
            assertEquals(screen[1], String.valueOf(bar.getTitle()));
        }
    }

    @Test
    public void searchHistoryChipOpensItsTool() {
        // The history entry is stored before the screen starts, so the chip group is built with
        // it; the tool id is looked up from the base-conversion title resource.
        SearchHistoryStore.INSTANCE.addHistory(FavoritesManager.INSTANCE.getToolIdByTitleRes(R.string.tool_base_convert));
        SearchActivity search = start(SearchActivity.class, new Intent());
        // The chip is found by its visible label, which is the same title the history entry was
        // made from.
        View chip = ToolScreens.findText(search.mHisChipGroup, search.getString(R.string.tool_base_convert));
        chip.performClick();
        // getNextStartedActivity returns the intent that the click recorded, without starting it;
        // the chip must target the tool's own activity.
        assertEquals(HexConvertActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void webPageOpensItsUrlAndLeavesWithoutOne() {
        // A VIEW intent carries the URL as its data, plus a title extra; the screen is expected to
        // host the page in exactly one fragment.
        WebActivity page = start(WebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/")).putExtra("title", "Example"));
        assertFalse(page.isFinishing());
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
        // The title bar stands on top and the page takes the room left under it.
        View bar = page.findViewById(R.id.toolbar);
        View container = page.findViewById(R.id.fragment_container_view);
        assertTrue(ToolScreens.standsOnTop(bar));
        int[] barAt = new int[2];
        int[] pageAt = new int[2];
        bar.getLocationInWindow(barAt);
        container.getLocationInWindow(pageAt);
        // In window coordinates, the container's top must be at or below the bar's bottom, so the
        // bar does not cover the page.
        assertTrue(pageAt[1] >= barAt[1] + bar.getHeight());
        // The container's bottom must equal the root view's height, so the page reaches the bottom
        // of the window.
        assertEquals(container.getRootView().getHeight(), pageAt[1] + container.getHeight());
        // Started with no URL data, the screen finishes itself during setup.
        assertTrue(start(WebActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndSendsFeedback() throws Exception {
        Activity about = start(AboutActivity.class, new Intent());
        assertTrue(texts(about.getWindow().getDecorView()).contains("|1.0|"));
        // 用户协议 shows its label and opens the terms page.
        android.widget.TextView terms = about.findViewById(R.id.user_agreement);
        assertEquals("用户协议", terms.getText().toString());
        terms.performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        // 意见反馈 opens the form; a typed suggestion goes to the app's backend, which is not
        // reachable here: the form says so and can send again.
        View row = OpenTool.withText(about.getWindow().getDecorView(), about.getString(R.string.quick_feedback));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The loop above climbs from the label to its first ancestor with a click listener,
        // because that row is what carries the click and not the label itself.
        row.performClick();
        // The form opens inside MaterialContainerActivity; building it from the recorded intent
        // passes the same extras, and the form is its first fragment.
        FragmentActivity form = Robolectric.buildActivity(MaterialContainerActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        FeedbackFragment feedback = (FeedbackFragment) form.getSupportFragmentManager().getFragments().get(0);
        feedback.getRequireBinding().contentInput.setText("设置页字体太小，希望能调大");
        feedback.getRequireBinding().contactInput.setText("oak@example.org");
        feedback.getRequireBinding().submitButton.performClick();
        // Polls up to 50 times, 100 ms apart (about five seconds in all), and drains the main
        // looper each round so the request's callback can post its toast.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The refused request's error shows, and the text stays to be sent again.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("name is empty"));
        assertTrue(feedback.getRequireBinding().submitButton.isEnabled());
        assertEquals("设置页字体太小，希望能调大", feedback.getRequireBinding().contentInput.getText().toString());
        // A picture is attached the way the screen picks it: the image box opens the picker and its
        // first path is uploaded; the image host is not reachable here, so the form offers a retry.
        java.io.File image = new java.io.File(form.getCacheDir(), "shot.png");
        // Writes a small 40x30 PNG into the cache so the picker result points at a real file that
        // can be decoded.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        feedback.getRequireBinding().imageContainer.performClick();
        // The image box starts the picker for a result, and its intent is reused so that
        // receiveResult answers that pending request.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // A one-element path list is enough, since only the first path is uploaded.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "extra_result_selection_path", new java.util.ArrayList<>(java.util.Collections.singletonList(image.getPath()))));
        // Waits until both signs of failure are present, the retry button shown and the
        // upload-failed toast, because one may land before the other.
        assertTrue(ToolScreens.waitFor(() -> feedback.getRequireBinding().retryButton.getVisibility() == View.VISIBLE
                && form.getString(R.string.prompt_upload_failed).equals(ShadowToast.getTextOfLatestToast())));
        // The image status line under the picture names the failure too.
        assertEquals(form.getString(R.string.feedback_image_upload_failed), feedback.getRequireBinding().imageStatusText.getText().toString());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void aboutLinksShowTheirIconsAndOpenTheWebsiteAndWeibo() {
        Activity about = start(AboutActivity.class, new Intent());
        View website = about.findViewById(R.id.official_web_tvw);
        View weibo = about.findViewById(R.id.weibo_tvw);
        // Both links must pass PhoneScreen's checks on the phone layout before they are tapped.
        PhoneScreen.assertMeets(website, weibo);
        website.performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The website opens inside the app through WebActivity, titled with the official-website
        // string; Weibo is checked only by its data URL.
        assertEquals(about.getString(R.string.official_website), page.getStringExtra("title"));
        weibo.performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().contains("weibo"));
    }

    /** The update dialog lists the version's changes; 忽略此版本 stores the version and closes it. */
    @Test
    public void updateDialogShowsTheChangesAndIgnoresTheVersion() {
        // Clears the cached store so getInstance builds a new one on this test's application, with
        // no ignored versions from earlier tests.
        SettingsStore.instance = null;
        UpdateDialog dialog = new UpdateDialog(start(AboutActivity.class, new Intent()));
        MainDataModel.DataBean.VersionBean version = new MainDataModel.DataBean.VersionBean();
        // Only the version code is set; after the ignore tap it appears in the stored list as the
        // string "42".
        version.setCode(42);
        dialog.setVersionInfo(version);
        // The change log is written straight into the dialog's text view, not taken from the
        // version bean.
        dialog.getLogText().setText("修复已知问题");
        dialog.show();
        // The dialog measures its change log after it is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        PhoneScreen.assertMeets(dialog.getLogText(), dialog.getIgnoreButton());
        dialog.getIgnoreButton().performClick();
        // getList returns the empty default when the key is missing, so a save that did not happen
        // shows up as the list lacking "42".
        assertTrue(SettingsStore.getInstance().getList("ignore_versions_key", new java.util.ArrayList<>()).contains("42"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsShowTheGeneralPreferences() {
        com.Belnofen.WoodenLetter.activitys.settings.SettingsActivity settings =
                start(com.Belnofen.WoodenLetter.activitys.settings.SettingsActivity.class, new Intent());
        // Exactly one fragment means the preferences fragment was attached to the screen.
        assertEquals(1, settings.getSupportFragmentManager().getFragments().size());
    }

    /** In the list that adds favourites, a group's dot names its group and 添加 returns the chosen tools. */
    @Test
    @Config(qualifiers = PHONE)
    public void toolsListReturnsTheChosenFavourites() {
        SettingsStore.instance = null;
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The action_add_favorites action opens the list in its mode for choosing favourites.
        ActivityController<ToolsActivity> controller = Robolectric.buildActivity(ToolsActivity.class,
                new Intent("action_add_favorites").setClass(app, ToolsActivity.class));
        // The calling activity is set on the shadow before setup, so it is already in place at
        // whichever lifecycle step the screen reads it.
        shadowOf(controller.get()).setCallingActivity(new android.content.ComponentName(app, MainActivity.class));
        ToolsActivity tools = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first row, 文字识别, is one of the featured tools.
        View dot = tools.recyclerView.findViewById(R.id.tag);
        PhoneScreen.assertMeets(dot, tools.floatingButton);
        dot.performClick();
        // Tapping the dot shows the featured-tools summary as a toast.
        assertEquals(app.getString(R.string.summary_featured_apps), ShadowToast.getTextOfLatestToast());
        tools.floatingButton.performClick();
        // The result's favorites extra lists tool titles, and it must include the OCR title.
        assertTrue(shadowOf(tools).getResultIntent().getStringArrayListExtra("favorites").contains(app.getString(R.string.tool_ocr)));
        // Returning the chosen favourites also finishes the screen.
        assertTrue(tools.isFinishing());
    }

    @Test
    public void allToolsListShowsTheTools() {
        // Started without the add-favorites action, the screen lists all the tools; the Morse code
        // title is one that must appear among the texts.
        ToolsActivity tools = start(ToolsActivity.class, new Intent());
        assertTrue(texts(tools.getWindow().getDecorView())
                .contains(tools.getString(R.string.tool_morse_code)));
    }
}
