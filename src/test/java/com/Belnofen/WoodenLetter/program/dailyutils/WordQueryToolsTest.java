/*
 * Robolectric tests that open the query screen for one word tool at a time and drive it through
 * its search box, radio buttons, list rows and dialogs. openQuery stores the opened QueryActivity
 * in the static query field and returns the fragment in its container. search then types into that
 * same activity and presses its button, so openQuery must run first in each test. Several tests
 * end by asserting waitForCoroutines on the fragment, so their searches have finished. Replies are
 * fed straight to UiTaskRunnable and DialogClickListener rather than coming from a network answer.
 */
package com.Belnofen.WoodenLetter.program.dailyutils;

import static com.Belnofen.WoodenLetter.ToolScreens.idle;
import static com.Belnofen.WoodenLetter.ToolScreens.open;
import static com.Belnofen.WoodenLetter.ToolScreens.waitFor;
import static com.Belnofen.WoodenLetter.ToolScreens.waitForCoroutines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.QueryActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageCategoryFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZoFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.SynonymDataModel;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.SynonymQueryFragment;
import com.Belnofen.WoodenLetter.program.imageutils.argon.UiTaskRunnable;
import com.Belnofen.WoodenLetter.routers.OpenTool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The query page's word tools (Q3 synonyms/antonyms, Q4 idioms, Q5 garbage sorting). Their backend
 * can't be reached here: the synonym and idiom requests carry headers whose names stay hidden, so
 * they can't be built, and each search ends with its failure told; the garbage search fails too.
 */
@RunWith(RobolectricTestRunner.class)
public class WordQueryToolsTest {
    /**
     * Shared by the helpers and all tests; each openQuery call replaces it, so it points to the
     * screen most recently opened.
     */
    private static QueryActivity query;

    /**
     * The type argument is inferred from the caller's assignment, so a wrong target type fails
     * with a ClassCastException at that assignment, not inside this method.
     */
    private static <T> T openQuery(int titleId) {
        query = (QueryActivity) open(titleId);
        @SuppressWarnings("unchecked")
        T fragment = (T) query.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        return fragment;
    }

    /**
     * The text is set before the click so the button's handler reads the new word; idling
     * afterwards lets the click's work settle before the caller asserts.
     */
    private static void search(String text) {
        query.searchInput.setText(text);
        query.searchButton.performClick();
        idle(200);
    }

    /**
     * Builds a mutable single-item list that seeds an adapter with one row.
     */
    private static List<Object> listOf(Object item) {
        List<Object> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    @Test
    public void synonymSearchLooksTheWordUpAgainWhenTheKindChanges() throws Exception {
        SynonymQueryFragment fragment = openQuery(R.string.tool_near_antonym_search);
        // A blank word starts no search.
        search(" ");
        // The empty-content toast and the still-hidden progress bar together show that the blank
        // input was turned away before any request began.
        assertEquals(query.getString(R.string.message_enter_content_is_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, query.progressBar.getVisibility());
        // Synonyms is the kind already checked when the page opens.
        assertTrue(fragment.mSynonymsRadio.isChecked());
        search("高兴");
        assertTrue(waitForCoroutines(fragment));
        // Choosing antonyms clears the synonyms shown and looks the typed word up again.
        fragment.getSynonymAdapter().setList(listOf(new SynonymDataModel.DataDTO("快乐")));
        ((RadioButton) fragment.requireView().findViewById(R.id.antonym_radio)).setChecked(true);
        idle(200);
        // The cleared list, checked after the radio change, shows that switching the kind dropped
        // the row seeded just before it.
        assertFalse(fragment.mSynonymsRadio.isChecked());
        assertEquals(0, fragment.getSynonymAdapter().getData().size());
        // The test ends once its searches have.
        assertTrue(waitForCoroutines(fragment));
    }

    @Test
    public void tappingAFoundWordLooksItUp() throws Exception {
        SynonymQueryFragment fragment = openQuery(R.string.tool_near_antonym_search);
        fragment.getSynonymAdapter().setList(listOf(new SynonymDataModel.DataDTO("快乐")));
        idle(200);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // Clicking the first laid-out row copies its word into the search box and starts a new
        // lookup, which clears the list, as the two assertions below check.
        list.getChildAt(0).performClick();
        idle(200);
        assertEquals("快乐", query.searchInput.getText().toString());
        assertEquals(0, fragment.getSynonymAdapter().getData().size());
        assertTrue(waitForCoroutines(fragment));
    }

    @Test
    public void idiomSearchSwitchesBetweenQueryAndSolitaire() throws Exception {
        WelreZoFragment fragment = openQuery(R.string.tool_idiom_query);
        search("一心");
        // A search in query mode records the typed keyword and starts at page 1.
        assertEquals("一心", fragment.getLastKeyword());
        assertEquals(1, fragment.getPageIndex());
        assertTrue(waitForCoroutines(fragment));
        // Solitaire drops the query's list and runs its own search of the typed word.
        fragment.getAdapter().setList(listOf("一心一意"));
        ((RadioButton) fragment.requireView().findViewById(R.id.idiom_solitaire)).setChecked(true);
        idle(200);
        // Mode 1 is solitaire: the recycler view loses its adapter and the adapter's data is
        // emptied.
        assertEquals(1, fragment.getMode());
        assertNull(fragment.getRecyclerView().getAdapter());
        assertEquals(0, fragment.getAdapter().getData().size());
        assertTrue(waitForCoroutines(fragment));
        // Back to the query: its list returns and the word is searched from page 1 again.
        fragment.setPageIndex(3);
        ((RadioButton) fragment.requireView().findViewById(R.id.idiom_query)).setChecked(true);
        idle(200);
        assertEquals(0, fragment.getMode());
        // assertSame checks that the same adapter instance is attached again, not a new one.
        assertSame(fragment.getAdapter(), fragment.getRecyclerView().getAdapter());
        // The page index was set to 3 just above, so this check shows it was reset to 1.
        assertEquals(1, fragment.getPageIndex());
        assertTrue(waitForCoroutines(fragment));
    }

    @Test
    public void garbageSearchFailsWithoutBackend() throws Exception {
        GarbageCategoryFragment fragment = openQuery(R.string.tool_garbage_category_query);
        search("电池");
        // waitFor polls until some dialog exists; only then are its title, the hidden progress bar
        // and the empty list checked.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("RequestError", ((BottomActionDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        assertEquals(View.GONE, query.progressBar.getVisibility());
        assertEquals(0, fragment.getGarbageAdapter().getData().size());
    }

    @Test
    public void garbageAnswerListsEachItemsCategoryAndATapExplainsIt() {
        GarbageCategoryFragment fragment = openQuery(R.string.tool_garbage_category_query);
        // The backend's answer, as its reply handler gets it.
        new UiTaskRunnable(fragment, 24, "{\"code\":200,\"newslist\":[{\"name\":\"电池\",\"type\":1}]}").run();
        idle(200);
        RecyclerView list = fragment.getRecyclerView();
        // The reply's type 1 shows as the category 有害垃圾, followed by the item's name 电池, in the
        // one row.
        assertEquals("有害垃圾|电池|", OpenTool.texts(list));
        list.getChildAt(0).performClick();
        idle(200);
        BottomActionDialog dialog = (BottomActionDialog) ShadowDialog.getLatestDialog();
        // The tapped row's dialog is titled with the what_is_it string formatted with the
        // category, and its body carries that category's explanation.
        assertEquals(query.getString(R.string.what_is_it, "有害垃圾"), dialog.getTitleView().getText().toString());
        assertTrue(OpenTool.texts(dialog.getWindow().getDecorView()).contains("有害垃圾是指"));
        // An answer with another code is a query error.
        new UiTaskRunnable(fragment, 24, "{\"code\":500}").run();
        idle(200);
        BottomActionDialog error = (BottomActionDialog) ShadowDialog.getLatestDialog();
        // The latest dialog is now the error one, and the query-error prompt sits in its message
        // view, not its title.
        assertEquals(query.getString(R.string.prompt_query_error), error.messageView.getText().toString());
    }

    @Test
    public void copyingAnIdiomsDetailsTakesTheWordAndItsExplanation() {
        WelreZoFragment fragment = openQuery(R.string.tool_idiom_query);
        com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomDetailModel.DataDTO idiom =
                new com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomDetailModel.DataDTO();
        // Word and explanation are set directly, so the expected clipboard text follows from these
        // two values alone.
        idiom.setWord("一心一意");
        idiom.setExplanation("只有一个心眼儿，没有别的考虑。");
        // The details dialog's copy button, as the idiom lookup sets it.
        BottomActionDialog details = new BottomActionDialog(query);
        details.setPositiveButton(R.string.copy, new com.Belnofen.WoodenLetter.DialogClickListener(fragment, 10, idiom));
        details.show();
        details.getPositiveButton().performClick();
        // The clipboard gets the word, a colon, then the explanation, with no space between.
        assertEquals("一心一意:只有一个心眼儿，没有别的考虑。", com.Belnofen.WoodenLetter.util.ClipboardUtil.getClipboardText());
    }
}
