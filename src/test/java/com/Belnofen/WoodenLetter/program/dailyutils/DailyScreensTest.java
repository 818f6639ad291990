package com.Belnofen.WoodenLetter.program.dailyutils;

import static com.Belnofen.WoodenLetter.ToolScreens.findText;
import static com.Belnofen.WoodenLetter.ToolScreens.open;
import static com.Belnofen.WoodenLetter.ToolScreens.start;
import static com.Belnofen.WoodenLetter.ToolScreens.uncaughtDuring;
import static com.Belnofen.WoodenLetter.ToolScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.listener.HandheldDanmakuSettingsFragment;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.QueryActivity;
import com.Belnofen.WoodenLetter.routers.OpenTool;
import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Daily tools opened from the shell: D8, D12, D14, D21, D28. */
@RunWith(RobolectricTestRunner.class)
public class DailyScreensTest {
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void danmakuSettingsHandTheTypedTextToThePlayScreen() {
        FragmentActivity host = (FragmentActivity) open(R.string.tool_handheld_danmaku);
        HandheldDanmakuSettingsFragment settings = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof HandheldDanmakuSettingsFragment) {
                settings = (HandheldDanmakuSettingsFragment) f;
            }
        }
        // On a phone each setting shows its label, and the typed text fills the play screen.
        for (String label : new String[]{"字体大小", "滚动速度", "抖动幅度", "文字颜色", "背景颜色", "彩色文字"}) {
            View shown = findText(host.getWindow().getDecorView(), label);
            assertTrue(label, shown != null && shown.getHeight() > 0);
        }
        settings.binding.textInput.setText("Hello wood");
        settings.binding.colorPickButton.performClick();
        Activity play = start(host);
        View text = findText(play.getWindow().getDecorView(), "Hello wood");
        assertTrue(text != null && text.getWidth() > 0 && text.getHeight() > 0);
        // The back arrow leaves the play screen.
        play.findViewById(R.id.back).performClick();
        assertTrue(play.isFinishing());
    }

    /**
     * On a phone the colour helper shows its back button, its two tabs and the colour filter over
     * the Chinese colours; a card's share button hands on a picture of the card, the second tab
     * shows the Japanese colours and the back button closes the tool.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void colourHelperListsTheChineseColoursUnderItsHeader() throws Exception {
        Activity colours = open(R.string.tool_color_helper);
        com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.ColorHelperFragment page =
                (com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.ColorHelperFragment)
                        ((FragmentActivity) colours).getSupportFragmentManager().getFragments().get(0);
        String[] tabs = colours.getResources().getStringArray(R.array.color_helper_tab_items);
        View[] controls = {page.binding.mIconImage, page.binding.mIndicator, findText(page.binding.mIndicator, tabs[0]),
                findText(page.binding.mIndicator, tabs[1]), colours.findViewById(R.id.color_recycler_view)};
        android.graphics.Rect shown = new android.graphics.Rect();
        for (View control : controls) {
            assertTrue(control.isShown() && control.getGlobalVisibleRect(shown)
                    && shown.width() == control.getWidth() && shown.height() == control.getHeight() && control.getHeight() > 0);
        }
        assertTrue(((androidx.recyclerview.widget.RecyclerView) controls[4]).getChildAt(0).getWidth() < controls[4].getWidth() / 4);
        View row = findText(colours.getWindow().getDecorView(), "朱红");
        assertNotNull(row);
        // The card's share button hands on a picture of the colour card.
        while (row.findViewById(R.id.share) == null) {
            row = (View) row.getParent();
        }
        java.io.File tmp = com.Belnofen.WoodenLetter.util.FileHelper.getTmpDir();
        // FileProvider keeps each authority's roots in a static map; an earlier test's temp dirs may be there.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        row.findViewById(R.id.share).performClick();
        // The picture is saved before it is offered to the apps that take it (none here).
        String noApp = colours.getString(R.string.error_no_program_found_to_open);
        assertTrue(waitFor(() -> noApp.equals(ShadowToast.getTextOfLatestToast())));
        java.io.File[] shots = tmp.listFiles((dir, name) -> name.startsWith("tmp_img"));
        assertEquals(1, shots.length);
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(shots[0].getPath(), size);
        assertEquals(row.findViewById(R.id.card_view).getHeight(), size.outHeight);
        controls[3].performClick();
        assertEquals(1, page.binding.mPager.getCurrentItem());
        page.binding.mIconImage.performClick();
        assertTrue(colours.isFinishing());
    }

    @Test
    public void dailyNewsShowsTodaysLunarDateAndTellsThatTheNewsFailed() throws Exception {
        SettingsStore.getInstance().putBoolean("color_egg", true);
        assertEquals(java.util.List.of(), uncaughtDuring(() -> {
            Activity news = open(R.string.tool_daily_news);
            assertTrue(OpenTool.texts(news.getWindow().getDecorView()).contains("农历"));
            // The news can't be fetched here: the page toasts the failure.
            assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        }));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void couponListAndItsSearchReportTheUnreachableBackend() throws Exception {
        Activity coupons = open(R.string.tool_tb_coupon_query);
        // On a phone the title and the search bar under it both show.
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(
                com.Belnofen.WoodenLetter.ToolScreens.findText(coupons.getWindow().getDecorView(), coupons.getString(R.string.tool_tb_coupon_query)),
                coupons.findViewById(R.id.search_bar));
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(View.GONE, coupons.findViewById(R.id.progress_bar).getVisibility());
        coupons.findViewById(R.id.search_bar).performClick();
        Intent search = shadowOf(coupons).peekNextStartedActivity();
        assertEquals(QueryActivity.class.getName(), search.getComponent().getClassName());
        // The search fails the same way: its error is told and its banner hidden.
        QueryActivity query = (QueryActivity) start(coupons);
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(query.findViewById(R.id.back), query.searchInput, query.searchButton);
        ShadowToast.reset();
        query.searchInput.setText("手机");
        query.searchButton.performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && query.progressBar.getVisibility() != View.VISIBLE));
    }

    @Test
    public void drawingBoardSavesItsStrokesAsPng() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Activity board = open(R.string.tool_drawing_board);
        // The colour button shows the pen's colour.
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(board.findViewById(R.id.color_indicator));
        View canvas = board.findViewById(R.id.paintView);
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 60, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 60, 0));
        // The unresolved MediaStore insert answers <collection>/1; its stream is kept here.
        shadowOf(board.getContentResolver()).setNextDatabaseIdForInserts(0);
        Uri entry = Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(board.getContentResolver()).registerOutputStream(entry, png);
        shadowOf(board).clickMenuItem(R.id.save);
        // The save ends with its saved sheet.
        String saved = board.getString(R.string.message_images_saved, "Pictures/woodbox");
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof BottomActionDialog
                && saved.contentEquals(((BottomActionDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).messageView.getText())));
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png.toByteArray(), 4));
    }
}
