package com.Belnofen.WoodenLetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import androidx.fragment.app.Fragment;

import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager;
import com.Belnofen.WoodenLetter.routers.ToolRegistry2;
import com.Belnofen.WoodenLetter.ui.shell.CategoriesFragment;
import com.Belnofen.WoodenLetter.ui.shell.FavoriteDragController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowEnvironment;

/** The launcher leads to the main shell with its tabs (the daily one's shortcut cards named in full), and a tool tapped there opens. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherOpensShellAndShellOpensTool() {
        LetterActivity letter = Robolectric.buildActivity(LetterActivity.class).setup().get();
        Intent next = shadowOf(letter).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The user agreement was accepted on an earlier start.
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Menu tabs = main.getBottomNavigation().getMenu();
        assertEquals(4, tabs.size());
        assertEquals(4, main.getPager().getAdapter().getItemCount());
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals(MainActivity.TAB_IDS.get(i).intValue(), tabs.getItem(i).getItemId());
        }

        // The daily tab's shortcut cards show each tool's whole name, readable on the card's surface.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View card = findByText(main.getPager(), main.getString(R.string.tool_write_note));
        assertNotNull(card);
        TextView cardName = (TextView) ((android.view.ViewGroup) card).getChildAt(1);
        assertEquals(1, cardName.getLayout().getLineCount());
        assertEquals(cardName.getText().length(), cardName.getLayout().getLineVisibleEnd(0));
        assertTrue(ColorUtils.calculateContrast(cardName.getCurrentTextColor(), main.getColor(R.color.windowForeground)) >= 4.5);

        // The all-tools tab lists the tools by category; tapping one opens its screen.
        main.getBottomNavigation().setSelectedItemId(R.id.action_categories);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(main.categoriesPosition, main.getPager().getCurrentItem());
        String name = main.getString(R.string.tool_life_grid);
        View cell = findByText(main.getPager(), name);
        assertNotNull("tool cell " + name, cell);
        ShadowEnvironment.addExternalDir("sdcard"); // a device's shared storage, which the router checks
        cell.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        Class<?> tool = (Class<?>) ToolRegistry2.ACTIVITY_MAP.get(R.string.tool_life_grid);
        assertEquals(tool.getName(), opened.getComponent().getClassName());
        // The tool's screen starts from that intent and shows its content.
        android.app.Activity screen = Robolectric.buildActivity(tool.asSubclass(android.app.Activity.class), opened).setup().get();
        assertNotNull(screen.findViewById(android.R.id.content));
        assertEquals(false, screen.isFinishing());
    }

    /** Favourites dragged into a new order keep it when the app starts again; the move actions stop at the ends. */
    @Test
    public void favouritesSortedByDragKeepTheirOrderAfterARestart() {
        FavoritesManager.INSTANCE.saveFavorites(new ArrayList<>(Arrays.asList(5, 6, 7)));
        MainActivity main = favouritesTab();
        ViewGroup list = main.getPager().findViewById(R.id.favorites_sort_list);
        FavoriteDragController drag = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof CategoriesFragment && ((CategoriesFragment) page).getSortSession() != null) {
                drag = ((CategoriesFragment) page).getSortSession();
            }
        }
        // The first favourite is held, then dragged onto the last one and dropped there.
        assertTrue(list.getChildAt(0).performLongClick());
        assertTrue(drag.isDrag());
        View root = drag.getRootView();
        View last = list.getChildAt(2);
        int[] at = new int[2];
        int[] rootAt = new int[2];
        last.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(drag).setResult(true)
                    .setX(at[0] - rootAt[0] + last.getWidth() / 2f).setY(at[1] - rootAt[1] + last.getHeight() / 2f).build());
        }
        assertEquals(Arrays.asList(6, 7, 5), FavoritesManager.INSTANCE.getFavoriteTools());

        MainActivity again = favouritesTab();
        list = again.getPager().findViewById(R.id.favorites_sort_list);
        assertEquals(Arrays.asList(6, 7, 5), shownIds(list));
        // 上移 on the first favourite has nowhere to go; 移到最后 moves it and saves the order.
        View first = list.getChildAt(0);
        moveAction(first, R.string.favorites_sort_up);
        assertEquals(Arrays.asList(6, 7, 5), shownIds(list));
        moveAction(first, R.string.favorites_sort_bottom);
        assertEquals(Arrays.asList(7, 5, 6), shownIds(list));
        assertEquals(Arrays.asList(7, 5, 6), FavoritesManager.INSTANCE.getFavoriteTools());
        // 撤销 on the snackbar puts the earlier order back, on the screen as in storage.
        View undo = null;
        for (int i = 0; i < 60 && undo == null; i++) { // the snackbar waits for the one before it to go
            com.Belnofen.WoodenLetter.ToolScreens.idle(50);
            undo = com.Belnofen.WoodenLetter.ToolScreens.findText(list.getRootView(), list.getContext().getString(R.string.favorites_sort_undo));
        }
        undo.performClick();
        assertEquals(Arrays.asList(6, 7, 5), FavoritesManager.INSTANCE.getFavoriteTools());
        assertEquals(Arrays.asList(6, 7, 5), shownIds(list));
        // 取消收藏 on 指南针 in 全部工具: 首页 then lists each remaining favourite once.
        again.getBottomNavigation().setSelectedItemId(R.id.action_categories);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(findByText(again.getPager(), again.getString(R.string.tool_compass)).performLongClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View cancel = com.Belnofen.WoodenLetter.ToolScreens.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.favorite_cancel));
        while (!cancel.isClickable()) {
            cancel = (View) cancel.getParent();
        }
        cancel.performClick();
        again.getBottomNavigation().setSelectedItemId(R.id.action_shell_favorites);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList(6, 5), FavoritesManager.INSTANCE.getFavoriteTools());
        ViewGroup shown = again.getPager().findViewById(R.id.favorites_sort_list);
        int lists = 0;
        for (int i = 0; i < ((ViewGroup) shown.getParent()).getChildCount(); i++) {
            lists += ((ViewGroup) shown.getParent()).getChildAt(i).getId() == R.id.favorites_sort_list ? 1 : 0;
        }
        assertEquals(1, lists);
        assertEquals(Arrays.asList(6, 5), shownIds(shown));
    }

    /** A tool's options dialog that is open when the screen is rebuilt (a rotation) does not end the app. */
    @Test
    public void optionsDialogOpenAtARotationDoesNotEndTheApp() {
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().getBottomNavigation().setSelectedItemId(R.id.action_categories);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(findByText(screen.get().getPager(), screen.get().getString(R.string.tool_compass)).performLongClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("ToolOptionsDialog").isAdded());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The rebuilt screen has no tool for the dialog, which closes.
        assertEquals(false, screen.get().isFinishing());
        assertEquals(null, screen.get().getSupportFragmentManager().findFragmentByTag("ToolOptionsDialog"));
    }

    private static MainActivity favouritesTab() {
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBottomNavigation().setSelectedItemId(R.id.action_shell_favorites);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return main;
    }

    private static List<Object> shownIds(ViewGroup list) {
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.add(list.getChildAt(i).getTag(R.id.favorites_sort_app_id));
        }
        return ids;
    }

    /** Runs the accessibility action of [cell] labelled with [label]. */
    private static void moveAction(View cell, int label) {
        String name = cell.getContext().getString(label);
        for (AccessibilityNodeInfo.AccessibilityAction action : cell.createAccessibilityNodeInfo().getActionList()) {
            if (name.contentEquals(String.valueOf(action.getLabel()))) {
                cell.performAccessibilityAction(action.getId(), null);
                return;
            }
        }
        throw new AssertionError(name);
    }

    /** The clickable view whose content description (the tool name) is [text]. */
    private static View findByText(View view, String text) {
        if (view.isClickable() && text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
