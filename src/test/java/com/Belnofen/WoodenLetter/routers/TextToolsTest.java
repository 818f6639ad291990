package com.Belnofen.WoodenLetter.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ToolScreens;
import com.Belnofen.WoodenLetter.activitys.TextBrowseActivity;
import com.Belnofen.WoodenLetter.app.dialog.InputDialog;
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRActivity;
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRBatchActivity;
import com.Belnofen.WoodenLetter.program.otherutils.cangtou.CangtouPoetryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
    @Test
    public void miniEnglishShowsItsResultInTheDialog() {
        new ToolScreenRunner().route(R.string.tool_mini_english);
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("Hello, Wood!");
        dialog.getPositiveButton().performClick();
        // The letter tables are hidden in the code (blank here), so no letter maps; the result
        // still reaches the dialog through the router's formatter.
        assertEquals("", dialog.getMessageView().getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void liteTextEditorCountsAndEditsTheText() throws Exception {
        TextBrowseActivity activity = new ToolScreenRunner().open(R.string.tool_lite_text_editor);
        EditText content = activity.findViewById(R.id.contentTvw);
        // The empty page says what goes in it, and 字数统计 shows.
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(content, activity.findViewById(R.id.count_tvw));
        content.setText("Wood Letter box");
        // Length, then upper- and lower-case letters.
        assertEquals("15（2:11）", activity.getSupportActionBar().getSubtitle().toString());
        shadowOf(activity).clickMenuItem(R.id.action_delete_space);
        assertEquals("WoodLetterbox", content.getText().toString());
        // The editor's menu shows each of its actions once: the text tools, copy, share, export.
        android.view.Menu menu = shadowOf(activity).getOptionsMenu();
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) shown.add(menu.getItem(i).getTitle().toString());
        }
        assertEquals("[翻译, 删除空行, 标点转半角, 标点转全角, 替换, 删除空格, 删除换行, 朗读, 复制, 分享, 导出]", shown.toString());
    }

    @Test
    public void articleAbstractTakesTheEditedTextToItsPage() throws Exception {
        ToolScreenRunner runner = new ToolScreenRunner();
        Intent editor = runner.route(R.string.tool_article_abstract_generate);
        assertEquals(TextBrowseActivity.class.getName(), editor.getComponent().getClassName());
        shadowOf(runner.main).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("text_key", "An article."));
        ToolScreenRunner.idle();
        Intent page = shadowOf(runner.main).getNextStartedActivity();
        assertEquals(10, page.getIntExtra("program", 0));
        assertEquals("An article.", page.getStringExtra("text_key"));
    }

    @Test
    public void textToSpeechAsksForTextFirst() throws Exception {
        Activity activity = new ToolScreenRunner().open(R.string.tool_text_to_speech);
        // The text field says what goes in it, and 朗读 shows.
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(activity.findViewById(R.id.text), activity.findViewById(R.id.button));
        ((EditText) activity.findViewById(R.id.text)).setText("hello");
        assertEquals("5/500", ((TextView) activity.findViewById(R.id.text_count)).getText().toString());
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.clear_text)).getDrawable());
        // The voice rows hold the names the screen writes, so they can be tapped.
        assertNotNull(ToolScreens.findText(activity.findViewById(R.id.sound_free_library_item_lly), ((TextView) activity.findViewById(R.id.sound_library_tvw)).getText()));
        ((EditText) activity.findViewById(R.id.text)).setText("");
        activity.findViewById(R.id.button).performClick();
        assertEquals(activity.getString(R.string.message_enter_content_is_empty), ShadowToast.getTextOfLatestToast());
        // With text, 朗读 asks the voice service, which is out of reach here: 朗读 comes back.
        ((EditText) activity.findViewById(R.id.text)).setText("hello");
        activity.findViewById(R.id.button).performClick();
        assertTrue(ToolScreens.waitFor(() -> activity.findViewById(R.id.button).isEnabled()
                && activity.findViewById(R.id.progress_bar).getVisibility() != android.view.View.VISIBLE));
    }

    /** A stored member voice that the voice list no longer holds falls back to the first one. */
    @Test
    public void textToSpeechResetsAMemberVoiceOutOfTheList() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", android.content.Context.MODE_PRIVATE)
                .edit().putInt("text_to_speech_base_member_key", 99).commit();
        Activity activity = new ToolScreenRunner().open(R.string.tool_text_to_speech);
        assertEquals(activity.getResources().getStringArray(R.array.text_to_speech_voice_member_library)[0],
                ((TextView) activity.findViewById(R.id.sound_member_library_tvw)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void acrosticPoemAsksForHeadCharactersFirst() throws Exception {
        CangtouPoetryActivity activity = new ToolScreenRunner().open(R.string.tool_acrostic_poem_generate);
        assertEquals(activity.getResources().getStringArray(R.array.cangtou_type)[0], activity.mTypeTvw.getText().toString());
        assertEquals("藏头诗生成", activity.getSupportActionBar().getTitle().toString());
        // On a phone the head characters' box and the two option rows (each its name and value) have room;
        // picking 藏尾 in the first row's chooser shows it in the row.
        assertTrue(activity.mEdtTxt.isShown() && activity.mEdtTxt.getHeight() > 0);
        for (int row : new int[]{R.id.type_ly, R.id.yayun_ly}) {
            android.view.ViewGroup line = activity.findViewById(row);
            assertTrue(line.isShown() && line.getHeight() > 0 && line.getChildCount() == 2 && ((TextView) line.getChildAt(1)).length() > 0);
        }
        activity.findViewById(R.id.type_ly).performClick();
        ToolScreenRunner.idle();
        android.widget.ListView choices = ToolScreens.findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        choices.performItemClick(null, 1, 1);
        assertEquals("藏尾", activity.mTypeTvw.getText().toString());
        activity.findViewById(R.id.generateTvw).performClick();
        assertEquals(activity.getString(R.string.message_enter_content_is_empty), ShadowToast.getTextOfLatestToast());
        // With head characters, a logged-out user is asked to log in before any request.
        activity.mEdtTxt.setText("春风");
        activity.findViewById(R.id.generateTvw).performClick();
        ToolScreenRunner.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.findViewById(R.id.generateTvw).isEnabled());
    }
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void ocrAsksForAnImageFirst() throws Exception {
        OCRActivity activity = new ToolScreenRunner().open(R.string.tool_ocr);
        // On a phone the toolbar and the four labelled actions of the bottom bar have room.
        ToolScreens.assertOnScreen(activity.findViewById(R.id.toolbar));
        int[] actions = {R.id.pick_image_ivw, R.id.take_photo_image, R.id.crop_select_ivw, R.id.ocr_start_ivw};
        String[] labels = {"相册", "拍照", "裁剪", "识别"};
        for (int i = 0; i < actions.length; i++) {
            ToolScreens.assertOnScreen(activity.findViewById(actions[i]));
            assertEquals(labels[i], ((android.widget.TextView) activity.findViewById(actions[i])).getText().toString());
        }
        View start = activity.findViewById(R.id.ocr_start_ivw);
        start.performClick();
        assertEquals(activity.getString(R.string.invalid_image), ShadowToast.getTextOfLatestToast());
        // A picked 400 x 200 picture gets ready, and 开始 sends it to recognition, which the
        // backend's hidden header names stop; the screen leaves its busy state with a message.
        File image = new File(activity.getCacheDir(), "text.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.onActivityResult(8, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Collections.singletonList(image.getPath()))));
        assertTrue(ToolScreens.waitFor(() -> start.getAlpha() == 1f));
        start.performClick();
        assertTrue(ToolScreens.waitFor(() -> activity.getString(R.string.invalid_result).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ShadowToast.showedToast("name is empty"));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        // Settings, from the drawer that the toolbar opens: the labelled compress row flips its check box.
        ((androidx.drawerlayout.widget.DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(android.view.Gravity.START, false);
        ToolScreens.idle(500);
        View drawer = activity.findViewById(R.id.navigation_view);
        ToolScreens.assertOnScreen(drawer);
        View settings = ToolScreens.findText(drawer, "设置");
        ToolScreens.assertOnScreen(settings);
        while (!settings.hasOnClickListeners()) {
            settings = (View) settings.getParent();
        }
        settings.performClick();
        View compress = ShadowDialog.getLatestDialog().findViewById(R.id.ocr_sets_image_compress_box);
        compress.performClick();
        assertTrue(((android.widget.CheckBox) compress.findViewById(R.id.ocr_sets_image_compress_checkbox)).isChecked()
                && ToolScreens.findText(compress, activity.getString(R.string.tool_image_compress)) != null);
        // Two picked images open the batch grid, where each cell's picture takes the cell height.
        shadowOf(activity).clearNextStartedActivities();
        activity.onActivityResult(8, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Arrays.asList(image.getPath(), image.getPath()))));
        OCRBatchActivity batch = Robolectric.buildActivity(OCRBatchActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        batch.recyclerView.measure(0, 0);
        batch.recyclerView.layout(0, 0, 1000, 2000);
        assertEquals(2, batch.recyclerView.getChildCount());
        assertEquals(batch.adapter.imageHeight, batch.recyclerView.getChildAt(1).findViewById(R.id.listItemIvw).getLayoutParams().height);
        // The ready cell's tap-to-preview overlay covers its picture; the bar offers the album.
        assertEquals(batch.adapter.imageHeight, batch.recyclerView.getChildAt(1).findViewById(R.id.rippleVw).getHeight());
        assertNotNull(ToolScreens.findText(batch.findViewById(R.id.album_select), batch.getString(R.string.album)));
    }
    @Test
    public void textImageHidesItsBarWhenTheSaveFails() throws Exception {
        com.Belnofen.WoodenLetter.program.textutils.TextImageActivity activity = new ToolScreenRunner().open(R.string.tool_text_to_image);
        // The gallery's new entry can't be opened for writing.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(android.net.Uri.parse(
                android.provider.MediaStore.Images.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1"),
                () -> { throw new IllegalStateException("storage unavailable"); });
        activity.textEdtTxt.setText("Wood");
        activity.findViewById(R.id.generateMyBtn).performClick();
        assertEquals(View.VISIBLE, activity.mProgressBar.getVisibility());
        assertTrue(ToolScreens.waitForCoroutines(activity));
        ToolScreenRunner.idle();
        assertTrue(ShadowToast.showedToast("java.lang.IllegalStateException: storage unavailable"));
        assertEquals(View.GONE, activity.mProgressBar.getVisibility());
    }
    @Test
    public void coupletAsksALoggedOutUserToLogInFirst() {
        new ToolScreenRunner().route(R.string.tool_duilian_generate);
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("春回大地千山秀");
        dialog.getPositiveButton().performClick();
        ToolScreenRunner.idle();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.getPositiveButton().isEnabled());
    }
}
