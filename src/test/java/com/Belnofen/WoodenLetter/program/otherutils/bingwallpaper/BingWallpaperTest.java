package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper;

import static com.Belnofen.WoodenLetter.ToolScreens.idle;
import static com.Belnofen.WoodenLetter.ToolScreens.uncaughtDuring;
import static com.Belnofen.WoodenLetter.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.model.BingWallpaperDataModel;
import com.Belnofen.WoodenLetter.routers.ToolScreenRunner;
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * D27: the Bing wallpaper list opened from the shell (#34) and its detail screen (#35). The pages
 * and images come from the app's backend and Bing, which can't be reached here: the request for
 * the first page is refused before it is sent (its headers' names are hidden), so the list stays
 * hidden and the failure is toasted, and a detail's image never arrives, so saving it fails.
 */
@RunWith(RobolectricTestRunner.class)
public class BingWallpaperTest {
    private static AppCompatActivity start(Intent intent) {
        AppCompatActivity activity = Robolectric.buildActivity(MaterialContainerActivity.class, intent).setup().get();
        idle(500);
        return activity;
    }

    private static String title(AppCompatActivity activity) {
        View page = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        return ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void listTellsThatItsFirstPageFailed() throws Exception {
        assertEquals(java.util.List.of(), uncaughtDuring(() -> {
            Intent intent = new ToolScreenRunner().route(R.string.tool_bing_wallpaper);
            AppCompatActivity activity = start(intent.putExtra("bing_wallpaper_pick", true));
            BingWallpaperListFragment list =
                    (BingWallpaperListFragment) activity.getSupportFragmentManager().getFragments().get(0);
            // Picked for a widget's background, the list says so.
            assertEquals(activity.getString(R.string.ann_widget_bg_bing), title(activity));
            assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
            assertTrue(list.adapter.getLoadMoreModule().isEnableLoadMore());
            assertEquals(0, list.adapter.getData().size());
            assertEquals(View.GONE, list.recyclerView.getVisibility());
        }));
    }

    /** A wallpaper listed (as a page that arrived would list it) opens its detail when tapped. */
    @Test
    public void detailSaveFailsWhileItsImageHasNotArrived() throws Exception {
        AppCompatActivity home = start(new ToolScreenRunner().route(R.string.tool_bing_wallpaper));
        BingWallpaperListFragment list = (BingWallpaperListFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        list.adapter.setList(new java.util.ArrayList<>(java.util.List.of(new com.google.gson.Gson().fromJson(
                "{\"url\":\"th?id=OHR.Hills.jpg\",\"title\":\"Hills\"}", BingWallpaperDataModel.WallpaperData.Info.class))));
        list.recyclerView.setVisibility(View.VISIBLE);
        idle(500);
        list.recyclerView.getChildAt(0).performClick();
        Intent intent = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(35, intent.getIntExtra("program", 0));
        ShadowToast.reset();
        AppCompatActivity activity = start(intent);
        assertEquals("Hills", title(activity));
        activity.findViewById(R.id.fab).performClick();
        idle(500);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }
}
