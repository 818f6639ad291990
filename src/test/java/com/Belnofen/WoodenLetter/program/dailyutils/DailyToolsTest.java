package com.Belnofen.WoodenLetter.program.dailyutils;

import static com.Belnofen.WoodenLetter.ToolScreens.findText;
import static com.Belnofen.WoodenLetter.ToolScreens.idle;
import static com.Belnofen.WoodenLetter.ToolScreens.open;
import static com.Belnofen.WoodenLetter.ToolScreens.start;
import static com.Belnofen.WoodenLetter.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionSelection;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.Decisions;
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.FvHomeActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.ProtractorActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardTwoFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Daily tools opened from the shell: D17, D19, D23, D24, D25, D30, and the function plot. */
@RunWith(RobolectricTestRunner.class)
public class DailyToolsTest {
    @Test
    public void rulerCardOpensCameraProtractorWhoseSwitchHidesThePreview() {
        Activity chooser = open(R.string.tool_ruler);
        chooser.findViewById(R.id.protractor_card_view).performClick();
        Activity protractor = start(chooser);
        assertTrue(protractor instanceof ProtractorActivity);
        android.widget.ToggleButton camera = protractor.findViewById(R.id.camera_swicth);
        camera.setChecked(true);
        camera.setChecked(false);
        assertEquals(View.INVISIBLE, protractor.findViewById(R.id.surface).getVisibility());
    }

    /**
     * 淘宝优惠券: the search that the screen starts fails here (its host is out of reach) and says so;
     * an answer that comes once the screen is left is dropped.
     */
    @Test
    public void couponSearchTellsItsFailureAndDropsALateOne() throws Exception {
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) open(R.string.tool_tb_coupon_query);
        com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponFragment fragment =
                (com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertTrue(!fragment.mProgressBar.isShown());
        screen.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        ((coupon.ColorFormatter) fragment.getCouponRequest().progressBar).onError("java.net.SocketTimeoutException");
        idle(100);
    }

    /** The network speed test's page loads and fills the screen under its loading bar. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void networkSpeedTestShowsItsPageOnTheScreen() {
        Activity speed = open(R.string.tool_network_test);
        View page = speed.findViewById(R.id.fragment_container_view);
        android.webkit.WebView web = speed.findViewById(R.id.web_view);
        assertEquals("https://myplugin.speedtest.cn/#", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(page.getHeight() > page.getRootView().getHeight() * 3 / 4 && web.getMeasuredHeight() == page.getHeight());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void scoreBoardCountsOnlyAfterTheGameStarts() throws Exception {
        Activity board = open(R.string.tool_score_board);
        // On a phone the toolbar and the two tabs stand above the board.
        View tab = findText(board.getWindow().getDecorView(), "多人计分");
        assertTrue(board.findViewById(R.id.toolbar).getHeight() > 0 && tab.getHeight() > 0
                && findText(board.getWindow().getDecorView(), "双人计分").getHeight() > 0);
        ScoreBoardTwoFragment two = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) board)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof ScoreBoardTwoFragment) {
                two = (ScoreBoardTwoFragment) f;
            }
        }
        assertNotNull(two);
        // Each team's card shows its score between its name and its - and + buttons.
        assertTrue(two.binding.flip1.getHeight() > 0 && two.binding.flip2.getHeight() > 0
                && two.binding.minus1.getDrawable() != null && two.binding.plus2.getHeight() > 0);
        two.binding.plus1.performClick();
        assertEquals(board.getString(R.string.prompt_game_has_not_even_started_yet),
                ShadowToast.getTextOfLatestToast());
        two.binding.play.performClick();
        two.binding.plus1.performClick();
        idle(100);
        assertEquals(1, two.getPeriod());
        // Sharing draws the score layout (the clock and both teams) into a picture to hand on.
        java.io.File tmp = com.Belnofen.WoodenLetter.util.FileHelper.getTmpDir();
        // FileProvider keeps each authority's roots in a static map; an earlier test's data dir may be there.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        new com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardMenuItemListener(two, 0).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem());
        assertTrue(waitFor(() -> {
            java.io.File[] shots = tmp.listFiles((dir, name) -> name.startsWith("tmp_img"));
            return shots != null && shots.length == 1 && shots[0].length() > 0;
        }));
        // No app here takes the picture: the share ends by saying so.
        assertTrue(waitFor(() -> board.getString(R.string.error_no_program_found_to_open).equals(ShadowToast.getTextOfLatestToast())));
        // 暂停 stops the clock's timer, so that it ticks into no other test.
        two.binding.play.performClick();
        // Paused, the star asks to keep the score; kept, it is listed in 收藏 (program 44).
        ((androidx.appcompat.view.menu.MenuItemImpl) two.getSaveItem()).invoke();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // A second score, 1 : 1, is kept after the first.
        two.binding.play.performClick();
        two.binding.plus2.performClick();
        two.binding.play.performClick();
        ((androidx.appcompat.view.menu.MenuItemImpl) two.getSaveItem()).invoke();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        new com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardMenuItemListener(two, 1).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem());
        Activity kept = start(board);
        androidx.recyclerview.widget.RecyclerView keptList = kept.findViewById(R.id.recycler_view);
        assertTrue(keptList.getChildCount() == 2 && findText(keptList.getChildAt(0), "1 : 0") != null
                && findText(keptList.getChildAt(1), "1 : 1") != null);
        // Dragging the first row onto the second swaps them on screen and in the stored list; a
        // swipe then takes the 1 : 1 row, now first, off both.
        androidx.recyclerview.widget.ItemTouchHelper.Callback touch = org.robolectric.util.ReflectionHelpers.getField(keptList.getItemDecorationAt(0), "mCallback");
        touch.onMove(keptList, keptList.findViewHolderForAdapterPosition(0), keptList.findViewHolderForAdapterPosition(1));
        idle(500);
        java.util.List<String> stored = com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().getList("score_data", null);
        assertTrue(findText(keptList.findViewHolderForAdapterPosition(0).itemView, "1 : 1") != null
                && stored.get(0).contains("\"teamValue2\":1") && stored.get(1).contains("\"teamValue2\":0"));
        touch.onSwiped(keptList.findViewHolderForAdapterPosition(0), androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        idle(500);
        assertTrue(keptList.getAdapter().getItemCount() == 1 && findText(keptList.findViewHolderForAdapterPosition(0).itemView, "1 : 0") != null
                && com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().getList("score_data", null).size() == 1);
        // The 多人计分 tab lists three teams under its labelled 添加队伍 card, which asks for a new team's name.
        tab.performClick();
        idle(500);
        View create = board.findViewById(R.id.create);
        androidx.recyclerview.widget.RecyclerView teams = board.findViewById(R.id.recycler_view);
        assertTrue(create.isShown() && create.getHeight() > 0 && findText(create, "添加队伍") != null
                && teams.getChildCount() == 3 && teams.getChildAt(0).findViewById(R.id.add).getHeight() > 0);
        create.performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void decisionWheelListsTheBundledFeaturedWheels() throws Exception {
        Activity decisions = open(R.string.tool_make_decision);
        View featured = findText(decisions.getWindow().getDecorView(), "今晚吃什么？");
        assertNotNull(featured);
        // The featured wheel opens from its card and spins to a result.
        while (!featured.isClickable()) {
            featured = (View) featured.getParent();
        }
        featured.performClick();
        idle(500);
        cn.lanrofen.view.turntableview.LuckyPlateView wheel = decisions.findViewById(R.id.turntable);
        // Robolectric leaves the window marked hidden, where a phone shows it; the wheel draws its face only in a shown window.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(decisions.getWindow().getDecorView().getParent(), "dispatchAppVisibility",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        assertTrue(waitFor(() -> wheel.turntableView.contentReady));
        wheel.startButton.performClick();
        idle(5000);
        assertTrue(!wheel.rotating && ((TextView) decisions.findViewById(R.id.result_tvw)).getText().length() > 0);
        // 分享 draws the wheel and its result into a picture and hands it on; no app here takes it, and the share says so.
        java.io.File tmp = com.Belnofen.WoodenLetter.util.FileHelper.getTmpDir();
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        androidx.appcompat.view.menu.MenuBuilder menu = (androidx.appcompat.view.menu.MenuBuilder) ((androidx.appcompat.widget.Toolbar) decisions.getWindow().getDecorView().findViewWithTag("binding_1")).getMenu();
        android.view.MenuItem share = null;
        for (int i = 0; i < menu.size(); i++) {
            if (decisions.getString(R.string.label_share).contentEquals(menu.getItem(i).getTitle())) {
                share = menu.getItem(i);
            }
        }
        assertTrue(share.isEnabled());
        menu.performItemAction(share, 0);
        assertTrue(waitFor(() -> {
            java.io.File[] shots = tmp.listFiles((dir, name) -> name.startsWith("tmp_img"));
            return shots != null && shots.length == 1 && shots[0].length() > 0;
        }));
        assertTrue(waitFor(() -> decisions.getString(R.string.error_no_program_found_to_open).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void weightedPickFollowsTheWeights() {
        Decisions.OptionsDTO light = new Decisions.OptionsDTO();
        light.setWeight(1);
        Decisions.OptionsDTO heavy = new Decisions.OptionsDTO();
        heavy.setWeight(3);
        // Draws 0..3 over the weighted set [0, 1, 1, 1]; without weights the draw is the index.
        assertEquals(0, DecisionSelection.INSTANCE.pick(Arrays.asList(light, heavy), true, n -> 0));
        assertEquals(1, DecisionSelection.INSTANCE.pick(Arrays.asList(light, heavy), true, n -> 1));
        assertEquals(1, DecisionSelection.INSTANCE.pick(Arrays.asList(light, heavy), false, n -> 1));
    }

    @Test
    public void coinTossCountsTheLanding() {
        Activity coin = open(R.string.tool_coin_toss);
        coin.findViewById(R.id.coin_3d_view).performClick();
        idle(5000);
        String heads = ((TextView) coin.findViewById(R.id.coin_heads_count)).getText().toString();
        String tails = ((TextView) coin.findViewById(R.id.coin_tails_count)).getText().toString();
        assertTrue(heads + " / " + tails, heads.endsWith("1") ^ tails.endsWith("1"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void tomatoClockStartsTheWorkCountdown() throws Exception {
        Activity list = open(R.string.tool_tomato_clock);
        // On a phone the intro card shows its text and its close button; tapped, it opens the
        // method's page, and closed, it stays hidden.
        View intro = list.findViewById(R.id.intro_card);
        View close = list.findViewById(R.id.close);
        assertTrue(intro.isShown() && intro.getHeight() > 0 && close.getWidth() > 0 && close.getHeight() > 0
                && findText(intro, "什么是番茄工作法？") != null);
        intro.performClick();
        idle(500);
        assertNotNull(findText(list.getWindow().getDecorView(), "番茄工作法"));
        ((com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToActivity) list).onSupportNavigateUp();
        idle(500);
        list.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.intro_card).getVisibility());
        View startButton = list.findViewById(R.id.start);
        startButton.performClick();
        ValmeToWorkActivity work = (ValmeToWorkActivity) start(list);
        int full = work.binding.progress.getProgress();
        assertEquals(work.getWorkSeconds(), full);
        assertNotNull(findText(work.binding.close, work.getString(R.string.close)));
        assertNotNull(findText(work.binding.pause, work.getString(R.string.tomato_pause_resume)));
        assertTrue(waitFor(() -> work.binding.progress.getProgress() < full));
        // Resumed one second before its end, the round ends and the rest starts: pause is off and
        // the work bar full again; at the rest's end the next round counts down from full.
        work.binding.pause.performClick();
        work.binding.progress.setProgress(1);
        work.binding.pause.performClick();
        assertTrue(waitFor(() -> !work.binding.pause.isEnabled()));
        assertEquals(full, work.binding.progress.getProgress());
        new app.valmeto.callbacks.WorkProgressUpdater(work, work.getTimerToken(), work.getRestSeconds()).run();
        assertTrue(work.binding.pause.isEnabled());
        assertTrue(waitFor(() -> work.binding.progress.getProgress() == full - 1));
        // 暂停 stops the countdown's timer, so that it ticks into no other test.
        work.binding.pause.performClick();
        // A new item without a name is refused under its name field.
        list.findViewById(R.id.fab).performClick();
        android.app.Dialog create = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        create.findViewById(R.id.button).performClick();
        View name = create.findViewById(R.id.name_edit_text);
        assertEquals(list.getString(R.string.illegal_filename),
                ((com.google.android.material.textfield.TextInputLayout) name.getParent().getParent()).getError());
        // Named, with the 35 分钟 chip picked, it is listed with 35 minutes.
        ((TextView) name).setText("读书");
        create.findViewById(R.id.default2_time_chip).performClick();
        create.findViewById(R.id.button).performClick();
        assertTrue(waitFor(() -> {
            idle(50);
            View row = findText(list.getWindow().getDecorView(), "读书");
            return row != null && findText((View) row.getParent(), "35分钟") != null;
        }));
    }

    @Test
    public void networkSpeedTestLoadsTheSpeedTestPage() {
        Activity speed = open(R.string.tool_network_test);
        android.webkit.WebView web = find(speed.getWindow().getDecorView());
        assertNotNull(web);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url != null && url.contains("speedtest"));
    }

    /**
     * A member's function plot: the title bar on top, the formulas and modes below the plot, the
     * overlay over the whole plot with the axis
     * names, the ticks at half the axis length and the direction mark; a zoomed camera redraws it
     * with closer ticks.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi",
            shadows = com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivityTest.LifetimeMember.class,
            instrumentedPackages = "com.Belnofen.WoodenLetter.activitys.user.util")
    public void functionPlotShowsItsAxisLabelsAndTickValues() {
        FvHomeActivity plotter = (FvHomeActivity) open(R.string.tool_function_visualizer);
        assertTrue(com.Belnofen.WoodenLetter.ToolScreens.standsOnTop(plotter.binding.header)
                && com.Belnofen.WoodenLetter.ToolScreens.shownWhole(plotter.binding.header.getChildAt(2))
                && com.Belnofen.WoodenLetter.ToolScreens.shownWhole(plotter.binding.bottomNavigation)
                && com.Belnofen.WoodenLetter.ToolScreens.shownWhole(plotter.formulaList));
        View plot = plotter.plotView;
        assertTrue(plot.getHeight() > 0 && plotter.overlay.getWidth() == plot.getWidth() && plotter.overlay.getHeight() == plot.getHeight());
        assertEquals(Arrays.asList("x", "-2.5", "2.5", "y", "-2.5", "2.5", "z", "-2.5", "2.5", "x", "y", "z"), drawnTexts(plotter.overlay));
        org.robolectric.Shadows.shadowOf(plotter.overlay).clearWasInvalidated();
        plotter.plotView.getState().getCameras()[0].zoom = 2f;
        plotter.plotView.refreshCamera();
        idle(100);
        assertTrue(org.robolectric.Shadows.shadowOf(plotter.overlay).wasInvalidated());
        assertEquals(Arrays.asList("-1.2", "1.2"), drawnTexts(plotter.overlay).subList(1, 3));
    }

    /** The texts that [view] draws, in order. */
    private static java.util.List<String> drawnTexts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static android.webkit.WebView find(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
