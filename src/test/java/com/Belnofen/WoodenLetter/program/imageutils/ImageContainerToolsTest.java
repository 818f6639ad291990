package com.Belnofen.WoodenLetter.program.imageutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.ToolScreens;
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFragment;
import com.Belnofen.WoodenLetter.program.imageutils.imagecompress.ImageCompressFragment;
import com.Belnofen.WoodenLetter.program.imageutils.screener.ScreenerFragment;
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** I5, I11, I13: the data-binding image tools opened from the shell in the material container. */
@RunWith(RobolectricTestRunner.class)
public class ImageContainerToolsTest {
    private static Fragment page(int titleId) throws Exception {
        FragmentActivity activity = new ToolScreenRunner().open(titleId);
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Shown whole inside the window, with room of its own. */
    /**
     * I5: face merge opens on a phone with its two picture cards, the quality row and the merge
     * button, each named; the default quality (the highest of four) is named, its chooser lists
     * the four and picks one; merging asks for the face, then, once the face is picked and shown
     * on its card, for the template.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void faceMergeShowsDefaultQuality() throws Exception {
        Fragment page = page(R.string.tool_face_merge);
        assertTrue(page instanceof FaceMergeFragment);
        String[] levels = page.getResources().getStringArray(R.array.face_merge_quality_level);
        FaceMergeFragment merge = (FaceMergeFragment) page;
        View[] controls = {merge.binding.select, merge.binding.selectTarget, merge.binding.contentLayout, merge.binding.button};
        String[] labels = {"选择人脸照片", "选择模板照片", "融合质量", "开始融合"};
        for (int i = 0; i < controls.length; i++) {
            assertTrue(labels[i], ToolScreens.shownWhole(controls[i]));
            assertTrue(labels[i], ToolScreens.shownWhole(ToolScreens.findText(controls[i], labels[i])));
        }
        assertTrue(ToolScreens.shownWhole(merge.binding.titleText));
        assertEquals(levels[3], merge.binding.titleText.getText().toString());
        // The result card waits for a merged picture.
        assertEquals(View.GONE, merge.binding.cardView.getVisibility());
        merge.binding.button.performClick();
        assertTrue(merge.binding.select.getAnimation() != null);
        File face = new File(page.requireContext().getCacheDir(), "face.png");
        Bitmap orange = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        orange.eraseColor(0xFFFFA000);
        try (FileOutputStream out = new FileOutputStream(face)) {
            orange.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Collections.singletonList(face.getPath()))));
        assertTrue(ToolScreens.waitFor(() -> merge.binding.select.getTargetImage() != null));
        android.widget.ImageView shownFace = merge.binding.select.findViewById(R.id.background_image);
        assertTrue(ToolScreens.waitFor(() -> shownFace.getDrawable() != null));
        // The picture lies behind the card's title, which stays shown.
        ToolScreens.idle(100);
        assertTrue(ToolScreens.shownWhole(ToolScreens.findText(merge.binding.select, "选择人脸照片")));
        assertEquals(page.getString(R.string.tool_face_merge),
                ((androidx.appcompat.app.AppCompatActivity) page.requireActivity()).getSupportActionBar().getTitle().toString());
        merge.binding.button.performClick();
        assertTrue(merge.binding.selectTarget.getAnimation() != null);
        // The quality row opens the chooser: the four levels one under another, the current one checked.
        merge.binding.contentLayout.performClick();
        ToolScreens.idle(500);
        RecyclerView list = ((SingleChoiceDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            CompoundButton check = row.findViewById(R.id.check_view);
            TextView name = row.findViewById(R.id.name);
            assertEquals(levels[i], name.getText().toString());
            assertEquals(i == 3, check.isChecked());
            assertTrue(check.getRight() <= name.getLeft());
            if (i > 0) assertEquals(list.getChildAt(i - 1).getBottom(), row.getTop());
        }
        assertTrue(list.getChildAt(3).getBottom() <= list.getHeight());
        // Picking a level names it on the screen.
        list.getChildAt(2).performClick();
        assertEquals(levels[2], merge.binding.titleText.getText().toString());
        assertEquals("NORMAL", merge.getQualityLevel());
    }

    /**
     * I11, I13: the phone-frame and compress tools open their pages on a phone, each control
     * named under the frame; the colour row opens the colour chooser, the blur button toggles the
     * blur, the picture button opens the picker; a picked screenshot is saved in its phone frame.
     * Compress offers its picker card, then lists the picked pictures as rows with the start button.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenerAndCompressOpenTheirPages() throws Exception {
        Fragment page = page(R.string.tool_screener);
        assertTrue(page instanceof ScreenerFragment);
        ScreenerFragment screener = (ScreenerFragment) page;
        View[] controls = {screener.binding.contentLayout, screener.binding.iconBack, screener.binding.iconEdit, screener.binding.iconVip};
        String[] labels = {"背景颜色", "模糊背景", "选择截图", "手机型号"};
        for (int i = 0; i < controls.length; i++) {
            assertTrue(labels[i], ToolScreens.shownWhole(controls[i]));
            assertTrue(labels[i], ToolScreens.shownWhole(ToolScreens.findText((View) controls[i].getParent(), labels[i])));
            int[] frame = new int[2], control = new int[2];
            screener.binding.bottomBar.getLocationInWindow(frame);
            controls[i].getLocationInWindow(control);
            assertTrue(labels[i], control[1] >= frame[1] + screener.binding.bottomBar.getHeight());
        }
        assertTrue(ToolScreens.shownWhole(screener.binding.avatar));
        assertTrue(ToolScreens.shownWhole(ToolScreens.findText(screener.binding.toolbar, page.getString(R.string.tool_screener))));
        screener.binding.contentLayout.performClick();
        ToolScreens.idle(300);
        android.app.Dialog colours = ShadowDialog.getLatestDialog();
        assertTrue(ToolScreens.findText(colours.getWindow().getDecorView(), page.getString(R.string.choose_color)) != null);
        colours.dismiss();
        screener.binding.iconBack.performClick();
        assertTrue(screener.getConfig().isBlur());
        screener.binding.iconBack.performClick();
        assertFalse(screener.getConfig().isBlur());
        screener.binding.iconEdit.performClick();
        assertEquals("com.zhihu.matisse.ui.MatisseActivity",
                shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        File shot = new File(page.requireContext().getCacheDir(), "shot.png");
        Bitmap green = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.onActivityResult(21, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Collections.singletonList(shot.getPath()))));
        assertTrue(ToolScreens.waitFor(() -> screener.binding.iconClose.getDrawable() != null));
        ToolScreens.idle(100);
        // The unresolved MediaStore insert answers <collection>/1; its stream is kept here.
        shadowOf(page.requireActivity().getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(page.requireActivity().getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1"), png);
        ((MenuBuilder) screener.binding.toolbar.getMenu()).performItemAction(screener.saveMenuItem, 0);
        // The entry is made visible once its bytes are written.
        assertTrue(ToolScreens.waitFor(() -> !shadowOf(page.requireActivity().getContentResolver()).getUpdateStatements().isEmpty()));
        // The save ends with its saved sheet.
        String message = page.getString(R.string.message_images_saved, "Pictures/woodbox");
        assertTrue(ToolScreens.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BottomActionDialog
                && message.contentEquals(((BottomActionDialog) d).messageView.getText()))));
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        View framed = screener.binding.bottomBar;
        assertEquals(framed.getWidth(), saved.getWidth());
        assertEquals(framed.getHeight(), saved.getHeight());
        // The screenshot in the middle, the phone frame around it, the white background at the corner.
        assertEquals(0xFF2E7D32, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        int frameLeft = screener.binding.iconPay.getLeft();
        assertEquals(0xFF45B82E, saved.getPixel(frameLeft + 2, saved.getHeight() / 2));
        assertEquals(Color.WHITE, saved.getPixel(1, 1));
        // The phone-model chooser: its rows one under another, each radio beside its model's name.
        screener.binding.iconVip.performClick();
        // The save's sheet is shown too, so the chooser is looked up among the shown dialogs.
        assertTrue(ToolScreens.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SingleChoiceDialog)));
        ToolScreens.idle(500);
        RecyclerView models = ((SingleChoiceDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof SingleChoiceDialog).findFirst().get()).getRecyclerView();
        View first = models.getChildAt(0), second = models.getChildAt(1);
        assertEquals(first.getBottom(), second.getTop());
        int[] check = new int[2], name = new int[2];
        first.findViewById(R.id.check_view).getLocationOnScreen(check);
        first.findViewById(R.id.name).getLocationOnScreen(name);
        assertTrue(check[0] < name[0] && name[1] < first.findViewById(R.id.check_view).getBottom() + check[1]);
        Fragment compressPage = page(R.string.tool_image_compress);
        assertTrue(compressPage instanceof ImageCompressFragment);
        ImageCompressFragment compress = (ImageCompressFragment) compressPage;
        assertTrue(ToolScreens.shownWhole(compress.binding.actionView));
        assertTrue(ToolScreens.shownWhole(ToolScreens.findText(compress.binding.actionView, "选择要压缩的图片")));
        compressPage.onActivityResult(21, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Collections.singletonList(shot.getPath()))));
        ToolScreens.idle(500);
        assertEquals(View.GONE, compress.binding.actionView.getVisibility());
        assertTrue(ToolScreens.shownWhole(compress.binding.extendedFabAdd));
        assertTrue(ToolScreens.shownWhole(ToolScreens.findText(compress.binding.extendedFabAdd, "开始压缩")));
        View row = compress.binding.fabList.getChildAt(0);
        assertTrue(ToolScreens.shownWhole(row.findViewById(R.id.image)));
        assertEquals("shot", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertTrue(row.getHeight() < compress.binding.fabList.getHeight() / 4);
    }
}
