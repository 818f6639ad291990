// Stand-in for LiteCommon's com.litesuits.common.utils.ShellUtil (library not served here):
// runs a shell command, as root through su when asked, and reports its exit code.
package com.litesuits.common.utils;

import java.io.DataOutputStream;

public final class ShellUtil {
    private ShellUtil() {
    }

    /** Exit code of the command, or -1 when the shell can't be started. */
    public static int execCommand(String command, boolean isRoot) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.write(command.getBytes());
            os.writeBytes("\nexit\n");
            os.flush();
            return process.waitFor();
        } catch (Exception e) {
            return -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static boolean hasRootPermission() {
        return execCommand("echo root", true) == 0;
    }
}
