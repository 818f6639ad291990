/*
 * Handles three controls of a RelationshipActivity by type code. Code 0 stores the appellation
 * input text as the query and posts the activity's query task to its handler, 1 opens a
 * single-choice dialog of query modes, and any other code finishes the activity.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative;

import android.view.View;

import app.compat.AlertBuilder;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.DialogClickHandler;
import com.Belnofen.WoodenLetter.R;

public final class RelationshipClickListener implements View.OnClickListener {
    public final RelationshipActivity activity;
    public final int type;

    public RelationshipClickListener(RelationshipActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                {
                    activity.setQuery(activity.appellationInput.getText().toString());
                    // The query is set before the task is posted, so the task sees the new text
                    // when the handler runs it later.
                    activity.getHandler().post(activity.getQueryTask());
                    break;
                }
            case 1:
                {
                    int initialMode = RelationshipActivity.INITIAL_MODE;
                    AlertBuilder builder = new AlertBuilder(activity.activity);
                    builder.setTitleRes(R.string.query_mode);
                    // The preselected item is the value stored under "query_mode", 0 when none is
                    // stored; a DialogClickHandler with code 5 receives the chosen item.
                    builder.setSingleChoiceItemsRes(R.array.relationships_query_mode, BaseActivity.getShareData("query_mode", 0), new DialogClickHandler(5, activity));
                    builder.show();
                    break;
                }
            default:
                {
                    int initialMode2 = RelationshipActivity.INITIAL_MODE;
                    activity.finish();
                    break;
                }
        }
    }
}
