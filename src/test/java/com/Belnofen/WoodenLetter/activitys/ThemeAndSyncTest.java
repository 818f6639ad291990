/*
 * Robolectric tests that open the shell on its mine tab and follow its entries: list style, theme
 * and night mode, custom skin, favourites sync, and sign-in before syncing. mine builds
 * MainActivity with the agreement already accepted and an external directory added, switches the
 * bottom navigation to the mine tab and idles. tapEntry clicks one entry and returns the intent it
 * started, and the tests build the next screen from that intent themselves. tapRow forces a
 * fixed-size layout on a screen's list so the row's holder exists before it is clicked. Tests
 * share settings through SettingsStore's static instance, and some clear it first.
 */
package com.Belnofen.WoodenLetter.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.MainActivity;
import com.Belnofen.WoodenLetter.PhoneScreen;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.LoginActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.routers.OpenTool;
import com.Belnofen.WoodenLetter.services.sync.SyncDownloadClickListener;
import com.Belnofen.WoodenLetter.services.sync.SyncSession;
import com.Belnofen.WoodenLetter.util.helper.SettingsStore;
import com.Belnofen.WoodenLetter.util.helper.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/** Jobs S10 (list style), S12 and S14: entries of the shell's "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class ThemeAndSyncTest {
    /**
     * Moves the main looper's clock forward 500 ms, so work delayed by up to that long runs too,
     * not only what is due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The shell with its "mine" tab shown. */
    private static MainActivity mine() {
        return mine(Robolectric.buildActivity(MainActivity.class));
    }

    private static MainActivity mine(ActivityController<MainActivity> shell) {
        // Registers an external sdcard directory with the shadow environment before the shell is
        // set up.
        ShadowEnvironment.addExternalDir("sdcard");
        // The user agreement was accepted on an earlier start.
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true);
        MainActivity main = shell.setup().get();
        // Selecting this item switches the pager to the mine page; the idle lets the switch and
        // its layout finish.
        main.getBottomNavigation().setSelectedItemId(R.id.action_comp);
        idle();
        return main;
    }

    /** Taps a "mine" entry and returns the screen it starts. */
    private static Intent tapEntry(MainActivity main, int id) {
        // Clears starts recorded earlier, so the intent returned is the one this tap started.
        shadowOf(main).clearNextStartedActivities();
        // The entry is looked up in the pager, where the views of the mine page live.
        main.getPager().findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Scrolls, then measures and lays out the list by hand at 1080x1920 pixels; without that
        // layout pass the holder for the position may not exist, and
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void pickedListStyleIsSavedAndShown() {
        // One store a process: here each test has its own application.
        SettingsStore.instance = null;
        MainActivity main = mine();
        main.getPager().findViewById(R.id.item_list_style).performClick();
        idle();
        // The style dialog is found by the tag the shell shows it under.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("tool_list_style_dialog");
        View content = dialog.getDialog().getWindow().getDecorView();
        String capsule = main.getString(R.string.tool_list_style_capsule);
        // The capsule option is matched by a content description that starts with its label,
        // through findByDescription below.
        findByDescription(content, capsule).performClick();
        OpenTool.withText(content, main.getString(R.string.tool_list_style_done)).performClick();
        idle();
        // The stored value is the key "capsule", while the row's subtitle shows the label string
        // for it.
        assertEquals("capsule", SettingsStore.getInstance().prefs.getString("all_tools_list_style", null));
        TextView subtitle = main.getPager().findViewById(R.id.item_list_style).findViewById(R.id.tv_mine_item_subtitle);
        assertEquals(capsule, subtitle.getText().toString());
    }

    @Test
    public void pickedThemeIsSavedAndApplied() {
        Intent intent = tapEntry(mine(), R.id.item_theme_manage);
        ActivityController<ThemeManageActivity> controller = Robolectric.buildActivity(ThemeManageActivity.class, intent).setup();
        ThemeManageActivity before = controller.get();
        // The theme cards stand one below another, each at its own height.
        RecyclerView themes = before.findViewById(R.id.recycler_view);
        // The first card is shorter than the list, and the second card starts at or below the
        // first card's bottom, so the cards do not overlap.
        assertTrue(themes.getChildAt(0).getHeight() < themes.getHeight() && themes.getChildAt(1).getTop() >= themes.getChildAt(0).getBottom());
        // Tapping the second theme stores its key and recreates the screen, so the controller then
        // holds a new activity.
        tapRow(before, 1);
        assertEquals(ThemeManager.getThemeList().get(1).key,
                PreferenceManager.getDefaultSharedPreferences(before).getString("theme", null));
        assertNotSame(before, controller.get());
        // The night switch stores and applies night mode, and a second tap turns it off. (The
        // screens are not recreated here: under Robolectric a switch into night mode recreates
        // the new screen again and again.)
        android.widget.CompoundButton nightSwitch = controller.get().findViewById(R.id.night_theme_switch);
        // Two rounds: the first tap turns night mode on and the second turns it off. Each round
        // checks the stored flag, the switch state, AppCompat's default mode and the theme that
        // would be resolved.
        for (int mode : new int[] {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO}) {
            nightSwitch.performClick();
            boolean night = mode == AppCompatDelegate.MODE_NIGHT_YES;
            // The default passed is the opposite of the expected value, so a missing key fails the
            // check.
            assertEquals(night, PreferenceManager.getDefaultSharedPreferences(before).getBoolean("night_mode", !night));
            assertEquals(night, nightSwitch.isChecked());
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode());
            // A screen opened afterwards (as after reopening the app) takes the stored mode's theme.
            assertEquals(night, ThemeManager.instance.resolveThemeRes() == R.style.NightAppTheme);
        }
    }

    /** 自定义皮肤 stands on a phone's screen: a tap turns the skin in use off, the next one picks a picture. */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void customSkinRowTurnsTheSkinOffThenPicksAPicture() throws Exception {
        // Cleared so the store is rebuilt on this test's application.
        SettingsStore.instance = null;
        // A saved picture, with the skin on, stands behind the shell.
        ThemeManager.themeImageFile.getParentFile().mkdirs();
        // A 4x8 PNG at the theme image path gives the shell a picture to show as its background.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(ThemeManager.themeImageFile)) {
            android.graphics.Bitmap.createBitmap(4, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = mine(shell);
        assertTrue(main.binding.getRoot().getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        ThemeManageActivity theme = Robolectric.buildActivity(ThemeManageActivity.class, tapEntry(main, R.id.item_theme_manage)).setup().get();
        // The shell is paused and stopped as if the theme screen covered it; it is restarted later
        // to show the result.
        shell.pause().stop();
        View row = theme.findViewById(R.id.custom_skin_ly);
        PhoneScreen.assertMeets(OpenTool.withText(row, "自定义皮肤"));
        // The box starts ticked; the first tap stores disable_skin as true, unticks the box and
        // removes the skin image.
        assertTrue(theme.mDisableCheckBox.isChecked());
        row.performClick();
        assertTrue(BaseActivity.getShareData("disable_skin", false));
        assertFalse(theme.mDisableCheckBox.isChecked());
        assertFalse(ThemeManager.hasThemeImage());
        // Back on the shell, the picture is gone.
        shell.restart().resume();
        idle();
        assertFalse(shell.get().binding.getRoot().getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        shell.pause().stop();
        // Copies the picture that still sits at the theme image path into the files folder, to
        // hand back later as the crop result.
        java.io.File picture = new java.io.File(theme.getFilesDir(), "skin.png");
        java.nio.file.Files.copy(ThemeManager.themeImageFile.toPath(), picture.toPath());
        // With read permission granted, the second tap starts the picker for a result with request
        // code 21 instead of turning the skin off again.
        shadowOf(theme.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        row.performClick();
        assertEquals(21, shadowOf(theme).getNextStartedActivityForResult().requestCode);
        // The cropped picture is stored and the skin turned on; back on the shell, it stands there.
        // (Os.rename, which puts the picture in place, does nothing under Robolectric: the saved one stays.)
        android.net.Uri cropped = android.net.Uri.fromFile(picture);
        // Delivers the crop result straight to the screen with request code 203, with the copied
        // picture's URI passed in both of the parcel's first two places.
        theme.onActivityResult(203, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
                new app.crop.async.CropResultParcel(cropped, cropped, null, null, null, null, 0, 1)));
        // waitFor polls until the screen has stored the picture and finished itself.
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor(theme::isFinishing));
        shell.restart().resume();
        idle();
        assertTrue(shell.get().binding.getRoot().getBackground() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void favouritesDownloadSendsALoggedOutUserToMembership() {
        Intent intent = tapEntry(mine(), R.id.item_sync_favorites);
        FavoritesSyncActivity activity = Robolectric.buildActivity(FavoritesSyncActivity.class, intent).setup().get();
        // Row 0 is the download entry; with no user signed in, the tap must lead to
        // MemberSubActivity.
        tapRow(activity, 0);
        assertEquals(MemberSubActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** 立即同步 with a session that is no longer signed in offers sign-in first, and 登录 opens it. */
    @Test
    public void syncNowWithoutSignInOffersTheLoginScreen() throws InterruptedException {
        MainActivity main = mine();
        SyncSession gone = new SyncSession("https://sync.test", 7, 0L, "a.b.c", "Android");
        // The listener is driven directly with a null dialog and BUTTON_POSITIVE, so no earlier
        // sync dialog is needed; the last argument supplies the callback it takes.
        new SyncDownloadClickListener(main, main, "packs", gone, () -> null).onClick(null, DialogInterface.BUTTON_POSITIVE);
        String loginFirst = main.getString(R.string.sync_login_required);
        // The sign-in prompt arrives asynchronously, so waitFor polls until the latest dialog is
        // an AlertDialog showing that message.
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && loginFirst.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText())));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(main).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search, the given view included, for the first view whose content description
     * starts with prefix; it returns null if none does. String.valueOf turns a missing description
     * into the text "null", which matches only a prefix that begins that way.
     */
    private static View findByDescription(View view, String prefix) {
        if (String.valueOf(view.getContentDescription()).startsWith(prefix)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByDescription(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
