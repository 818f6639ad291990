package com.Belnofen.WoodenLetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.Belnofen.WoodenLetter.routers.ToolRegistry2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** Issue 6: the launcher leads to the main shell with its tabs (the daily one's shortcut cards named in full), and a tool tapped there opens. */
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
