package picker;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Paths that the image picker returns in its result intent. */
public final class ImagePicker {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private ImagePicker() {
    }

    /** The picked paths; an empty list when there are none. */
    public static List<String> getPaths(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<>() : paths;
    }

    public static List<String> getResultPaths(Intent data) {
        return getPaths(data);
    }

    public static List<String> getSelectedPaths(Intent data) {
        return getPaths(data);
    }
}
