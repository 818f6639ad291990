/*
 * Turns a permission group into a list; asList copies it into an ArrayList, so callers may change
 * it.
 */
package permissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Permission groups as lists. */
public final class PermissionLists {
    private PermissionLists() {
    }

    public static List<String> asList(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
