package app.activityresult;

import android.content.Intent;

import java.util.List;

/** Reads the result of the image picker. */
public final class ResultRequester {
    /** The extra in which the picker returns the chosen files' paths. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private ResultRequester() {
    }

    /** The picked files' paths in picking order, or null when the result holds none. */
    public static List<String> getSelectionPaths(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
