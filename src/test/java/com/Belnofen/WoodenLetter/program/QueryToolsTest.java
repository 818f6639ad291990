package com.Belnofen.WoodenLetter.program;

import static com.Belnofen.WoodenLetter.ToolScreens.idle;
import static com.Belnofen.WoodenLetter.ToolScreens.open;
import static com.Belnofen.WoodenLetter.ToolScreens.uncaughtDuring;
import static com.Belnofen.WoodenLetter.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lanvarel.DalsaZaFragment;
import com.Belnofen.WoodenLetter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The query page's tools (Q8, Q9, Q10). The express backend can't be reached here, so its search
 * shows that it ends with its failure told and the bar hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryToolsTest {
    private static QueryActivity searchFails(int titleId) throws Exception {
        QueryActivity query = (QueryActivity) open(titleId);
        query.searchInput.setText("13800138000");
        query.searchButton.performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && query.progressBar.getVisibility() != View.VISIBLE));
        return query;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void expressSearchFailsWithoutBackend() throws Exception {
        QueryActivity query = searchFails(R.string.tool_express_query);
        // On a phone the title, the number, the company and the phone's last digits each show.
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(query.findViewById(R.id.back), query.titleView, query.searchInput,
                query.findViewById(R.id.express_company), query.findViewById(R.id.express_phone_tail));
        assertNotNull(((android.widget.ImageView) query.searchButton).getDrawable());
        // The company list failed to load as well: its chooser offers a retry.
        android.widget.TextView company = query.findViewById(R.id.express_company);
        assertTrue(waitFor(() -> query.getString(R.string.express_company_retry).contentEquals(company.getText())));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void linuxManualFiltersTheBundledCommands() {
        QueryActivity query = (QueryActivity) open(R.string.tool_app_linux_man);
        DalsaZaFragment manual = (DalsaZaFragment) query.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_view);
        int all = manual.viewAdapter.getData().size();
        query.searchInput.setText("chmod");
        idle(100);
        assertEquals(1, manual.viewAdapter.getData().size());
        // On a phone the search bar holds back, the box, its clear button (shown while it holds
        // text) and search; the clear button empties the box.
        View clear = query.findViewById(R.id.clear_text);
        com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(query.findViewById(R.id.back), query.searchInput, clear,
                query.searchButton, query.findViewById(R.id.recycler_view));
        clear.performClick();
        idle(100);
        assertEquals("", query.searchInput.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(all, manual.viewAdapter.getData().size());
        query.searchInput.setText("chmod");
        idle(100);
        // A blank query lists every command again.
        query.searchInput.setText("  ");
        idle(100);
        assertEquals(all, manual.viewAdapter.getData().size());
        RecyclerView list = query.findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
    }

    @Test
    public void domainQueryFailsWithoutBackend() throws Exception {
        searchFails(R.string.tool_domain_query);
    }
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void postalCodeSearchOpensTheResultsOfACodeOrARegion() throws Exception {
        assertEquals(java.util.List.of(), uncaughtDuring(() -> {
            android.app.Activity query = open(R.string.tool_postal_code_query);
            java.util.List<View> inputs = new java.util.ArrayList<>();
            java.util.List<View> buttons = new java.util.ArrayList<>();
            collect(query.findViewById(android.R.id.content), inputs, buttons);
            // On a phone each field says what goes in it.
            com.Belnofen.WoodenLetter.PhoneScreen.assertMeets(inputs.toArray(new View[0]));
            // Fields: province, city, area, street, then the code with its own search button.
            android.widget.EditText code = (android.widget.EditText) inputs.get(4);
            code.setText("10000a");
            buttons.get(1).performClick();
            idle(100);
            assertNotNull(ShadowToast.getTextOfLatestToast());
            assertEquals(null, org.robolectric.Shadows.shadowOf(query).getNextStartedActivity());
            code.setText("100000");
            buttons.get(1).performClick();
            android.content.Intent byCode = org.robolectric.Shadows.shadowOf(query).peekNextStartedActivity();
            assertEquals(100000, byCode.getIntExtra("code", 0));
            // A search by code names no region: the result page's heading stays empty.
            android.app.Activity codeResult = com.Belnofen.WoodenLetter.ToolScreens.start(query);
            assertEquals("", String.valueOf(((androidx.appcompat.widget.Toolbar) codeResult.findViewById(R.id.toolbar)).getSubtitle()));
            // Its page can't be fetched here: the page toasts the failure.
            assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));
            // A region search goes by province, city and area (code -1); the result page lists what
            // the backend finds, which can't be reached here, and toasts that.
            ((android.widget.EditText) inputs.get(0)).setText("北京市");
            ((android.widget.EditText) inputs.get(2)).setText("朝阳区");
            buttons.get(0).performClick();
            android.content.Intent byRegion = org.robolectric.Shadows.shadowOf(query).peekNextStartedActivity();
            assertEquals(-1, byRegion.getIntExtra("code", 0));
            // The field that says 区县 goes out as the area.
            assertEquals("区县", ((com.google.android.material.textfield.TextInputLayout) inputs.get(2).getParent().getParent()).getHint().toString());
            assertEquals("朝阳区", byRegion.getStringExtra("area"));
            android.app.Activity result = com.Belnofen.WoodenLetter.ToolScreens.start(query);
            assertTrue(com.Belnofen.WoodenLetter.routers.OpenTool.texts(result.getWindow().getDecorView()).contains("北京市"));
            assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 3));
            assertEquals(0, ((RecyclerView) result.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }));
    }

    private static void collect(View view, java.util.List<View> inputs, java.util.List<View> buttons) {
        if (view instanceof android.widget.EditText) {
            inputs.add(view);
        } else if (view instanceof android.widget.Button) {
            buttons.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), inputs, buttons);
            }
        }
    }
}
