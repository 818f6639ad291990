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

import com.Belnofen.WoodenLetter.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Screens that the shell opens beside the tools: search (with its history chips), web page, about, theme. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OpenTool.NoAllFilesAccess.class)
public class ShellScreensTest {

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void searchListsTheToolsWhoseTitleMatchesTheQuery() throws InterruptedException {
        String title = RuntimeEnvironment.getApplication().getString(R.string.tool_base_convert);
        SearchActivity search = start(SearchActivity.class, new Intent().putExtra("query", title));
        // The matching runs on a background dispatcher and posts its list back to the main thread.
        assertTrue(ToolScreens.waitFor(() -> texts(search.findViewById(R.id.recycler_view)).contains(title)));
    }

    @Test
    public void searchHistoryChipOpensItsTool() {
        SearchHistoryStore.INSTANCE.addHistory(FavoritesManager.INSTANCE.getToolIdByTitleRes(R.string.tool_base_convert));
        SearchActivity search = start(SearchActivity.class, new Intent());
        View chip = ToolScreens.findText(search.mHisChipGroup, search.getString(R.string.tool_base_convert));
        chip.performClick();
        assertEquals(HexConvertActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageOpensItsUrlAndLeavesWithoutOne() {
        WebActivity page = start(WebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/")).putExtra("title", "Example"));
        assertFalse(page.isFinishing());
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
        assertTrue(start(WebActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndSendsFeedback() throws Exception {
        Activity about = start(com.Belnofen.WoodenLetter.activitys.about.AboutActivity.class, new Intent());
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
        row.performClick();
        FragmentActivity form = Robolectric.buildActivity(MaterialContainerActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        FeedbackFragment feedback = (FeedbackFragment) form.getSupportFragmentManager().getFragments().get(0);
        feedback.getRequireBinding().contentInput.setText("设置页字体太小，希望能调大");
        feedback.getRequireBinding().contactInput.setText("oak@example.org");
        feedback.getRequireBinding().submitButton.performClick();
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
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        feedback.getRequireBinding().imageContainer.performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "extra_result_selection_path", new java.util.ArrayList<>(java.util.Collections.singletonList(image.getPath()))));
        assertTrue(ToolScreens.waitFor(() -> feedback.getRequireBinding().retryButton.getVisibility() == View.VISIBLE
                && form.getString(R.string.prompt_upload_failed).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(form.getString(R.string.feedback_image_upload_failed), feedback.getRequireBinding().imageStatusText.getText().toString());
    }

    @Test
    public void settingsShowTheGeneralPreferences() {
        com.Belnofen.WoodenLetter.activitys.settings.SettingsActivity settings =
                start(com.Belnofen.WoodenLetter.activitys.settings.SettingsActivity.class, new Intent());
        assertEquals(1, settings.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void allToolsListShowsTheTools() {
        ToolsActivity tools = start(ToolsActivity.class, new Intent());
        assertTrue(texts(tools.getWindow().getDecorView())
                .contains(tools.getString(R.string.tool_morse_code)));
    }
}
