/*
 * Drives the image-to-PDF and PDF-to-images view models under Robolectric without producing a real
 * PDF. The first test writes two red PNG files and adds the URI of a file that does not exist,
 * then imports all three with addUris. It waits until three sources are listed and the model is
 * idle, checks the import errors, reorders the sources with setImages, applies two option sets and
 * starts a retry. The second test checks that applySelection replaces a source's default all-pages
 * selection with the chosen pages.
 */
package app.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.tools.StyleApplier;

/** Images to PDF: the picked images are imported, ordered and set up (PdfDocument itself has no backend under Robolectric). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfViewModelTest {
    /**
     * Polls for up to 20 seconds, running queued main-looper tasks every 10 ms so that posted
     * state updates land. The assertion fails with "timed out" if the condition never becomes
     * true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void picksBecomeOrderedSourcesWithTheirOptions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File in = new File(app.getCacheDir(), "in");
        in.mkdirs();
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            File file = new File(in, "image" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(Uri.fromFile(file));
        }
        // This file is never written, so its source must carry a non-empty error, while the two
        // real images import with none.
        uris.add(Uri.fromFile(new File(in, "missing.png")));
        PdfViewModel model = new PdfImageModel(app);
        model.addUris(uris);
        await(() -> model.getState().getSources().size() == 3 && !model.getState().getBusy());
        List<PdfSource> sources = model.getState().getSources();
        assertEquals("", sources.get(0).getError());
        // An imported image's default selection is the single page 1.
        assertEquals(Arrays.asList(1), sources.get(0).selectionOrDefault());
        assertTrue(sources.get(2).getError().length() > 0);

        model.setImages(Arrays.asList(sources.get(1).getPath(), sources.get(0).getPath()));
        // setImages orders the sources by the given paths, so the second image now comes first.
        assertEquals(sources.get(1).getId(), model.getState().getSources().get(0).getId());

        model.updateOptions(new StyleApplier(1, 1));
        model.updateOptions(new StyleApplier(2, 5));
        // After both updates, the options read as separate output at 300 dpi.
        assertTrue(model.getState().getOptions().getSeparate());
        assertEquals(300, model.getState().getOptions().getDpi());
        // A run stopped by the user frees the tool for the next run.
        model.retryImport(false);
        model.retry();
        await(() -> !model.getState().getBusy());
    }

    @Test
    public void aChosenPageSelectionReplacesAllPages() {
        PdfSource source = new PdfSource("a", "", "a.pdf", "", 0L, "", 4, new ArrayList<>(), "", "");
        // With no pages chosen, selectionOrDefault lists all 4 pages.
        assertEquals(Arrays.asList(1, 2, 3, 4), source.selectionOrDefault());
        PdfViewModel model = new ToImagesModel(RuntimeEnvironment.getApplication());
        PdfState state = PdfViewModel.applySelection(model, Arrays.asList(2, 4), source, new PdfState().copy(Arrays.asList(source),
                new PdfState().getOptions(), false, false, 0, 0, "", new ArrayList<>(), new ArrayList<>(), "", false, 0L, new java.util.HashMap<>()));
        assertEquals(Arrays.asList(2, 4), state.getSources().get(0).selectionOrDefault());
    }
}
