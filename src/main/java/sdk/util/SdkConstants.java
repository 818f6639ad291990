/*
 * Shared string keys for stored settings, plus a relative directory path.
 */
package sdk.util;

import java.io.File;

public abstract class SdkConstants {

    public static final String keyPassReportViaParam = "key_pass_report_via_param";

    public static final String keyPassReportViaTimely = "key_pass_report_via_timely";

    public static final String keyRestoreLandscape = "key_restore_landscape";

    /**
     * Three directory names joined with File.separator, so the path follows the platform's
     * separator and has no leading one.
     */
    public static final String tencentOpenSdkDir =
            "tencent" + File.separator + "mobileqq" + File.separator + "opensdk";
}
