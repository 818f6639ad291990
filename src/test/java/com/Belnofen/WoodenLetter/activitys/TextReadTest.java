/*
 * Starts the reader with title and content extras and checks both texts, that the more icon has a
 * drawable, and that tapping the icon runs without throwing.
 */
package com.Belnofen.WoodenLetter.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.routers.OpenTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The full-screen reader shows the title and content extras it is started with. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OpenTool.NoAllFilesAccess.class)
public class TextReadTest {

    @Test
    public void showsTheTitleAndContentExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextReadActivity.class)
                .putExtra("title", "静夜思").putExtra("content", "床前明月光");
        TextReadActivity screen = Robolectric.buildActivity(TextReadActivity.class, intent).setup().get();
        // The more icon must have an image set before it is tapped below.
        org.junit.Assert.assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.more_ivw)).getDrawable());
        assertEquals("静夜思", ((TextView) screen.findViewById(R.id.title_tvw)).getText().toString());
        assertEquals("床前明月光", ((TextView) screen.findViewById(R.id.contentTvw)).getText().toString());
        // Nothing is checked after the tap; the test only needs the click handler to run without
        // an exception.
        screen.findViewById(R.id.more_ivw).performClick();
    }
}
