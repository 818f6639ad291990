package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import static com.Belnofen.WoodenLetter.ToolScreens.findText;
import static com.Belnofen.WoodenLetter.ToolScreens.forgetEarlierMessageBars;
import static com.Belnofen.WoodenLetter.ToolScreens.idle;
import static com.Belnofen.WoodenLetter.ToolScreens.open;
import static com.Belnofen.WoodenLetter.ToolScreens.start;
import static com.Belnofen.WoodenLetter.ToolScreens.uncaughtDuring;
import static com.Belnofen.WoodenLetter.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** D13: the translator opened from the shell, without its backend. */
@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void translatingOfflineWithTheWebEngineReportsTheFailedConnection() throws Exception {
        // Engine 1 (chosen in the engine dialog) asks the web translator; its host is out of reach here.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putInt("tranEngine", 1).commit();
        TranslateActivity translate = (TranslateActivity) open(R.string.tool_translate);
        // On a phone both fields say what goes in them and the translate button shows its icon.
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(translate.getMInputEdtTxt(), translate.getMOutputEdtTxt(), translate.getMFltBtn());
        translate.getMInputEdtTxt().setText("hello");
        String failed = translate.getString(R.string.connection_failed);
        forgetEarlierMessageBars();
        // The failure comes back on OkHttp's thread; telling it there must throw nothing.
        assertEquals(java.util.List.of(), uncaughtDuring(() -> {
            translate.getMFltBtn().performClick();
            assertTrue(waitFor(() -> findText(translate.getWindow().getDecorView(), failed) != null));
        }));
    }

    @Test
    public void pickedTargetLanguageComesBackToTheTranslator() {
        TranslateActivity translate = (TranslateActivity) open(R.string.tool_translate);
        translate.getToLangFly().performClick();
        ShadowActivity.IntentForResult asked = shadowOf(translate).peekNextStartedActivityForResult();
        Activity languages = start(translate);
        RecyclerView list = languages.findViewById(R.id.recycler_view);
        // Each language stands at its own height, the next one below it.
        assertTrue(list.getChildAt(0).getHeight() < list.getHeight() && list.getChildAt(1).getTop() >= list.getChildAt(0).getBottom());
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.text);
        String name = first.getText().toString();
        first.performClick();
        Intent picked = shadowOf(languages).getResultIntent();
        shadowOf(translate).receiveResult(asked.intent, shadowOf(languages).getResultCode(), picked);
        assertEquals(name, translate.getToLangTvw().getText().toString());
        assertEquals(picked.getStringExtra("code"), translate.getToLangCode());
    }

    @Test
    public void savedTranslationIsListedAmongTheFavourites() throws Exception {
        TranslateActivity translate = (TranslateActivity) open(R.string.tool_translate);
        translate.getMInputEdtTxt().setText("good morning");
        translate.getMOutputEdtTxt().setText("早上好");
        translate.findViewById(R.id.tranCollectRstIvw).performClick();
        translate.getMInputEdtTxt().setText("good night");
        translate.getMOutputEdtTxt().setText("晚安");
        translate.findViewById(R.id.tranCollectRstIvw).performClick();
        shadowOf(translate).clickMenuItem(R.id.action_collection);
        Activity favourites = start(translate);
        idle(100);
        assertNotNull(findText(favourites.getWindow().getDecorView(), "早上好"));
        // Dragging the first row onto the second puts 晚安 first; a swipe then takes it off the
        // list, and once the bar is gone the store has lost it too.
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        androidx.recyclerview.widget.ItemTouchHelper.Callback touch = org.robolectric.util.ReflectionHelpers.getField(list.getItemDecorationAt(1), "mCallback");
        assertEquals(java.util.List.of(), uncaughtDuring(() -> {
            touch.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
            idle(500);
            touch.onSwiped(list.findViewHolderForAdapterPosition(0), androidx.recyclerview.widget.ItemTouchHelper.LEFT);
            idle(5000);
        }));
        assertTrue(findText(list, "晚安") == null && findText(list, "早上好") != null);
        shadowOf(translate).clickMenuItem(R.id.action_collection);
        Activity reopened = start(translate);
        assertTrue(findText(reopened.getWindow().getDecorView(), "晚安") == null && findText(reopened.getWindow().getDecorView(), "早上好") != null);
    }
}
