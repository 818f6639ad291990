/*
 * Handles a click on the query screen: type 0 empties the activity's search input when that view
 * exists, and every other type finishes the activity.
 */
package com.Belnofen.WoodenLetter.program;

import android.view.View;
import android.widget.TextView;

public final class QueryClickListener implements View.OnClickListener {
    public final QueryActivity activity;
    public final int type;

    public QueryClickListener(QueryActivity queryActivity, int type) {
        this.type = type;
        this.activity = queryActivity;
    }

    @Override
    public final void onClick(View clicked) {
        int clickType = type;
        QueryActivity queryActivity = activity;
        // Only the exact value 0 clears; any nonzero type, including a negative one, falls through
        // to finishing the activity.
        if (clickType == 0) {
            // Clear the search input
            TextView searchInput = queryActivity.searchInput;
            if (searchInput != null) {
                searchInput.setText("");
            }
        } else {
            // Any other type closes the activity
            int defaultKind = QueryActivity.DEFAULT_KIND;
            queryActivity.finish();
        }
    }
}
