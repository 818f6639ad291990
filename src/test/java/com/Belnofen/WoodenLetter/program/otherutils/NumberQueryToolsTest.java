/*
 * Tests three tools hosted by QueryActivity. Each is opened through the tool router; the test
 * types into its search field, taps search, and then waits for a toast while the progress bar goes
 * away. The phrase tool is also fed JSON replies straight into the callback that its query helper
 * holds, so its empty, error and list branches run without any network. The search helper does the
 * opening and typing, and the reply helper builds each response.
 */
package com.Belnofen.WoodenLetter.program.otherutils;

import static com.Belnofen.WoodenLetter.ToolScreens.idle;
import static com.Belnofen.WoodenLetter.ToolScreens.open;
import static com.Belnofen.WoodenLetter.ToolScreens.uncaughtDuring;
import static com.Belnofen.WoodenLetter.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.tordano.TordanoFragment;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.QueryActivity;
import com.Belnofen.WoodenLetter.routers.OpenTool;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The query page's IP lookup (Q6), phone number attribution (Q7) and phrase query (Q11). Their
 * backends can't be reached here: their requests stop at the backend's hidden header names, and the
 * IP lookup, the phone and the phrase searches end with their failure told.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberQueryToolsTest {
    /**
     * Opens the tool by its title string, enters the text and taps search, then idles briefly so
     * that work posted by the click runs before the caller checks the screen.
     */
    private static QueryActivity search(int titleId, String text) {
        QueryActivity query = (QueryActivity) open(titleId);
        query.searchInput.setText(text);
        query.searchButton.performClick();
        idle(100);
        return query;
    }

    @Test
    public void ipLookupOfAnAddressOrTheOwnOneTellsItsFailure() throws Exception {
        assertEquals(java.util.List.of(), uncaughtDuring(() -> {
            QueryActivity query = search(R.string.tool_ip_query, "203.0.113.5");
            assertEquals(query.getString(R.string.hint_input_ip), query.searchInput.getHint().toString());
            // Exactly one toast and a progress bar that is no longer visible show that the lookup
            // of the typed address has ended.
            assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1
                    && query.progressBar.getVisibility() != View.VISIBLE));
            TextView own = query.findViewById(R.id.useMyIpTvw);
            assertEquals(query.getString(R.string.use_my_ip), own.getText().toString());
            // The own-IP action starts a second lookup with no typed address, and its failure
            // brings the toast count to two.
            own.performClick();
            assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));
        }));
    }

    @Test
    public void attributionTakesOnlyAChineseMobileNumber() throws Exception {
        // This number is turned down at once: the invalid-phone prompt is the latest toast and the
        // progress bar stays gone.
        QueryActivity query = search(R.string.tool_attribution_query, "12800138000");
        assertEquals(query.getString(R.string.prompt_invalid_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, query.progressBar.getVisibility());
        // With the country prefix a mobile number passes on to the backend, whose request fails here.
        ShadowToast.reset();
        query.searchInput.setText("008613800138000");
        query.searchButton.performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null && query.progressBar.getVisibility() != View.VISIBLE));
        // A toast other than the invalid-phone prompt shows that this number passed the check and
        // that the failure came from the request.
        assertNotEquals(query.getString(R.string.prompt_invalid_phone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phraseSearchFailsWithoutBackend() throws Exception {
        QueryActivity query = search(R.string.tool_tordano, "yyds");
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && query.progressBar.getVisibility() != View.VISIBLE));
    }

    @Test
    public void phraseRepliesFillTheListOrTellThatNothingWasFound() throws Exception {
        QueryActivity query = (QueryActivity) open(R.string.tool_tordano);
        TordanoFragment phrase = (TordanoFragment) query.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_view);
        // The helper's current field is cast to an OkHttp Callback, so replies can be handed to it
        // directly.
        Callback replies = (Callback) phrase.getQueryHelper().current;
        // An empty data array leads to the no-result prompt.
        reply(replies, "{\"code\":200,\"data\":{\"data\":[]}}");
        assertEquals(query.getString(R.string.prompt_no_result), ShadowToast.getTextOfLatestToast());
        // A non-200 code in the body shows the reply's own message text as the toast.
        reply(replies, "{\"code\":500,\"message\":\"busy\"}");
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        // A page of results: its one row leaves the list's end in sight, so the next page is asked for.
        reply(replies, "{\"code\":200,\"data\":{\"data\":[{\"entity\":\"yyds\",\"texts\":[{\"content\":\"forever\"}]}]}}");
        assertEquals(1, phrase.getAdapter().getData().size());
        String shown = OpenTool.texts(query.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|forever|") && shown.contains("|yyds|"));
        assertEquals(View.VISIBLE, phrase.getDefaultView().getVisibility());
        assertEquals(View.GONE, query.progressBar.getVisibility());
        assertEquals(2, phrase.getQueryHelper().offset);
        // Offline that next page's request fails; the test ends once its failure is shown.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 3));
    }

    /**
     * Builds an HTTP 200 response that carries the JSON and passes it to the callback together
     * with a call that is never executed; the URL only fills the request that the response builder
     * requires. Idling afterwards runs the UI work that the callback posted.
     */
    private static void reply(Callback replies, String json) throws Exception {
        Request request = new Request.Builder().url("https://api.example/app/jiki-pedia").build();
        replies.onResponse(new OkHttpClient().newCall(request), new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create(json, MediaType.get("application/json"))).build());
        idle(100);
    }
}
