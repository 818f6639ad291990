/*
 * Holds three resource identifiers as int constants set in a static initializer.
 */
package app.styles2;

public final class ResourceIds {

    public static final int mLogicalHeightResourceId;
    public static final int selectedKey;
    public static final int weeklyWorkService;

    static {
        mLogicalHeightResourceId = 2131296753;
        selectedKey = 2131297279;
        weeklyWorkService = 2131297482;
    }
}
