package com.Belnofen.WoodenLetter.program.imageutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFragment;
import com.Belnofen.WoodenLetter.program.imageutils.imagecompress.ImageCompressFragment;
import com.Belnofen.WoodenLetter.program.imageutils.screener.ScreenerFragment;
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** I5, I11, I13: the data-binding image tools opened from the shell in the material container. */
@RunWith(RobolectricTestRunner.class)
public class ImageContainerToolsTest {
    private static Fragment page(int titleId) throws Exception {
        FragmentActivity activity = new ToolScreenRunner().open(titleId);
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** I5: face merge opens with its default quality (the highest of four) named. */
    @Test
    public void faceMergeShowsDefaultQuality() throws Exception {
        Fragment page = page(R.string.tool_face_merge);
        assertTrue(page instanceof FaceMergeFragment);
        String[] levels = page.getResources().getStringArray(R.array.face_merge_quality_level);
        assertEquals(levels[3], ((FaceMergeFragment) page).binding.titleText.getText().toString());
    }

    /** I11, I13: the phone-frame and compress tools open their pages. */
    @Test
    public void screenerAndCompressOpenTheirPages() throws Exception {
        assertTrue(page(R.string.tool_screener) instanceof ScreenerFragment);
        assertTrue(page(R.string.tool_image_compress) instanceof ImageCompressFragment);
    }
}
