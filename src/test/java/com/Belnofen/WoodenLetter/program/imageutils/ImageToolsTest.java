package com.Belnofen.WoodenLetter.program.imageutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ProgressBar;
import app.crop.async.CropResultParcel;
import android.webkit.WebView;
import androidx.viewpager.widget.ViewPager;
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchByImageActivity;
import com.Belnofen.WoodenLetter.app.dialog.InputDialog;
import com.zhihu.matisse.ui.MatisseActivity;
import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import storage.AppStorage;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.MainActivity;
import com.Belnofen.WoodenLetter.PhoneScreen;
import com.Belnofen.WoodenLetter.ToolScreens;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoActivity;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.LoadAiPhotoCoroutineKt;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectActivity;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectResultRunnable;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.GeneralResultActivity;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.PhotoDetector;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.UploadDetectCoroutineKt;
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity;
import com.Belnofen.WoodenLetter.program.imageutils.argon.NativeWallpaperActivity;
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity;
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifAttr;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity;
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity;
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity;
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerMakerActivity;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ImageSpliceActivity;
import com.Belnofen.WoodenLetter.program.textutils.TextImageActivity;
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity;
import com.Belnofen.WoodenLetter.util.FilePaths;
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorFragment;
import com.Belnofen.WoodenLetter.program.imageutils.miragetank.MirageTankFragment;
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.CutGridFragment;
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.CutImageByCustomFragment;
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.NineGridActivity;
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity;
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeActivity;
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorActivity;
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorDraft;
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorMark;
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorPoint;
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorState;
import com.Belnofen.WoodenLetter.daily.AccountSession;
import com.Belnofen.WoodenLetter.daily.MemberCutoff;
import com.Belnofen.WoodenLetter.daily.MemberType;
import app.ui.util.SheetUtils;
import com.Belnofen.WoodenLetter.routers.ToolRouter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The image tools (jobs I1-I28), each opened from the shell as its users open it. */
@RunWith(RobolectricTestRunner.class)
public class ImageToolsTest {
    private MainActivity main;

    @Before
    public void openShell() {
        // A device has external storage and the user granted reading it.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The user agreement was accepted on an earlier start.
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the tool [titleId] through the shell's router and returns the intent it started. */
    private Intent route(int titleId) {
        new ToolRouter(main).openTool(titleId);
        idle(100);
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(int titleId) throws Exception {
        Intent intent = route(titleId);
        assertNotNull("tool " + main.getString(titleId) + " opens a screen", intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(300);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Bitmap findBitmap(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof IBitmapDrawable) {
            return ((IBitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Bitmap found = findBitmap(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /** Lets the screen's render threads finish and their results reach the views. */
    private static void settle() throws InterruptedException {
        Thread.sleep(800);
        idle(200);
    }

    /** I1, I2: the web cutout and ID photo tools send an unpaid user to the membership page. */
    @Test
    public void cutoutAndIdPhotoStopAtMembership() {
        for (int id : new int[] {R.string.tool_batch_cutout, R.string.tool_id_photo}) {
            Intent next = route(id);
            assertEquals(MemberSubActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** I3: an AI photo mode opens with its title bar on top; a picked image stops at the membership gate, and its upload ends in the failure's message. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void aiPhotoPickStopsAtMembership() throws Exception {
        AiPhotoActivity activity = open(R.string.tool_image_zoom);
        assertEquals(activity.getString(R.string.tool_image_zoom), activity.getSupportActionBar().getTitle());
        assertTopBar(activity.findViewById(R.id.toolbar));
        ToolScreens.assertOnScreen(activity.mCardActionView);
        assertNotNull(ToolScreens.findText(activity.mCardActionView, "选择图片"));
        ToolScreens.assertOnScreen(activity.findViewById(R.id.fab));
        shadowOf(activity).getNextStartedActivity(); // the member page shown on entry
        File image = new File(activity.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberSubActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, activity.resultBitmap);
        // For a member the pick starts the upload, as the screen launches it; the backend's hidden
        // header names stop it, and the spinner stops with the failure's message.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadAiPhotoCoroutineKt.loadAiPhotoCoroutine(image, activity, continuation));
        assertTrue(ToolScreens.waitFor(() -> "name is empty".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(activity.mCardActionView.isClickable());
    }

    /** I4, offline: the recognition screen's config fetch at open fails, and it says so in an error dialog; the screen goes on. */
    @Test
    public void detectTellsItsFailedConfigFetchInAnErrorDialog() throws Exception {
        // A throw that nothing caught, on any thread, would end the app on a phone.
        java.util.List<Throwable> thrown = ToolScreens.uncaughtDuring(() -> {
            AppCompatActivity activity = open(R.string.tool_ai_detect);
            assertTrue(ToolScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ToolScreens.findText(
                    ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.error)) != null));
            assertFalse(activity.isFinishing());
        });
        assertEquals("[]", thrown.toString());
    }

    /** I4: the AI recognition screen lists its seven kinds by name; a picked image's upload ends in the failure's message; a result opens the result screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void detectListsItsKinds() throws Exception {
        AppCompatActivity activity = open(R.string.tool_ai_detect);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTopBar(activity.findViewById(R.id.toolbar));
        ToolScreens.assertOnScreen(list.getChildAt(6));
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(7, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(6));
        adapter.bindViewHolder(holder, 6);
        assertNotNull(com.Belnofen.WoodenLetter.ToolScreens.findText(holder.itemView, activity.getString(R.string.ai_detect_fruit)));
        // A picked, cropped PNG stops an unpaid user at membership.
        File image = new File(writePng(activity, "pick.png", 40, 30));
        DetectActivity detect = (DetectActivity) activity;
        shadowOf(activity).clearNextStartedActivities();
        // FileProvider keeps each authority's roots in a static map; an earlier test's data dir may be there.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        detect.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Collections.singletonList(image.getPath()))));
        ShadowActivity.IntentForResult cropping = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, cropping.requestCode);
        // The crop screen opens on the picture with its tools labelled.
        com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity crop =
                Robolectric.buildActivity(com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity.class, cropping.intent).setup().get();
        assertNotNull(ToolScreens.findText(crop.findViewById(R.id.crop_image_root), crop.getString(R.string.woodbox_crop_mirror)));
        Uri cropped = Uri.fromFile(image);
        detect.onActivityResult(203, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
                new CropResultParcel(cropped, cropped, null, null, null, null, 0, 1)));
        assertEquals(MemberSubActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // For a member the upload runs as the screen starts it; the backend's hidden header names
        // stop it, and the waiting dialog gives way to the failure's message.
        PhotoDetector detector = new PhotoDetector();
        detector.setImageFile(image);
        detector.setCallback(detect);
        detect.showProgressBar(R.string.detecting);
        Dialog waiting = ShadowDialog.getLatestDialog();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UploadDetectCoroutineKt.uploadDetect(detector, (Continuation) continuation));
        String failure = activity.getString(R.string.prompt_upload_failed) + ":name is empty";
        assertTrue(ToolScreens.waitFor(() -> ToolScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failure) != null));
        assertFalse(waiting.isShowing());
        // A plant answer without encyclopaedia text opens the result screen under the first name,
        // the others as chips, its intro and details hidden.
        detect.setDetectMode(1);
        shadowOf(activity).clearNextStartedActivities();
        new DetectResultRunnable(detect, "{\"data\":{\"result\":{\"plant\":{\"result\":[{\"name\":\"月季\"},{\"name\":\"玫瑰\"}]}}}}", 1).run();
        GeneralResultActivity result = Robolectric.buildActivity(GeneralResultActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle(300);
        assertEquals("月季", result.getSupportActionBar().getTitle().toString());
        assertNotNull(ToolScreens.findText(result.findViewById(R.id.chip_group), "玫瑰"));
        assertEquals(View.GONE, result.introLayout.getVisibility());
        assertEquals(View.GONE, result.detailsLayout.getVisibility());
        // A result without entries hides the result views (the inflated result_layout) for the prompt.
        GeneralResultActivity empty = Robolectric.buildActivity(GeneralResultActivity.class, new Intent(activity, GeneralResultActivity.class)
                .putExtra("detect_mode", 1).putExtra("data", "{\"result\":[]}")).setup().get();
        assertEquals(View.GONE, empty.findViewById(R.id.result_group_ly).findViewById(R.id.result_layout).getVisibility());
        assertNotNull(ToolScreens.findText(empty.detailsLayout, empty.getString(R.string.title_details)));
    }

    /**
     * I9, on a phone: the style, logo and background cards and the clear button show their labels
     * and icon with room of their own; 圆形码点 and 方形码点 move the selection stroke; typed text
     * becomes the QR code of that text (square modules, as the scale slider sets), which the scan
     * screen's 从相册选择 reads back as that text; a picked logo shows in its middle; a colour picked
     * for the dark swatch, 码点取 Logo 的颜色 (on, then off) and a picked background picture show in
     * the code at once; with the logo's frame at its widest the code still reads back; the clear
     * button empties the text.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void qrCodeShowsTheTypedTextsCode() throws Exception {
        QRCodeActivity activity = open(R.string.tool_qrcode);
        View[] controls = {activity.binding.squareStyleCard, activity.binding.circleStyleCard, activity.binding.logoCard,
                activity.binding.backgroundImageCard};
        String[] labels = {"方形码点", "圆形码点", "添加 Logo", "背景图片"};
        for (int i = 0; i < controls.length; i++) {
            ToolScreens.assertOnScreen(controls[i]);
            assertNotNull(labels[i], ToolScreens.findText(controls[i], labels[i]));
        }
        ToolScreens.assertOnScreen(activity.binding.clearText);
        assertNotNull(activity.binding.clearText.getDrawable());
        activity.binding.circleStyleCard.performClick();
        assertTrue(activity.binding.circleStyleCard.getStrokeWidth() > 0 && activity.binding.squareStyleCard.getStrokeWidth() == 0);
        activity.binding.squareStyleCard.performClick();
        assertTrue(activity.binding.squareStyleCard.getStrokeWidth() > 0 && activity.binding.circleStyleCard.getStrokeWidth() == 0);
        activity.binding.logoCard.performClick();
        ShadowActivity.IntentForResult logoPick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, logoPick.intent.getAction());
        activity.binding.scaleSlider.setValue(activity.binding.scaleSlider.getValueTo()); // square modules
        settle();
        activity.binding.content.setText("https://wood.example/qr");
        settle();
        // The shown code, picked in the scan screen's gallery, reads back as the typed text.
        Dialog read = scanFromGallery(((BitmapDrawable) activity.binding.qrcodeImage.getDrawable()).getBitmap());
        assertNotNull(ToolScreens.findText(read.getWindow().getDecorView(), "二维码内容"));
        assertNotNull(ToolScreens.findText(read.getWindow().getDecorView(), "https://wood.example/qr"));
        // A picked logo stands in the middle of the code.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File logo = new File(activity.getCacheDir(), "picked_logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(logoPick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        settle();
        Bitmap withLogo = ((BitmapDrawable) activity.binding.qrcodeImage.getDrawable()).getBitmap();
        assertEquals(Color.RED, withLogo.getPixel(withLogo.getWidth() / 2, withLogo.getHeight() / 2));
        java.util.function.Supplier<Bitmap> shown = () -> ((BitmapDrawable) activity.binding.qrcodeImage.getDrawable()).getBitmap();
        int finder = 31; // the top-left finder square's first module, past the 30 px quiet zone
        // A colour that the colour screen returns for the dark swatch shows in the modules at once.
        activity.binding.darkColorView.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("pick_color_result", "#FF2E7D32"));
        settle();
        assertEquals(0xFF2E7D32, shown.get().getPixel(finder, finder));
        // 码点取 Logo 的颜色 turns on and off with each tap, and the modules follow it.
        activity.binding.autoColorCheckedView.performClick();
        settle();
        assertTrue(activity.binding.autoColorCheckedView.isChecked());
        assertEquals(Color.RED, shown.get().getPixel(finder, finder));
        activity.binding.autoColorCheckedView.performClick();
        settle();
        assertFalse(activity.binding.autoColorCheckedView.isChecked());
        assertEquals(0xFF2E7D32, shown.get().getPixel(finder, finder));
        // A picked background picture (light blue) shows where the background colour showed.
        Bitmap blue = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        blue.eraseColor(0xFFBBDEFB);
        File backdrop = new File(activity.getCacheDir(), "picked_background.png");
        try (FileOutputStream out = new FileOutputStream(backdrop)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.binding.backgroundImageCard.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(backdrop)));
        settle();
        assertEquals(0xFFBBDEFB, shown.get().getPixel(2, 2));
        // With the picture and the logo's frame at the slider's end, the code still reads back.
        com.google.android.material.slider.Slider frame = activity.binding.widthSlider;
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, frame.getWidth() - 1, frame.getHeight() / 2f, 0));
        }
        assertEquals(frame.getValueTo(), frame.getValue(), 0f);
        settle(); // the frame's own redraw lands first, so it can't follow the text's
        Bitmap framedOld = shown.get();
        activity.binding.content.setText("Colour check 18-12");
        for (int wait = 0; wait < 10 && shown.get() == framedOld; wait++) {
            settle(); // a slow machine may take more than one pause to draw the new text's code
        }
        Dialog framed = scanFromGallery(shown.get());
        assertNotNull(ToolScreens.findText(framed.getWindow().getDecorView(), "Colour check 18-12"));
        activity.binding.clearText.performClick();
        assertEquals("", activity.binding.content.getText().toString());
    }

    /** I18, on a phone: a tap on the code offers its three sizes as cards that say their size; 大 saves it 1800 pixels wide. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void qrCodeSavesAtThePickedSize() throws Exception {
        QRCodeActivity activity = open(R.string.tool_qrcode);
        activity.binding.content.setText("wood");
        settle();
        activity.binding.qrcodeImage.performClick();
        idle(300);
        com.Belnofen.WoodenLetter.databinding.DialogQrcodeSaveBinding sizes = activity.getSaveDialogBinding();
        PhoneScreen.assertMeets(sizes.normalSizeCard, sizes.largeSizeCard, sizes.oversizeCard, sizes.barcodeButton, sizes.button);
        assertNotNull(ToolScreens.findText(sizes.largeSizeCard, "1800 × 1800"));
        sizes.largeSizeCard.performClick();
        sizes.button.performClick();
        java.util.List<Bitmap> saved = Collections.emptyList();
        for (int i = 0; i < 20 && (saved.isEmpty() || saved.get(0) == null); i++) {
            settle();
            saved = savedImages(activity, "qrcode_");
        }
        assertEquals(1800, saved.get(0).getWidth());
        // The save ends with its saved sheet.
        String message = activity.getString(R.string.message_images_saved, "Pictures/woodbox");
        assertTrue(ToolScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
                && message.contentEquals(((com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog) ShadowDialog.getLatestDialog()).messageView.getText())));
    }

    /** I26, on a phone: the two steps say what they do; base64 text of a PNG is decoded and shown as the image. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void base64TextShowsImage() throws Exception {
        ImageBase64Activity activity = open(R.string.tool_image_to_base64);
        PhoneScreen.assertMeets(activity.inputText, ((cn.lanrofen.view.PerfectButton) activity.findViewById(R.id.about_library)).textView,
                ((cn.lanrofen.view.PerfectButton) activity.findViewById(R.id.open_license_apk)).textView);
        Bitmap red = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        activity.inputText.setText(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        activity.findViewById(R.id.open_license_apk).performClick();
        for (int i = 0; i < 5 && activity.bitmap == null; i++) {
            settle();
        }
        Bitmap shown = activity.bitmap;
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(View.GONE, activity.inputText.getVisibility());
        PhoneScreen.assertMeets(activity.imageView);
    }

    /** Text that is not base64 is answered with the prompt for a picture's base64 text. */
    @Test
    public void base64TextThatIsNotBase64AsksForIt() throws Exception {
        ImageBase64Activity activity = open(R.string.tool_image_to_base64);
        activity.inputText.setText("hello");
        activity.findViewById(R.id.open_license_apk).performClick();
        String prompt = activity.getString(R.string.please_input_img_base64);
        View shown = null;
        for (int i = 0; i < 5 && shown == null; i++) {
            settle();
            shown = ToolScreens.findText(activity.getWindow().getDecorView(), prompt);
        }
        assertNotNull(shown);
    }

    /** Fails unless the title bar stands whole in the window's top fifth, over the content. */
    static void assertTopBar(View bar) {
        ToolScreens.assertOnScreen(bar);
        assertTrue("title bar below the top", ToolScreens.standsOnTop(bar));
    }

    /** Opens the code scanner, taps 从相册选择 and picks [picture] as a saved PNG; returns the dialog that follows. */
    static Dialog scanFromGallery(Bitmap picture) throws Exception {
        com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeScanActivity scan =
                Robolectric.buildActivity(com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeScanActivity.class).setup().get();
        idle(100);
        File file = new File(scan.getCacheDir(), "picked_qrcode.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.binding.selectImage.performClick();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(Collections.singletonList(Uri.fromFile(file)))));
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    /** The code scanner, opened from 二维码 and 翻译, offers 从相册选择 over its preview; a tap opens the picker. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void qrCodeScanOffersTheGallery() throws Exception {
        com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeScanActivity scan =
                Robolectric.buildActivity(com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeScanActivity.class).setup().get();
        idle(100);
        ToolScreens.assertOnScreen(scan.binding.selectImage);
        assertEquals("从相册选择", scan.binding.selectImage.getText().toString());
        assertTrue(scan.binding.scannerView.getHeight() > scan.binding.scannerView.getRootView().getHeight() / 2);
        scan.binding.selectImage.performClick();
        assertEquals(MatisseActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    /** I9, on a phone: 生成 Wi-Fi 密码二维码 makes the typed network's code, and the scan screen, given that picture from the album, shows its name and password. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void wifiQrCodeScansBackToItsNameAndPassword() throws Exception {
        QRCodeActivity activity = open(R.string.tool_qrcode);
        android.view.Menu menu = activity.binding.toolbar.getMenu();
        android.view.MenuItem wifi = null;
        for (int i = 0; i < menu.size(); i++) {
            if (activity.getString(R.string.label_make_wifi_password_qrcode).contentEquals(menu.getItem(i).getTitle())) {
                wifi = menu.getItem(i);
            }
        }
        ((androidx.appcompat.view.menu.MenuBuilder) menu).performItemAction(wifi, 0);
        Activity screen = ToolScreens.start(activity);
        android.widget.Spinner type = screen.findViewById(R.id.spinner);
        type.setSelection(java.util.Arrays.asList(screen.getResources().getStringArray(R.array.wifi_t_list)).indexOf("WPA"));
        ((TextView) screen.findViewById(R.id.name)).setText("Oak Home");
        ((TextView) screen.findViewById(R.id.password_edttxt)).setText("pine7788");
        screen.findViewById(R.id.generate).performClick();
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image)).getDrawable()).getBitmap();
        View dialog = scanFromGallery(code).getWindow().getDecorView();
        assertNotNull("the scan shows the network's name", ToolScreens.findText(dialog, "Oak Home"));
        assertNotNull("the scan shows the password", ToolScreens.findText(dialog, "pine7788"));
    }

    /** I9: an open network's Wi-Fi code (no password), picked from the album, shows the network's name. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void qrCodeScanShowsOpenWifiNetwork() throws Exception {
        View dialog = scanFromGallery(qrPicture("WIFI:S:Oak Home;T:nopass;;", 400)).getWindow().getDecorView();
        assertNotNull(ToolScreens.findText(dialog, "Oak Home"));
        // A code made by the Wi-Fi tool reads back with the name and password as typed.
        String made = com.Belnofen.WoodenLetter.program.imageutils.qrcode.WifiQRCodeActivity.wifiContent("WPA", "Oak:Home", "a,b");
        dialog = scanFromGallery(qrPicture(made, 400)).getWindow().getDecorView();
        assertNotNull(ToolScreens.findText(dialog, "Oak:Home"));
        assertNotNull(ToolScreens.findText(dialog, "a,b"));
    }

    /** I9: the code scanner reads a picked picture of odd width and height. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void qrCodeScanReadsOddSizedPicture() throws Exception {
        View dialog = scanFromGallery(qrPicture("Odd 401", 401)).getWindow().getDecorView();
        assertNotNull(ToolScreens.findText(dialog, "Odd 401"));
    }

    /** A black-on-white QR code of [text], [size] pixels square. */
    private static Bitmap qrPicture(String text, int size) throws Exception {
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    /** I22: reverse image search opens the three engines' pages in tabs; on a phone the page fills the room under the tabs. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void searchByImageLoadsEnginePages() throws Exception {
        SearchByImageActivity activity = open(R.string.tool_search_by_image);
        ViewPager pager = activity.binding.viewPager;
        assertEquals(3, pager.getAdapter().getCount());
        View tabs = activity.binding.indicator;
        assertTrue(ToolScreens.shownWhole(tabs) && ToolScreens.findText(tabs, "Baidu") != null);
        int[] tabsAt = new int[2];
        int[] pagerAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        pager.getLocationInWindow(pagerAt);
        assertTrue(pagerAt[1] >= tabsAt[1] + tabs.getHeight() && pager.getHeight() > pager.getRootView().getHeight() * 2 / 3);
        assertEquals(pager.getHeight(), pager.getChildAt(0).getMeasuredHeight());
        pager.setCurrentItem(2);
        idle(300);
        java.util.Set<String> urls = new java.util.HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            urls.add(shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl());
        }
        assertTrue(urls.contains("https://st.so.com/?src=image&srcsp=index"));
    }

    /** I23: image hosting asks for the image to upload in the media picker. */
    @Test
    public void imageBedPicksImageToUpload() {
        assertEquals(null, route(R.string.tool_image_bed));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.positive_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), next.getComponent().getClassName());
    }

    /** I28: exporting the wallpaper offers the home and the lock screen wallpaper. */
    @Test
    public void currentWallpaperOffersItsKinds() {
        assertEquals(null, route(R.string.tool_get_current_wallpaper));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ToolScreens.findView(dialog.getWindow().getDecorView(), ListView.class);
        String[] kinds = main.getResources().getStringArray(R.array.wallpapers_category);
        assertEquals(kinds.length, list.getCount());
        assertEquals(kinds[1], list.getItemAtPosition(1).toString());
    }

    /** I25: a picked image and a text give a preview drawn in that text's characters. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void textPicturePreviewsPickedImage() throws Exception {
        TextPictureActivity activity = open(R.string.tool_pixel_word);
        // On a phone the picture, the text field and the three steps show what they are.
        PhoneScreen.assertMeets(activity.findViewById(R.id.preIvw), activity.textEditText);
        for (int step : new int[] {R.id.chooseMyBtn, R.id.preMyBtn, R.id.save_btn}) {
            PhoneScreen.assertMeets(((cn.lanrofen.view.PerfectButton) activity.findViewById(step)).textView);
        }
        File image = new File(activity.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(image));
        activity.onActivityResult(5, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        settle();
        activity.textEditText.setText("木");
        activity.textSizeSeekBar.setProgress(4);
        activity.findViewById(R.id.preMyBtn).performClick();
        settle();
        assertEquals(40, activity.getPreviewBitmap().getWidth());
    }

    /** I8: a touch maps to the cell drawn under it; the grid stands centred, and the margin left of it is no cell. */
    @Test
    public void perlerBeadCanvasMapsTouchesToTheCellsDrawnThere() {
        com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadCanvasView canvas =
                new com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadCanvasView(main, null);
        canvas.layout(0, 0, 1080, 1080);
        // 48 × 48 cells of (1080 - 80) / 48 px: the middle of the view is the corner of cell (24, 24).
        assertEquals(new android.graphics.Point(24, 24), canvas.mapToCell(541f, 541f));
        // 30 px from the left lies in the numbers' margin, left of the first column.
        assertNull(canvas.mapToCell(30f, 541f));
    }

    /**
     * I8, on a phone: the home page offers 选择图片 and 拍照; a picture picked from the album and
     * cropped opens the settings page, whose size chips, summary, colour mode, merge bar, colour
     * brand and 生成图纸 all have room; a chip or 自定义's dialog sets the grid, whose cells the
     * summary counts, and generating stops an unpaid user at membership. For a member the pattern
     * opens the editor, whose canvas, colour swatch and labelled tools show and whose ⋮ exports it;
     * the pattern is listed in 历史图纸 and opens again from there.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void perlerBeadGenerationStopsAtMembership() throws Exception {
        PerlerBeadActivity activity = open(R.string.tool_perler_bead);
        for (int id : new int[] {R.id.btn_back_home, R.id.perler_home_hero, R.id.btn_select_image, R.id.btn_take_photo}) {
            ToolScreens.assertOnScreen(activity.findViewById(id));
        }
        activity.findViewById(R.id.btn_select_image).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri picture = Uri.fromFile(new File(writePng(activity, "bead.png", 60, 40, Color.RED)));
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(picture));
        View config = activity.findViewById(R.id.layout_page_config);
        assertTrue(ToolScreens.waitFor(() -> config.getVisibility() == View.VISIBLE));
        idle(300);
        for (int id : new int[] {R.id.iv_config_preview, R.id.btn_crop_image, R.id.btn_reselect_image, R.id.card_grid_size_row,
                R.id.chip_size_48, R.id.chip_size_custom, R.id.tv_config_size_summary, R.id.chip_perler_dominant, R.id.chip_perler_average,
                R.id.tv_perler_merge_value, R.id.seek_perler_merge, R.id.spinner_perler_palette_brand, R.id.btn_generate_pattern}) {
            ToolScreens.assertOnScreen(activity.findViewById(id));
        }
        assertNotNull(ToolScreens.findText(activity.findViewById(R.id.card_grid_size_row), activity.getString(R.string.title_pick_size)));
        assertEquals(activity.getString(R.string.perler_merge_value, 30),
                ((TextView) activity.findViewById(R.id.tv_perler_merge_value)).getText().toString());
        activity.findViewById(R.id.chip_size_48).performClick();
        assertEquals("48×32 \u203a", ((TextView) activity.findViewById(R.id.tv_grid_size_text)).getText().toString());
        TextView summary = activity.findViewById(R.id.tv_config_size_summary);
        assertEquals("当前图纸：48 × 32 = 1536 颗拼豆", summary.getText().toString());
        activity.findViewById(R.id.chip_size_custom).performClick();
        android.app.AlertDialog size = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) ToolScreens.findText(size.getWindow().getDecorView(), "48")).setText("30");
        ((TextView) ToolScreens.findText(size.getWindow().getDecorView(), "32")).setText("20");
        size.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("当前图纸：30 × 20 = 600 颗拼豆", summary.getText().toString());
        activity.findViewById(R.id.btn_generate_pattern).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberSubActivity.class.getName(), next.getComponent().getClassName());

        java.lang.reflect.Field stamp = becomeMember();
        try {
            activity.findViewById(R.id.btn_generate_pattern).performClick();
            assertTrue(ToolScreens.waitFor(() -> activity.findViewById(R.id.layout_page_editor).getVisibility() == View.VISIBLE));
        } finally {
            // A cleared stamp makes the next read compute the real state again.
            stamp.set(null, null);
        }
        idle(300);
        for (int id : new int[] {R.id.btn_editor_back, R.id.btn_editor_materials, R.id.btn_editor_menu, R.id.perler_canvas_view,
                R.id.card_compare_original, R.id.card_fullscreen_canvas, R.id.card_active_color_swatch, R.id.tv_active_color_code,
                R.id.rv_palette_swatches, R.id.btn_tool_pencil, R.id.btn_tool_fill, R.id.btn_tool_eyedropper, R.id.btn_tool_eraser,
                R.id.btn_tool_remove_background, R.id.btn_tool_mirror, R.id.btn_tool_undo, R.id.switch_show_numbers}) {
            ToolScreens.assertOnScreen(activity.findViewById(id));
        }
        assertNotNull(((ImageView) activity.findViewById(R.id.btn_tool_undo)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_tool_pencil)).getDrawable());
        assertNotNull(ToolScreens.findText(activity.findViewById(R.id.btn_tool_pencil), activity.getString(R.string.perler_tool_pencil)));
        // ⋮ offers the export, which saves the pattern to the album.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1"), saved);
        activity.findViewById(R.id.btn_editor_menu).performClick();
        activity.getEditorPopupMenu().getMenu().performIdentifierAction(R.id.action_perler_export, 0);
        assertTrue(ToolScreens.waitFor(() -> saved.size() > 0));

        activity.findViewById(R.id.btn_editor_back).performClick();
        activity.findViewById(R.id.btn_back_home).performClick();
        RecyclerView history = activity.findViewById(R.id.rv_history);
        idle(300);
        assertEquals(1, history.getChildCount());
        assertNotNull(ToolScreens.findText(history, "拼豆图纸 30×20"));
        history.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_page_editor).getVisibility());
        // The record's picture stands in for the source.
        assertTrue(activity.getSourceIsHistoryThumbnail());
    }

    /**
     * I19, on a phone: the nine-grid screen opens on its grid cut page under its toolbar and two
     * tabs; on the custom page a picked 90x60 image cut 3 by 3 is saved as nine 30x20 pieces.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void nineGridOpensGridCut() throws Exception {
        NineGridActivity activity = open(R.string.tool_nine_grid_image);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        assertTrue(String.valueOf(shown), shown instanceof CutGridFragment);
        // On a phone the toolbar and the two tabs stand above the page.
        ToolScreens.assertOnScreen(activity.findViewById(R.id.toolbar));
        ToolScreens.assertOnScreen(activity.findViewById(R.id.fragment_container_view));
        ToolScreens.assertOnScreen(ToolScreens.findText(activity.findViewById(R.id.magic_indicator), "宫格切图"));
        ToolScreens.assertOnScreen(ToolScreens.findText(activity.findViewById(R.id.magic_indicator), "自定义切图"));
        // The square to cut shows where to tap to pick the picture.
        PhoneScreen.assertMeets(((CutGridFragment) shown).binding.nineIvw);
        ToolScreens.findText(activity.getWindow().getDecorView(), "自定义切图").performClick();
        idle(500);
        CutImageByCustomFragment custom = (CutImageByCustomFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        custom.binding.select.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(writePng(activity, "cut.png", 90, 60, Color.RED)));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        assertTrue(ToolScreens.waitFor(() -> custom.getBitmap() != null));
        custom.binding.rowNumberPicker.setProgress(3);
        custom.binding.columnsNumberPicker.setProgress(3);
        idle(100);
        assertEquals(activity.getString(R.string.prompt_cut_images_number, "3x3", "9"), custom.binding.summary.getText().toString());
        custom.binding.cut.performClick();
        assertTrue(ToolScreens.waitFor(() -> custom.binding.cut.isEnabled()
                && shadowOf(activity.getContentResolver()).getInsertStatements().size() == 9));
        java.util.List<Bitmap> pieces = savedImages(activity, "cupped_");
        assertEquals(9, pieces.size());
        for (Bitmap piece : pieces) {
            assertEquals(30, piece.getWidth());
            assertEquals(20, piece.getHeight());
        }
    }

    /** I17: a picked photo's EXIF tags are listed under their titles, and a tapped one is edited under it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void exifListsPickedPhotosTags() throws Exception {
        ExifActivity activity = open(R.string.tool_image_exif_editor);
        // Before a pick the picture shows where to tap, and a tap opens the picker.
        PhoneScreen.assertMeets(activity.findViewById(R.id.image));
        activity.findViewById(R.id.image).performClick();
        assertEquals(MatisseActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_MODEL, "WoodCam");
        exif.saveAttributes();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        activity.onActivityResult(21, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        ExifAttr model = activity.getAttributes().get(7).attr;
        assertEquals("型号", model.name);
        assertEquals("WoodCam", model.value);
        assertEquals(16, activity.getAttributeAdapter().getData().size());
        // Tapping the tag asks for its new text under the tag's name.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(7);
        idle(300);
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        InputDialog edit = (InputDialog) ShadowDialog.getLatestDialog();
        assertEquals("型号", edit.getTitleView().getText().toString());
    }

    /**
     * I10, on a phone: the two picture cards show what to pick and open the picker; the page
     * makes its image only once both images are picked.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void mirageTankNeedsBothImages() throws Exception {
        AppCompatActivity activity = open(R.string.tool_miragetank);
        MirageTankFragment page = (MirageTankFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(((ImageView) page.requireView().findViewById(R.id.menu)).getDrawable());
        View[] cards = {page.binding.foregroundImageCard, page.binding.backgroundImageCard};
        String[] labels = {"选择表图（白底显示）", "选择里图（黑底显示）"};
        for (int i = 0; i < cards.length; i++) {
            ToolScreens.assertOnScreen(cards[i]);
            assertNotNull(labels[i], ToolScreens.findText(cards[i], labels[i]));
            cards[i].performClick();
            assertEquals(MatisseActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
        ToolScreens.assertOnScreen(page.binding.button);
        File image = new File(activity.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        Intent picked = new Intent().putStringArrayListExtra("extra_result_selection_path", paths);
        page.onActivityResult(1, Activity.RESULT_OK, picked);
        assertFalse(page.binding.button.isEnabled());
        page.onActivityResult(2, Activity.RESULT_OK, picked);
        assertTrue(page.binding.button.isEnabled());
        // A size above 4096 is refused under its field in the size dialog.
        page.binding.button.performClick();
        android.app.Dialog size = ShadowDialog.getLatestDialog();
        TextView height = size.findViewById(R.id.image_height_edit_text);
        height.setText("5000");
        size.findViewById(R.id.button).performClick();
        assertEquals(activity.getString(R.string.prompt_miragetank_image_size_is_too_large),
                ((com.google.android.material.textfield.TextInputLayout) height.getParent().getParent()).getError());
        // An emptied size field is told under it too.
        height.setText("");
        size.findViewById(R.id.button).performClick();
        assertEquals(activity.getString(R.string.message_enter_content_is_empty),
                ((com.google.android.material.textfield.TextInputLayout) height.getParent().getParent()).getError());
    }

    /**
     * I18: three picked frames and 生成 in the make dialog save them as one GIF of the first frame's
     * size; 拆分 of that GIF saves its frames in order, closes the progress sheet and says so.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gifMakerSavesPickedFramesAsGif() throws Exception {
        GifActivity activity = open(R.string.tool_gif_synthesis_decomposition);
        // On a phone: the title, then the two picker cards, each named; the make button waits for pictures.
        android.graphics.Rect onScreen = new android.graphics.Rect();
        View[] controls = {ToolScreens.findText(activity.findViewById(R.id.toolbar), activity.getString(R.string.tool_gif_synthesis_decomposition)),
                activity.selectView, ToolScreens.findText(activity.selectView, "选择图片合成 GIF"),
                activity.selectGifView, ToolScreens.findText(activity.selectGifView, "选择 GIF 拆分为图片")};
        for (View control : controls) {
            assertTrue(control.isShown() && control.getGlobalVisibleRect(onScreen)
                    && onScreen.width() == control.getWidth() && onScreen.height() == control.getHeight() && control.getHeight() > 0);
        }
        assertFalse(activity.fab.isShown());
        ArrayList<String> paths = new ArrayList<>();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int color : colors) {
            paths.add(writePng(activity, color + ".png", 40, 30, color));
        }
        activity.onActivityResult(7, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        assertEquals(paths, activity.adapter.items);
        assertEquals(View.GONE, activity.selectView.getVisibility());
        ToolScreens.idle(500);
        assertTrue(activity.fab.isShown() && activity.fab.getGlobalVisibleRect(onScreen) && onScreen.height() == activity.fab.getHeight());
        assertTrue(activity.recyclerView.getChildAt(2).getGlobalVisibleRect(onScreen));
        // The unresolved MediaStore insert answers <collection>/1; its stream is kept here.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1"), gif);
        activity.fab.performClick();
        assertNotNull(ToolScreens.findText(ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn), activity.getString(R.string.label_cancel)));
        ShadowDialog.getLatestDialog().findViewById(R.id.generateMyBtn).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(ToolScreens.waitFor(() -> !progress.isShowing()));
        assertTrue(ToolScreens.findView(progress.getWindow().getDecorView(), ProgressBar.class).isIndeterminate());
        byte[] bytes = gif.toByteArray();
        assertEquals("GIF89a", new String(bytes, 0, 6, "US-ASCII"));
        assertEquals(40, bytes[6]);
        assertEquals(30, bytes[8]);
        assertEquals(0x3B, bytes[bytes.length - 1]);

        // 拆分: the GIF just made is picked; its frames are saved in order as gif_frame_<index>.
        File made = new File(activity.getCacheDir(), "made.gif");
        java.nio.file.Files.write(made.toPath(), bytes);
        activity.selectGifView.performClick();
        assertEquals(21, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.onActivityResult(21, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Collections.singletonList(made.getPath()))));
        String done = activity.getString(R.string.title_gif_splitting_completed);
        assertTrue(ToolScreens.waitFor(() -> ToolScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), done) != null));
        String detaching = activity.getString(R.string.detaching);
        int sheets = 0;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (ToolScreens.findText(shown.getWindow().getDecorView(), detaching) != null) {
                assertFalse("the progress sheet closes", shown.isShowing());
                sheets++;
            }
        }
        assertEquals(1, sheets);
        java.util.List<Bitmap> frames = savedImages(activity, "gif_frame_");
        assertEquals(3, frames.size());
        for (int i = 0; i < 3; i++) {
            int pixel = frames.get(i).getPixel(20, 15);
            int[] channels = {Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
            int[] expected = {Color.red(colors[i]), Color.green(colors[i]), Color.blue(colors[i])};
            for (int c = 0; c < 3; c++) {
                assertTrue("frame " + i + " is " + Integer.toHexString(colors[i]), Math.abs(channels[c] - expected[c]) < 40);
            }
        }
    }

    /** The pictures saved to the gallery under names that start with [prefix], oldest first. */
    private static java.util.List<Bitmap> savedImages(Activity activity, String prefix) throws Exception {
        java.util.List<Bitmap> images = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        try (android.database.Cursor cursor = activity.getContentResolver().query(collection,
                new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, MediaStore.MediaColumns._ID)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(1).startsWith(prefix)) {
                    try (java.io.InputStream in = activity.getContentResolver().openInputStream(
                            android.content.ContentUris.withAppendedId(collection, cursor.getLong(0)))) {
                        images.add(android.graphics.BitmapFactory.decodeStream(in));
                    }
                }
            }
        }
        return images;
    }

    private static String writePng(Activity activity, String name, int width, int height) throws Exception {
        return writePng(activity, name, width, height, Color.TRANSPARENT);
    }

    private static String writePng(Activity activity, String name, int width, int height, int color) throws Exception {
        File image = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image.getPath();
    }

    /** I20, offline: the sticker screen's pack fetch at open fails, and its toast says so; the screen goes on. */
    @Test
    public void stickerScreenTellsItsFailedPackFetch() throws Exception {
        // A throw that nothing caught, on any thread, would end the app on a phone.
        java.util.List<Throwable> thrown = ToolScreens.uncaughtDuring(() -> {
            StickerActivity activity = open(R.string.tool_sticker_maker);
            okhttp3.Dispatcher calls = com.Belnofen.WoodenLetter.services.HttpClientFactory.getClient().dispatcher();
            assertTrue(ToolScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && calls.runningCallsCount() == 0));
            assertFalse(activity.isFinishing());
        });
        assertEquals("[]", thrown.toString());
    }

    /**
     * I20: a pack answer's 下载 fetches its zip from down_url on this machine: one that answers 404
     * ends in the failure's message, with no throw; a zip of pictures fills the bar and is listed.
     */
    @Test
    public void stickerPackDownloadTellsFailureOrListsItsStickers() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            for (String name : new String[] {"1.png", "2.png", "3.png"}) {
                out.putNextEntry(new java.util.zip.ZipEntry("phiz/" + name));
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        byte[] pack = zip.toByteArray();
        // Only /pack.zip is served; any other path answers 404.
        com.sun.net.httpserver.HttpServer server =
                com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pack.zip", exchange -> {
            exchange.sendResponseHeaders(200, pack.length);
            exchange.getResponseBody().write(pack);
            exchange.close();
        });
        server.start();
        String site = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            java.util.List<Throwable> thrown = ToolScreens.uncaughtDuring(() -> {
                StickerActivity activity = open(R.string.tool_sticker_maker);
                okhttp3.Dispatcher calls = com.Belnofen.WoodenLetter.services.HttpClientFactory.getClient().dispatcher();
                assertTrue(ToolScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && calls.runningCallsCount() == 0));
                ShadowToast.reset();
                offerPack(activity, site + "/missing.zip");
                assertTrue(ToolScreens.waitFor(() -> "HTTP 404".equals(ShadowToast.getTextOfLatestToast())));
                offerPack(activity, site + "/pack.zip");
                assertTrue(ToolScreens.waitFor(() -> activity.getStickerAdapter() != null));
                assertEquals(3, activity.getStickerAdapter().getItemCount());
                assertEquals(3, activity.getPreferences().getInt("ver", 0));
                assertEquals(100, activity.stickerProgressView.getProgress());
                assertFalse(activity.isFinishing());
            });
            assertEquals("[]", thrown.toString());
        } finally {
            server.stop(0);
        }
    }

    /** Hands the screen a pack answer for [url], as its server gives one, and taps the dialog's 下载. */
    private static void offerPack(StickerActivity activity, String url) {
        new com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable(
                "{\"ver\":3,\"down_url\":\"" + url + "\"}", activity).run();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * I20: the sticker screen shows the user's own stickers; in the maker, 分享到微信 ends in its
     * message and the pick-mode 确定 returns the sticker's path.
     */
    @Test
    public void stickerScreenShowsOwnStickers() throws Exception {
        main.getSharedPreferences("phiz", 0).edit().putBoolean("sticker_pack_dialog_not_displayed_anymore", true).commit();
        File own = new File(FilePaths.childDir(AppStorage.rootDir(), "custom_phiz"), "mine.png");
        try (FileOutputStream out = new FileOutputStream(own)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StickerActivity activity = open(R.string.tool_sticker_maker);
        assertEquals(1, activity.stickerRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // In the maker, a typed text is baked in: the picture of the sticker's frame becomes its image.
        activity.stickerRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        StickerMakerActivity maker = (StickerMakerActivity) ToolScreens.start(activity);
        maker.editText.setText("好");
        maker.findViewById(R.id.add_text).performClick();
        Bitmap baked = ((BitmapDrawable) maker.stickerImage.getDrawable()).getBitmap();
        assertEquals(maker.findViewById(R.id.sketchpad_layout).getWidth(), baked.getWidth());
        // 分享到微信 ends in its message (WeChat isn't installed here), and 确定, when another tool
        // picks a sticker, returns the written sticker's path; no throw goes uncaught.
        StickerMakerActivity[] picking = new StickerMakerActivity[1];
        assertEquals(Collections.emptyList(), ToolScreens.uncaughtDuring(() -> {
            maker.menuButton.performClick();
            android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(999).getSubMenu().findItem(112));
            String missing = maker.getString(R.string.not_install_app);
            assertTrue(ToolScreens.waitFor(() -> missing.equals(ShadowToast.getTextOfLatestToast())));
            picking[0] = Robolectric.buildActivity(StickerMakerActivity.class,
                    new Intent().putExtra("requestCode", 7).putExtra("imgPath", own.getPath())).setup().get();
            picking[0].findViewById(R.id.fab).performClick();
            assertTrue(ToolScreens.waitFor(() -> picking[0].isFinishing()));
        }));
        assertEquals(Activity.RESULT_OK, shadowOf(picking[0]).getResultCode());
        assertTrue(new File(shadowOf(picking[0]).getResultIntent().getStringExtra("imgPath")).isFile());
    }

    /** I12: a typed text mark is drawn over the picked image. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void waterMarkDrawsTypedText() throws Exception {
        WaterMarkActivity activity = open(R.string.tool_image_water_mark);
        // The mark's text field and its colour swatch show with room.
        PhoneScreen.assertMeets(activity.editText, activity.colorValue);
        assertNotNull(((ImageView) activity.findViewById(R.id.zoom)).getDrawable());
        Bitmap black = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        File image = new File(activity.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            black.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        activity.onActivityResult(5, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        for (int i = 0; i < 5 && activity.getSourceBitmap() == null; i++) {
            settle();
        }
        activity.alphaSeek.setProgress(100);
        activity.textSizeSeek.setProgress(40);
        activity.editText.setText("WOOD");
        Bitmap result = activity.getResultBitmap();
        int lit = 0;
        for (int x = 0; x < result.getWidth(); x++) {
            for (int y = 0; y < result.getHeight(); y++) {
                if (result.getPixel(x, y) != Color.BLACK) {
                    lit++;
                }
            }
        }
        assertTrue(lit > 0);
    }

    /**
     * I14, on a phone: a fresh screen offers 添加 and the three stitch modes by name; two pictures
     * added through 添加 fill the grid, 线条拼接 and 开始拼接 hand them in their order to the
     * line-stitch page, whose controls all have room; there 保存 warns until a stitch is shown,
     * then saves it (the first image above the second's bottom strip). Back on the list,
     * 纵向拼接 and 开始拼接 open the vertical splice settings with each control in view, whose 开始拼接
     * saves the joined picture (40×60; 横向拼接's 80×30).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void spliceSubtitleModeOpensLineStitch() throws Exception {
        ImageSpliceActivity activity = open(R.string.tool_image_splice);
        View toolbar = activity.findViewById(R.id.toolbar);
        int[] cards = {R.id.horizontal, R.id.vertical, R.id.subtitles_card};
        String[] names = {"横向拼接", "纵向拼接", "线条拼接"};
        for (int i = 0; i < cards.length; i++) {
            ToolScreens.assertOnScreen(activity.findViewById(cards[i]));
            assertNotNull(names[i], ToolScreens.findText(activity.findViewById(cards[i]), names[i]));
        }
        ToolScreens.assertOnScreen(ToolScreens.findText(toolbar, "添加"));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(writePng(activity, "1.png", 40, 30, Color.RED));
        paths.add(writePng(activity, "2.png", 40, 30, Color.BLUE));
        pickThroughCard(activity, R.id.subtitles_card, paths);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.card_layout).getVisibility());
        // With pictures listed, the mode cards are hidden with the empty page.
        for (int card : cards) assertFalse(activity.findViewById(card).isShown());
        View start = activity.findViewById(R.id.fab);
        idle(500);
        ToolScreens.assertOnScreen(start);
        start.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(24, next.getIntExtra("program", 0));
        assertEquals(paths, next.getStringArrayListExtra("image_list"));
        androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle(300);
        com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment stitch =
                (com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment) page.getSupportFragmentManager().getFragments().get(0);
        for (int id : new int[] {R.id.image, R.id.slider, R.id.checkbox, R.id.delete_border_checkbox, R.id.crop_main_checkbox,
                R.id.submit_button, R.id.save_button}) {
            ToolScreens.assertOnScreen(page.findViewById(id));
        }
        View save = page.findViewById(R.id.save_button);
        View bar = page.findViewById(R.id.storage_progress_bar);
        save.performClick();
        assertEquals(page.getString(R.string.prompt_not_loaded), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bar.getVisibility());
        page.findViewById(R.id.submit_button).performClick();
        assertTrue(ToolScreens.waitFor(() -> stitch.getBitmap() != null));
        save.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(ToolScreens.waitFor(() -> bar.getVisibility() == View.GONE));
        java.util.List<Bitmap> saved = savedImages(page, "subtitle_");
        assertEquals(1, saved.size());
        // The default range keeps the bottom fifth (rows 24-29) of the second picture.
        assertEquals(36, saved.get(0).getHeight());
        assertEquals(Color.RED, saved.get(0).getPixel(20, 29));
        assertEquals(Color.BLUE, saved.get(0).getPixel(20, 30));

        // 清空列表, then 纵向拼接 and the same pictures: the vertical splice settings open.
        clearSpliceList(activity);
        pickThroughCard(activity, R.id.vertical, paths);
        start.performClick();
        idle(300);
        com.Belnofen.WoodenLetter.program.imageutils.stitch.SpliceSettingsDialogFragment settings =
                (com.Belnofen.WoodenLetter.program.imageutils.stitch.SpliceSettingsDialogFragment)
                        activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        assertFalse(settings.getHorizontal());
        Dialog sheet = settings.requireDialog();
        assertNotNull(ToolScreens.findText(sheet.getWindow().getDecorView(), activity.getString(R.string.title_background_color)));
        for (int id : new int[] {R.id.background, R.id.spacing, R.id.size, R.id.format, R.id.scale_priority}) {
            ToolScreens.assertOnScreen(sheet.findViewById(id));
        }
        assertEquals("JPEG", ((android.widget.Spinner) sheet.findViewById(R.id.format)).getAdapter().getItem(1).toString());
        // 开始拼接 saves the two pictures joined, one under the other, then (横向拼接) side by side, and
        // shows the saved picture as line stitch shows its own.
        int[][] sizes = {{40, 60, 20, 45}, {80, 30, 60, 15}};
        for (int i = 0; i < sizes.length; i++) {
            if (i == 1) {
                clearSpliceList(activity);
                pickThroughCard(activity, R.id.horizontal, paths);
                start.performClick();
                idle(300);
                sheet = ShadowDialog.getLatestDialog();
            }
            View join = ToolScreens.findText(sheet.getWindow().getDecorView(), activity.getString(R.string.splice_start));
            assertTrue(ToolScreens.waitFor(join::isEnabled));
            join.performClick();
            Dialog shown = sheet;
            assertTrue(ToolScreens.waitFor(() -> ShadowDialog.getLatestDialog() != shown && ToolScreens.findText(
                    ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.save_success)) != null));
            java.util.List<Bitmap> joined = savedImages(activity, "splice_");
            assertEquals(i + 1, joined.size());
            assertEquals(sizes[i][0] + "x" + sizes[i][1], joined.get(i).getWidth() + "x" + joined.get(i).getHeight());
            assertEquals(Color.RED, joined.get(i).getPixel(20, 15));
            assertEquals(Color.BLUE, joined.get(i).getPixel(sizes[i][2], sizes[i][3]));
        }
    }

    /** I14 线条拼接: a range over the whole height joins both pictures whole (30 + 30 rows). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void lineStitchOfWholeRangeJoinsWholePictures() throws Exception {
        ImageSpliceActivity activity = open(R.string.tool_image_splice);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(writePng(activity, "1.png", 40, 30, Color.RED));
        paths.add(writePng(activity, "2.png", 40, 30, Color.BLUE));
        pickThroughCard(activity, R.id.subtitles_card, paths);
        idle(500);
        activity.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle(300);
        com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment stitch =
                (com.Belnofen.WoodenLetter.program.imageutils.stitch.LineStitchFragment) page.getSupportFragmentManager().getFragments().get(0);
        ((com.google.android.material.slider.RangeSlider) page.findViewById(R.id.slider)).setValues(0f, 1f);
        assertTrue(ToolScreens.waitFor(() -> stitch.getBitmap() != null && stitch.getBitmap().getHeight() == 60));
        assertEquals(Color.BLUE, stitch.getBitmap().getPixel(20, 59));
    }

    /** I14: turning the phone while the vertical splice settings are shown brings them back, still vertical. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void spliceSettingsStayWhenTurned() throws Exception {
        org.robolectric.android.controller.ActivityController<ImageSpliceActivity> controller =
                Robolectric.buildActivity(ImageSpliceActivity.class, route(R.string.tool_image_splice)).setup();
        idle(300);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(writePng(controller.get(), "1.png", 40, 30, Color.RED));
        paths.add(writePng(controller.get(), "2.png", 40, 30, Color.BLUE));
        pickThroughCard(controller.get(), R.id.vertical, paths);
        controller.get().findViewById(R.id.fab).performClick();
        idle(300);
        controller.recreate();
        idle(300);
        java.util.List<Fragment> shown = controller.get().getSupportFragmentManager().getFragments();
        assertFalse(((com.Belnofen.WoodenLetter.program.imageutils.stitch.SpliceSettingsDialogFragment) shown.get(shown.size() - 1)).getHorizontal());
    }

    /** A mode card of the empty splice list opens the picker (request 18), which returns [paths]. */
    private static void pickThroughCard(ImageSpliceActivity activity, int card, ArrayList<String> paths) {
        ToolScreens.assertOnScreen(activity.findViewById(card));
        activity.findViewById(card).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(18, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        idle(500);
    }

    /** 清空列表 from the toolbar's menu, confirmed: the mode cards stand again. */
    private static void clearSpliceList(ImageSpliceActivity activity) {
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_clear, 0);
        ToolScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(android.R.string.ok)).performClick();
        idle(500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_layout).getVisibility());
    }

    /** I16: two colours picked for the gradient image give a preview running from one to the other. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gradientPreviewsPickedColours() throws Exception {
        GradientActivity activity = open(R.string.tool_gradient_image);
        // Its direction list names the eight directions, radial and sweep.
        assertEquals(10, ((android.widget.Spinner) activity.findViewById(R.id.spinner)).getCount());
        for (String color : new String[] {"#FF0000", "#0000FF"}) {
            activity.onActivityResult(123, Activity.RESULT_OK, new Intent().putExtra("pick_color_result", color));
        }
        activity.findViewById(R.id.button_preview).performClick();
        settle();
        Bitmap preview = findBitmap(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(500, preview.getHeight());
        assertEquals(Color.RED, preview.getPixel(250, 0));
        assertEquals(Color.BLUE, preview.getPixel(250, 499));
    }

    /** Turning the phone keeps the colours picked for the gradient image, so its preview still runs between them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gradientKeepsPickedColoursWhenTurned() throws Exception {
        org.robolectric.android.controller.ActivityController<GradientActivity> controller =
                Robolectric.buildActivity(GradientActivity.class, route(R.string.tool_gradient_image)).setup();
        idle(300);
        for (String color : new String[] {"#FF0000", "#0000FF"}) {
            controller.get().onActivityResult(123, Activity.RESULT_OK, new Intent().putExtra("pick_color_result", color));
        }
        controller.recreate();
        idle(300);
        controller.get().findViewById(R.id.button_preview).performClick();
        settle();
        assertNotNull(ShadowDialog.getLatestDialog());
        Bitmap preview = findBitmap(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(Color.RED, preview.getPixel(250, 0));
        assertEquals(Color.BLUE, preview.getPixel(250, 499));
    }

    /**
     * I6, on a phone: table recognition sends an unpaid user to the membership page on entry; its
     * toolbar and picture card have room; a cropped table picture shows 重新选择 and 开始识别 on
     * the card, and the result's table, 预览 and 保存 have room once a table is recognised.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void tableRecognitionAsksUnpaidUserToSubscribe() throws Exception {
        androidx.fragment.app.FragmentActivity activity = open(R.string.tool_image_table_rec);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberSubActivity.class.getName(), next.getComponent().getClassName());
        com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecFragment page =
                (com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ToolScreens.assertOnScreen(activity.findViewById(R.id.toolbar));
        ToolScreens.assertOnScreen(activity.findViewById(R.id.card_view));
        assertNotNull(ToolScreens.findText(activity.findViewById(R.id.card_view), "点击选择表格图片"));
        Uri table = Uri.fromFile(new File(writePng(activity, "table.png", 40, 30, Color.WHITE)));
        page.onActivityResult(203, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
                new CropResultParcel(table, table, null, null, null, null, 0, 1)));
        idle(500);
        for (int id : new int[] {R.id.reselect, R.id.start}) {
            ToolScreens.assertOnScreen(activity.findViewById(id));
        }
        assertEquals("开始识别", ((TextView) activity.findViewById(R.id.start)).getText().toString());
        // A recognised table shows the result block, as recognizeTable does on success.
        page.resultLayout.setVisibility(View.VISIBLE);
        idle(100);
        for (int id : new int[] {R.id.button_preview, R.id.save}) {
            ToolScreens.assertOnScreen(activity.findViewById(id));
        }
        // The table's web view is measured (Robolectric does not place web views): it asks for the full width and 320dp.
        View tableView = activity.findViewById(R.id.html_text);
        assertTrue(tableView.isShown() && tableView.getMeasuredWidth() > 0 && tableView.getMeasuredHeight() >= 320 * 2);
    }

    /** I6: a table save that fails (here a workbook cut short) leaves 保存 enabled for another try. */
    @Test
    public void tableSaveThatFailsCanBeTriedAgain() throws Exception {
        com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecFragment page =
                (com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecFragment) ((androidx.fragment.app.FragmentActivity)
                        open(R.string.tool_image_table_rec)).getSupportFragmentManager().getFragments().get(0);
        page.targetFile = new File("table.png");
        page.tableWorkbook = "UEsDB";
        page.save.performClick();
        idle(300);
        assertTrue(page.save.isEnabled());
    }

    /**
     * I21, on a phone: the simple image editor shows its four named tools and their bars, and
     * turns the picked image monochrome.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void imageEditorMakesPickedImageMonochrome() throws Exception {
        AppCompatActivity activity = open(R.string.tool_simple_image_editor);
        ImageEditorFragment page = (ImageEditorFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(((ImageView) activity.findViewById(R.id.close_radius_bar_view)).getDrawable());
        // On a phone the toolbar, the picker card and the four tools, each with its icon and name, have room.
        ToolScreens.assertOnScreen(activity.findViewById(R.id.toolbar));
        ToolScreens.assertOnScreen(activity.findViewById(R.id.select));
        int[] tools = {R.id.item_crop, R.id.item_fillet, R.id.item_monochrome, R.id.item_blur};
        String[] names = {"裁剪", "圆角", "黑白", "模糊"};
        for (int i = 0; i < tools.length; i++) {
            ImageView tool = activity.findViewById(tools[i]);
            ToolScreens.assertOnScreen(tool);
            assertNotNull(tool.getDrawable());
            assertNotNull(names[i], ToolScreens.findText((View) tool.getParent(), names[i]));
        }
        // 模糊 and 圆角 open their bars, whose seek bars have room; the close buttons hide them.
        activity.findViewById(R.id.item_blur).performClick();
        idle(100);
        ToolScreens.assertOnScreen(activity.findViewById(R.id.radius_seek_bar));
        activity.findViewById(R.id.close_radius_bar_view).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.blur_radius_bar).getVisibility());
        activity.findViewById(R.id.item_fillet).performClick();
        idle(100);
        ToolScreens.assertOnScreen(activity.findViewById(R.id.seek_bar));
        ViewGroup corners = activity.findViewById(R.id.corner_bar);
        corners.getChildAt(0).performClick();
        assertEquals(View.GONE, corners.getVisibility());
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File image = new File(activity.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        page.onActivityResult(21, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        settle();
        activity.findViewById(R.id.item_monochrome).performClick();
        settle();
        settle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(page.getMonochrome());
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));
    }

    /** Taps ⋮ and 保存 on a wallpaper maker and returns the picture that it saved to the gallery. */
    private static Bitmap saveWallpaper(Activity activity) throws Exception {
        org.robolectric.shadows.ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        int updates = resolver.getUpdateStatements().size();
        View more = activity.findViewById(R.id.more_ivw);
        more.performClick();
        androidx.appcompat.widget.PopupMenu menu = (androidx.appcompat.widget.PopupMenu)
                ((com.Belnofen.WoodenLetter.program.devicetools.appmanager.OptionClickListener) shadowOf(more).getOnClickListener()).popup;
        android.view.MenuItem save = menu.getMenu().getItem(0);
        assertEquals(activity.getString(R.string.label_save), save.getTitle().toString());
        int dialogs = ShadowDialog.getShownDialogs().size();
        ((androidx.appcompat.view.menu.MenuBuilder) menu.getMenu()).performItemAction(save, 0);
        assertTrue(ToolScreens.waitFor(() -> resolver.getUpdateStatements().size() > updates));
        // The save ends with its saved sheet.
        String message = activity.getString(R.string.message_images_saved, "Pictures/woodbox");
        assertTrue(ToolScreens.waitFor(() -> ShadowDialog.getShownDialogs().stream().skip(dialogs).anyMatch(shown ->
                shown instanceof com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
                        && message.contentEquals(((com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog) shown).messageView.getText()))));
        java.util.List<Bitmap> saved = savedImages(activity, "argon_wallpaper");
        return saved.get(saved.size() - 1);
    }

    /**
     * I27: the wallpaper makers' height bars resize the header image; a picked, cropped background is
     * shown; 保存 saves the whole wallpaper, its background with the header on it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wallpaperMakersResizeHeaderAndTakeBackground() throws Exception {
        ArgonWallpaperActivity argon = open(R.string.tool_hydrogen_wallpaper);
        DiscreteSeekBar argonHeight = argon.getMainImgDialog().findViewById(R.id.height_seek_bar);
        argonHeight.setProgress(argonHeight.getMin() + 7);
        assertEquals(argonHeight.getMin() + 7, argon.findViewById(R.id.header_ivw).getLayoutParams().height);
        ImageView background = argon.findViewById(R.id.bg_ivw);
        background.performClick();
        String picked = writePng(argon, "bg.png", 40, 30, Color.BLUE);
        // FileProvider keeps each authority's roots in a static map; an earlier test's data dir may be there.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(picked));
        argon.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        assertEquals(2, shadowOf(argon).getNextStartedActivityForResult().requestCode);
        Uri cropped = Uri.fromFile(new File(picked));
        argon.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
                new CropResultParcel(cropped, cropped, null, null, null, null, 0, 1)));
        assertTrue(ToolScreens.waitFor(() -> background.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth() == 40));
        idle(100);
        View argonWall = argon.findViewById(R.id.wallpaper);
        View argonHeader = argon.findViewById(R.id.header_ivw);
        Bitmap argonSaved = saveWallpaper(argon);
        assertEquals(argonWall.getWidth(), argonSaved.getWidth());
        assertEquals(argonWall.getHeight(), argonSaved.getHeight());
        assertTrue(argonSaved.getHeight() > argonHeader.getHeight());
        assertEquals(Color.BLUE, argonSaved.getPixel(argonSaved.getWidth() / 2, argonSaved.getHeight() - 2));
        int[] header = new int[2];
        int[] wall = new int[2];
        argonHeader.getLocationInWindow(header);
        argonWall.getLocationInWindow(wall);
        assertEquals(Color.WHITE, argonSaved.getPixel(header[0] - wall[0] + argonHeader.getWidth() / 2,
                header[1] - wall[1] + argonHeader.getHeight() / 2));

        NativeWallpaperActivity wallpaper = open(R.string.tool_native_hydrogen_wallpaper);
        wallpaper.seekBar.setProgress(wallpaper.seekBar.getMin() + 9);
        assertEquals(wallpaper.seekBar.getMin() + 9, wallpaper.headerImage.getLayoutParams().height);
        // 背景颜色: the colour picked in the dialog fills the wallpaper below the header.
        wallpaper.findViewById(R.id.bg_color_item_lly).performClick();
        Dialog colors = ShadowDialog.getLatestDialog();
        ToolScreens.findView(colors.getWindow().getDecorView(), com.flask.colorpicker.ColorPickerView.class).setColor(0xFF2E7D32, false);
        colors.findViewById(android.R.id.button3).performClick();
        idle(100);
        Bitmap saved = saveWallpaper(wallpaper);
        assertEquals(wallpaper.wallpaperContainer.getWidth(), saved.getWidth());
        assertEquals(wallpaper.wallpaperContainer.getHeight(), saved.getHeight());
        assertEquals(wallpaper.seekBar.getMin() + 9, wallpaper.headerImage.getHeight());
        assertTrue(saved.getHeight() > wallpaper.headerImage.getHeight() + 20);
        assertEquals(0xFF2E7D32, saved.getPixel(saved.getWidth() / 2, saved.getHeight() - 2));
        assertFalse(0xFF2E7D32 == saved.getPixel(saved.getWidth() / 2, wallpaper.headerImage.getHeight() / 2));
    }

    /** I24: on a phone, typed text is rendered as an image of the chosen or typed width and previewed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void textImagePreviewsTypedText() throws Exception {
        TextImageActivity activity = open(R.string.tool_text_to_image);
        // The 文字颜色 and 背景颜色 rows hold their names and colour swatches; a tap opens the colour picker.
        for (int row : new int[]{R.id.text_color_ly, R.id.bg_color_ly}) {
            View line = activity.findViewById(row);
            assertTrue(line.isShown() && line.getHeight() > 0 && ToolScreens.findText(line, row == R.id.bg_color_ly ? "背景颜色" : "文字颜色") != null);
            line.performClick();
            assertEquals("com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity",
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(activity.bgColorIndicatorView.getHeight() > 0 && activity.findViewById(R.id.preview_btn).getHeight() > 0);
        activity.textEdtTxt.setText("Wood");
        // 手动输入 takes widths up to 2048.
        activity.findViewById(R.id.enter).performClick();
        InputDialog width = (InputDialog) ShadowDialog.getLatestDialog();
        width.editText.setText("2048");
        width.getPositiveButton().performClick();
        assertEquals(2048, activity.seekBar.getProgress());
        activity.seekBar.setProgress(600);
        activity.textSizeSeekbar.setProgress(4);
        activity.findViewById(R.id.preview_btn).performClick();
        settle();
        Bitmap preview = findBitmap(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(600, preview.getWidth());
        assertEquals(Color.WHITE, preview.getPixel(0, 0));
        // The preview's close mark shows and closes it.
        View close = ShadowDialog.getLatestDialog().findViewById(R.id.bg_ivw);
        PhoneScreen.assertMeets(close);
        close.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * D18, on a phone, for a member: 选择照片 takes a photo from the album, dragging an arm's end
     * on it shows the angle, the photo is saved to the album with the angle drawn, and the record,
     * listed in the history, opens again with its angle after another photo.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void photoProtractorMeasuresADraggedAngleSavesItAndListsIt() throws Exception {
        java.lang.reflect.Field stamp = becomeMember();
        try {
            ProtractorActivity protractor = open(R.string.protractor_pro_title);
            PhoneScreen.assertMeets(protractor.findViewById(R.id.protractor_pick), protractor.findViewById(R.id.protractor_choose));
            pickProtractorPhoto(protractor, "roof.png");
            ImageView photo = protractor.findViewById(R.id.protractor_image);
            TextView angle = protractor.findViewById(R.id.protractor_angle);
            assertTrue(ToolScreens.waitFor(() -> photo.isShown() && photo.getHeight() > 0));
            PhoneScreen.assertMeets(photo, angle);
            // New arms stand square: the vertex at (200, 100), B at (200, 50); B is dragged to (250, 50).
            assertEquals("90.0°", angle.getText().toString());
            float[] path = {200, 50, 225, 50, 250, 50};
            float scale = photo.getDrawable().getIntrinsicWidth() / 400f;
            for (int i = 0; i < path.length; i++) {
                path[i] *= scale;
            }
            photo.getImageMatrix().mapPoints(path);
            long time = android.os.SystemClock.uptimeMillis();
            int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
            for (int i = 0; i < 3; i++) {
                photo.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 50, actions[i], path[2 * i], path[2 * i + 1], 0));
            }
            assertEquals("45.0°", angle.getText().toString());
            assertNotNull(ToolScreens.findText(protractor.findViewById(R.id.protractor_marks),
                    protractor.getString(R.string.protractor_mark_row, 1, "45.0°")));

            // The unresolved MediaStore insert answers <collection>/1; its stream is kept here.
            shadowOf(protractor.getContentResolver()).setNextDatabaseIdForInserts(0);
            ByteArrayOutputStream saved = new ByteArrayOutputStream();
            shadowOf(protractor.getContentResolver()).registerOutputStream(
                    Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1"), saved);
            protractor.findViewById(R.id.protractor_export).performClick();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            assertTrue(ToolScreens.waitFor(() -> protractor.getString(R.string.protractor_saved).equals(ShadowToast.getTextOfLatestToast())));
            Bitmap export = android.graphics.BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
            // The vertex and B's new place carry the marks' dots; B's old place keeps the photo.
            assertEquals(Color.rgb(255, 193, 7), export.getPixel(200, 100));
            assertEquals(Color.rgb(255, 193, 7), export.getPixel(250, 50));
            assertEquals(Color.GRAY, export.getPixel(200, 50));

            pickProtractorPhoto(protractor, "wall.png");
            assertTrue(ToolScreens.waitFor(() -> "90.0°".contentEquals(angle.getText())));
            ToolScreens.findText(protractor.findViewById(R.id.protractor_recent), protractor.getString(R.string.protractor_history_view_all)).performClick();
            RecyclerView records = protractor.findViewById(R.id.protractor_history_list);
            idle(100);
            // Only the photo with a mark is listed.
            assertEquals(1, records.getChildCount());
            assertNotNull(ToolScreens.findText(records, "roof.png"));
            records.getChildAt(0).performClick();
            assertTrue(ToolScreens.waitFor(() -> "45.0°".contentEquals(angle.getText()) && angle.isShown()));
        } finally {
            // A cleared stamp makes the next read compute the real state again.
            stamp.set(null, null);
        }
    }

    /**
     * Sets the cached member state, here in the tests alone; returns its stamp field, which,
     * cleared, makes the next read compute the real state again.
     */
    private static java.lang.reflect.Field becomeMember() throws Exception {
        java.lang.reflect.Field member = AccountSession.class.getDeclaredField("currentState");
        java.lang.reflect.Field stamp = AccountSession.class.getDeclaredField("lastStamp");
        member.setAccessible(true);
        stamp.setAccessible(true);
        AccountSession.INSTANCE.loadState();
        member.set(null, new MemberCutoff(0L, MemberType.MEMBER, System.currentTimeMillis() + 86_400_000L));
        return stamp;
    }

    /** Picks [name], a grey 400x200 photo, through 选择照片's album button. */
    private static void pickProtractorPhoto(ProtractorActivity protractor, String name) throws Exception {
        protractor.findViewById(R.id.protractor_choose).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(100);
        ShadowActivity.IntentForResult album = shadowOf(protractor).getNextStartedActivityForResult();
        assertEquals(album.intent.toString(), Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(protractor).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(writePng(protractor, name, 400, 200, Color.GRAY)))));
    }

    /**
     * D18's angle: at the first point, between its arms to the others, 0 to 180 degrees in either
     * order, with the shorter arm; none with an arm under a pixel or a point off the plane.
     */
    @Test
    public void protractorAngleIsAtTheVertexBetweenItsArms() {
        ProtractorPoint vertex = new ProtractorPoint(10, 10);
        ProtractorPoint a = new ProtractorPoint(20, 10);
        ProtractorPoint b = new ProtractorPoint(10, 5);
        assertEquals(90.0, SheetUtils.calculateTriangle(java.util.Arrays.asList(vertex, a, b)).degrees, 1e-9);
        assertEquals(5.0, SheetUtils.calculateTriangle(java.util.Arrays.asList(vertex, b, a)).shortestRay, 1e-9);
        ProtractorPoint behind = new ProtractorPoint(0, 11);
        assertEquals(174.29, SheetUtils.calculateTriangle(java.util.Arrays.asList(vertex, a, behind)).degrees, 0.01);
        assertNull(SheetUtils.calculateTriangle(java.util.Arrays.asList(vertex, a, new ProtractorPoint(10.5, 10.5))));
        assertNull(SheetUtils.calculateTriangle(java.util.Arrays.asList(vertex, a, new ProtractorPoint(Double.NaN, 0))));
    }

    /** D18's marks: kept arms that edit a mark replace it, new arms take the next id; both are selected. */
    @Test
    public void protractorArmsReplaceTheMarkTheyEditOrAddOne() {
        java.util.List<ProtractorPoint> square = java.util.Arrays.asList(
                new ProtractorPoint(0, 0), new ProtractorPoint(5, 0), new ProtractorPoint(0, 5));
        java.util.List<ProtractorPoint> wide = java.util.Arrays.asList(
                new ProtractorPoint(0, 0), new ProtractorPoint(5, 0), new ProtractorPoint(-5, 1));
        ProtractorState one = new ProtractorState(Collections.singletonList(new ProtractorMark(1L, square)),
                new ProtractorDraft(1L, wide), null, 2L).confirm();
        assertEquals(Collections.singletonList(new ProtractorMark(1L, wide)), one.getMarks());
        assertEquals(Long.valueOf(1L), one.getSelectedId());
        ProtractorState two = new ProtractorState(one.getMarks(), new ProtractorDraft(2L, square), null, 2L).confirm();
        assertEquals(java.util.Arrays.asList(new ProtractorMark(1L, wide), new ProtractorMark(2L, square)), two.getMarks());
        assertEquals(3L, two.getNextId());
        assertNull(two.getDraft());
    }
}
