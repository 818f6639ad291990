package com.Belnofen.WoodenLetter.program;

import static com.Belnofen.WoodenLetter.ToolScreens.idle;
import static com.Belnofen.WoodenLetter.ToolScreens.open;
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
    private static void searchFails(int titleId) throws Exception {
        QueryActivity query = (QueryActivity) open(titleId);
        query.searchInput.setText("13800138000");
        query.searchButton.performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && query.progressBar.getVisibility() != View.VISIBLE));
    }

    @Test
    public void expressSearchFailsWithoutBackend() throws Exception {
        searchFails(R.string.tool_express_query);
    }

    @Test
    public void linuxManualFiltersTheBundledCommands() {
        QueryActivity query = (QueryActivity) open(R.string.tool_app_linux_man);
        DalsaZaFragment manual = (DalsaZaFragment) query.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_view);
        int all = manual.viewAdapter.getData().size();
        query.searchInput.setText("chmod");
        idle(100);
        assertEquals(1, manual.viewAdapter.getData().size());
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
}
