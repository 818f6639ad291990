package com.Belnofen.WoodenLetter.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.util.helper.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs S12 and S14: screens that the "mine" tab opens. */
@RunWith(RobolectricTestRunner.class)
public class ThemeAndSyncTest {
    private static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedThemeIsSavedAndApplied() {
        ActivityController<ThemeManageActivity> controller = Robolectric.buildActivity(ThemeManageActivity.class).setup();
        ThemeManageActivity before = controller.get();
        tapRow(before, 1);
        assertEquals(ThemeManager.getThemeList().get(1).key,
                PreferenceManager.getDefaultSharedPreferences(before).getString("theme", null));
        assertNotSame(before, controller.get());
    }

    @Test
    public void favouritesDownloadSendsALoggedOutUserToMembership() {
        FavoritesSyncActivity activity = Robolectric.buildActivity(FavoritesSyncActivity.class).setup().get();
        tapRow(activity, 0);
        assertEquals(MemberSubActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
