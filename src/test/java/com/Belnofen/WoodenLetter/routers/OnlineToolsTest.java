package com.Belnofen.WoodenLetter.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.MainActivity;
import com.Belnofen.WoodenLetter.PhoneScreen;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.InputDialog;
import com.Belnofen.WoodenLetter.program.dailyutils.DictionaryActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkFragment;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter;
import com.Belnofen.WoodenLetter.program.otherutils.FetchMediaInfoCoroutine;
import com.Belnofen.WoodenLetter.program.otherutils.InstagramDownloaderFragment;
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppFragment;
import com.Belnofen.WoodenLetter.program.textutils.NamedValue;
import com.Belnofen.WoodenLetter.program.textutils.NumberToChineseFragment;
import com.Belnofen.WoodenLetter.program.textutils.PinyinFragment;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.BiliBiliCoverActivity;
import com.Belnofen.WoodenLetter.ui.online.OnlineAppsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ellefen.ActionHandler;
import app.ellefen.ElleFenFragment;

/**
 * Jobs T7, T9, T11, T12, O6, O7, O12, O13, O14, O17 and S11: tools opened from the shell. The app's backend
 * is out of reach here (its host never resolves), so the tools that need it show their offline path.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineToolsTest {
    /** Idles the main looper until done holds, for work that a background thread hands back. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ToolScreenRunner.idle();
            Thread.sleep(50);
        }
        ToolScreenRunner.idle();
    }

    @Test
    public void youtubeCoverDoesNothing() {
        ToolScreenRunner runner = new ToolScreenRunner();
        assertNull(runner.route(R.string.tool_youtube_cover_get));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(runner.main.isFinishing());
    }

    @Test
    public void splitWordSendsTheChineseTextAndClosesItsDialog() throws Exception {
        new ToolScreenRunner().route(R.string.tool_split_word_selection);
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("我爱北京天安门");
        int toasts = ShadowToast.shownToastCount();
        dialog.getPositiveButton().performClick();
        ToolScreenRunner.idle();
        assertFalse(dialog.isShowing());
        // Offline the request fails: a toast tells it, and no word list appears.
        Thread.sleep(500);
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor(() -> com.Belnofen.WoodenLetter.services.ApiClient2.INSTANCE.getClient().dispatcher().runningCallsCount() == 0
                && ShadowToast.shownToastCount() > toasts));
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void dictionaryLooksUpTheTypedCharacter() throws Exception {
        DictionaryActivity activity = new ToolScreenRunner().open(R.string.tool_chinese_dictionary);
        // On a phone its title bar stands on top and the field says what to type.
        PhoneScreen.assertMeets(com.Belnofen.WoodenLetter.ToolScreens.findText(activity.binding.toolbar, activity.getString(R.string.tool_chinese_dictionary)),
                activity.binding.editText);
        ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(keyboard.isSoftInputVisible());
        // An empty query starts no lookup and leaves the keyboard open.
        activity.binding.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(keyboard.isSoftInputVisible());
        activity.binding.editText.setText("木");
        activity.binding.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(keyboard.isSoftInputVisible());
        // Offline no answer comes: the lookup ends without details.
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitForCoroutines(activity));
        assertEquals("", activity.binding.pinyin.getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void urlShortenerWaitsForItsEngines() throws Exception {
        FragmentActivity activity = new ToolScreenRunner().open(R.string.tool_url_shortener);
        ShortLinkFragment fragment = (ShortLinkFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View page = fragment.requireView();
        PhoneScreen.assertMeets(page.findViewById(R.id.toolbar), page.findViewById(R.id.edit_text), page.findViewById(R.id.engine),
                page.findViewById(R.id.generate), page.findViewById(R.id.reduction), page.findViewById(R.id.copy));
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.findText(page.findViewById(R.id.engine), "选择引擎") != null);
        // A typed link brings the clear button, which empties the box.
        fragment.getInputText().setText("https://example.org/typed");
        PhoneScreen.assertMeets(page.findViewById(R.id.clear_text));
        page.findViewById(R.id.clear_text).performClick();
        assertEquals("", fragment.getInputText().getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.clear_text).getVisibility());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.loading_error, "")));
        fragment.getInputText().setText("https://example.org/a/long/path");
        fragment.requireView().findViewById(R.id.generate).performClick();
        assertEquals("", fragment.getOutputText().getText().toString());
        assertEquals(0, fragment.getTypes().size());
    }

    /**
     * On a phone the cover tool shows its title, the link field and the fetch button; the result
     * card, cover and save button wait for a cover. An empty field is refused; offline the typed
     * number's query comes back without a cover.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void bilibiliCoverQueriesTheTypedNumber() throws Exception {
        BiliBiliCoverActivity activity = new ToolScreenRunner().open(R.string.tool_bilicoverget);
        android.graphics.Rect shown = new android.graphics.Rect();
        View[] controls = {com.Belnofen.WoodenLetter.ToolScreens.findText(activity.findViewById(R.id.toolbar), activity.getString(R.string.tool_bilicoverget)),
                activity.mEditText, activity.findViewById(R.id.button)};
        for (View control : controls) {
            assertTrue(control.isShown() && control.getGlobalVisibleRect(shown)
                    && shown.width() == control.getWidth() && shown.height() == control.getHeight() && control.getHeight() > 0);
        }
        assertEquals("视频链接或分享文字", activity.mEditText.getHint().toString());
        assertEquals("获取封面", ((android.widget.TextView) controls[2]).getText().toString());
        assertFalse(activity.mImageView.isShown());
        assertFalse(activity.fab.isShown());
        activity.findViewById(R.id.button).performClick();
        assertEquals(activity.getString(R.string.message_enter_content_is_empty), ShadowToast.getTextOfLatestToast());
        activity.mEditText.setText("BV1GJ411x7h7");
        activity.mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // Offline no cover comes: the query ends with the result card and the progress bar hidden.
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitForCoroutines(activity));
        assertEquals(View.GONE, activity.resultCard.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // A share without text opens the empty screen; a shared text that is only a video link is
        // looked up, which offline ends in one failure toast.
        android.content.Intent share = new android.content.Intent(activity.getIntent())
                .setAction(android.content.Intent.ACTION_SEND).setType("text/plain");
        assertEquals(View.GONE, org.robolectric.Robolectric.buildActivity(BiliBiliCoverActivity.class, share).setup().get().progressBar.getVisibility());
        ShadowToast.reset();
        BiliBiliCoverActivity shared = org.robolectric.Robolectric.buildActivity(BiliBiliCoverActivity.class,
                new android.content.Intent(share).putExtra(android.content.Intent.EXTRA_TEXT, "https://b23.tv/BV1GJ411x7h7")).setup().get();
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitForCoroutines(shared));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** When the cover lookup finds no video, the page lookup sends the whole link, its query and fragment included. */
    @Test
    public void bilibiliPageLookupSendsTheWholeLink() {
        okhttp3.Request.Builder lookup = new okhttp3.Request.Builder();
        new com.Belnofen.WoodenLetter.services.ApiRequestActionHandler("https://b23.tv/x?p=2&t=5#top", 9).invoke(lookup);
        assertEquals("https://b23.tv/x?p=2&t=5#top", lookup.build().url().queryParameter("url"));
    }

    /** A plain-text share that carries no text has no Zhihu link: the screen closes. */
    @Test
    public void zhihuVideoClosesOnAShareWithoutText() {
        android.content.Intent share = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain");
        assertTrue(org.robolectric.Robolectric.buildActivity(com.Belnofen.WoodenLetter.program.thirdpartyutils.ZhihuVideoActivity.class, share)
                .setup().get().isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void jsInterpreterRunsTheEditorsScript() throws Exception {
        FragmentActivity activity = new ToolScreenRunner().open(R.string.tool_js_interpreter);
        ElleFenFragment fragment = (ElleFenFragment) activity.getSupportFragmentManager().getFragments().get(0);
        WebView editor = fragment.getWebView();
        // On a phone the editor page takes the room over the console, whose title row holds its clear button.
        assertEquals("file:///android_asset/js-editor.html", shadowOf(editor).getLastLoadedUrl());
        int console = fragment.requireView().findViewById(R.id.rv_console).getMeasuredHeight();
        assertTrue(editor.getMeasuredHeight() + " over " + console, editor.getMeasuredHeight() > console && console > 0);
        PhoneScreen.assertMeets(fragment.requireView().findViewById(R.id.iv_clear_console));
        // The code typed into the page's text area is what 运行 reads (the page's script, run here by Rhino on a stand-in area).
        String page = new String(activity.getAssets().open("js-editor.html").readAllBytes(), "UTF-8");
        org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
        Object typed = js.evaluateString(js.initStandardObjects(), "var area = {value: ''}; var document = {getElementById: function () { return area; }};"
                + page.substring(page.indexOf("<script>") + 8, page.indexOf("</script>"))
                + "area.value = \"console.log('oak', 6 * 7); throw new Error('boom')\"; codeEditor.getValue()", "js-editor", 1, null);
        org.mozilla.javascript.Context.exit();
        new ActionHandler(fragment, 2).invoke();
        assertEquals("encodeURIComponent(codeEditor.getValue())", shadowOf(editor).getLastEvaluatedJavascript());
        shadowOf(editor).getLastEvaluatedJavascriptCallback()
                .onReceiveValue('"' + URLEncoder.encode(typed.toString(), "UTF-8") + '"');
        ToolScreenRunner.idle();
        String shown = fragment.consoleViewAdapter.getData().toString();
        assertTrue(shown, shown.contains("oak 42"));
        assertTrue(shown, shown.contains("boom"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void amountInCapitalsConvertsBothWays() throws Exception {
        FragmentActivity activity = new ToolScreenRunner().open(R.string.tool_capitalize_the_amount);
        NumberToChineseFragment fragment = (NumberToChineseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        PhoneScreen.assertMeets(fragment.binding.editText);
        fragment.binding.editText.setText("1234.5");
        assertEquals("壹仟贰佰叁拾肆元伍角", ((NamedValue) rows(fragment).get(2)).getValue());
        activity.findViewById(R.id.radio2).performClick();
        fragment.binding.editText.setText("一千二百三十四");
        assertEquals("1234", ((NamedValue) rows(fragment).get(0)).getValue());
    }

    private static java.util.List<?> rows(NumberToChineseFragment fragment) {
        return ((ResultItemAdapter) fragment.binding.recyclerView.getAdapter()).getData();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void pinyinAsksForTextAndReportsTheOfflineError() throws Exception {
        FragmentActivity activity = new ToolScreenRunner().open(R.string.tool_chinese_to_pinyin);
        PinyinFragment fragment = (PinyinFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The field says what to type; each box is named for the flag that the query sends from it
        // (mEnableCheckBox as abbr, mUppercaseCheckBox as tone); the result card waits for a result.
        PhoneScreen.assertMeets(fragment.binding.mInputEdit, fragment.binding.mEnableCheckBox, fragment.binding.mUppercaseCheckBox);
        assertEquals("仅首字母", fragment.binding.mEnableCheckBox.getText().toString());
        assertEquals("标注声调", fragment.binding.mUppercaseCheckBox.getText().toString());
        assertFalse(fragment.binding.mCard.isShown());
        fragment.binding.mResetButton.performClick();
        assertEquals(activity.getString(R.string.prompt_not_entered), ShadowToast.getTextOfLatestToast());
        fragment.binding.mInputEdit.setText("木头");
        fragment.binding.mResetButton.performClick();
        assertFalse(fragment.binding.mResetButton.isEnabled());
        await(() -> fragment.binding.mResetButton.isEnabled());
        assertTrue(fragment.binding.mResetButton.isEnabled());
        assertTrue(fragment.pinyinProgressbar().getVisibility() != View.VISIBLE);
        assertNotEquals(activity.getString(R.string.prompt_not_entered), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allToolsTabHoldsTheOnlineAppsList() throws Exception {
        MainActivity main = new ToolScreenRunner().main;
        main.getBottomNavigation().setSelectedItemId(R.id.action_categories);
        ToolScreenRunner.idle();
        OnlineAppsFragment online = onlineApps(main.getSupportFragmentManager());
        RecyclerView list = online.requireView().findViewById(R.id.recycler_view);
        View progress = online.requireView().findViewById(R.id.progress_bar);
        // Offline the fetch fails: its failure hides the progress, and the list shows no cards.
        await(() -> progress.getVisibility() != View.VISIBLE);
        assertNotEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void instagramDownloadStopsAnUnpaidUser() throws Exception {
        FragmentActivity activity = new ToolScreenRunner().open(R.string.tool_instagram_photo_download);
        InstagramDownloaderFragment fragment = (InstagramDownloaderFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.captionInput.setText("https://www.instagram.com/p/abc/");
        fragment.binding.actionButton.performClick();
        ToolScreenRunner.idle();
        assertEquals(MemberSubActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fragment.binding.progressBar.getVisibility() != View.VISIBLE);
        assertTrue(fragment.binding.actionButton.isEnabled());
        // For a member the query runs as the button starts it; the backend's hidden header names
        // stop it, and the spinner stops with the failure's message.
        ShadowToast.reset();
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FetchMediaInfoCoroutine(fragment).run(continuation));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("name is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void webToAppWaitsForItsBaseApk() throws Exception {
        FragmentActivity activity = new ToolScreenRunner().open(R.string.tool_web_to_app);
        WebToAppFragment fragment = (WebToAppFragment) activity.getSupportFragmentManager().getFragments().get(0);
        app.ui.binding.WebAppSettingsBinding binding = (app.ui.binding.WebAppSettingsBinding) fragment.getBinding();
        // No base APK lies on this device: offline its address can't be fetched, a toast says so, and the build button stays disabled.
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertFalse(binding.saveButton.isEnabled());
        binding.nameInput.setText("Wood");
        assertEquals("Wood", fragment.getTitleBinding().title);
        // On a phone the icon card, the fields, the switches and the theme colour row show with room;
        // the colour row opens the colour picker.
        PhoneScreen.assertMeets(binding.previewCard, fragment.getIconView(), binding.nameInput, binding.urlInput,
                binding.launchInput, binding.titleInput, binding.launchUrlEditText, binding.landscapeSwitch,
                binding.copyUrlLayout, binding.previewImage, binding.menuSwitch, binding.saveButton);
        binding.copyUrlLayout.performClick();
        ToolScreenRunner.idle();
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.choose_color)) != null);
        // 预览 opens the page under the app's named title bar, in the room left under it (Robolectric's
        // web view keeps no frame, so its measure is read).
        binding.launchUrlEditText.setText("https://example.com/");
        shadowOf(activity).clickMenuItem(R.id.action_play);
        cn.lanrofen.webapp.WebAppMainActivity preview = (cn.lanrofen.webapp.WebAppMainActivity) com.Belnofen.WoodenLetter.ToolScreens.start(activity);
        assertEquals("https://example.com/", shadowOf(preview.webView).getLastLoadedUrl());
        PhoneScreen.assertMeets(com.Belnofen.WoodenLetter.ToolScreens.findText(preview.toolbar, "Wood"));
        assertEquals(preview.webView.getRootView().getHeight() - preview.toolbar.getBottom(), preview.webView.getMeasuredHeight());
    }

    /** The APK that web → app builds is signed with a certificate valid today, though its end lies 30 years ahead. */
    @Test
    public void webToAppSignsWithACertificateValidToday() throws Exception {
        signer.JarSigner.INSTANCE.init();
        signer.JarSigner.INSTANCE.getCertificate().checkValidity();
    }

    private static OnlineAppsFragment onlineApps(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            OnlineAppsFragment found = fragment instanceof OnlineAppsFragment
                    ? (OnlineAppsFragment) fragment : onlineApps(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
