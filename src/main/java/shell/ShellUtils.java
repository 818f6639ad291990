/*
 * Starts sh, or su when asRoot, writes the command plus an exit line to its input, reads all
 * standard output, then waits for the exit code. Each call owns one process, destroyed at the end;
 * execute only forwards.
 */
package shell;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/** Runs a shell command (sh, or su when asRoot) and collects what it prints. */
public final class ShellUtils {
    private ShellUtils() {
    }

    /** Exit code and standard output of a command; output lines are joined with the separator. */
    public static final class CommandResult {
        public final int result;
        public final String output;

        public CommandResult(int result, String output) {
            this.result = result;
            this.output = output;
        }
    }

    public static CommandResult execCommand(String command, boolean asRoot, String separator) {
        Process process = null;
        StringBuilder out = new StringBuilder();
        // Stays -1 when starting, writing or reading fails or the wait is interrupted; any output
        // read so far is still returned.
        int result = -1;
        try {
            process = Runtime.getRuntime().exec(asRoot ? "su" : "sh");
            try (DataOutputStream in = new DataOutputStream(process.getOutputStream())) {
                in.write(command.getBytes());
                // The trailing exit ends the shell after the command, so the read loop below can
                // reach end of stream.
                in.writeBytes("\nexit\n");
                in.flush();
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // The separator goes only between lines: lines "a" and "b" with separator ","
                    // give "a,b", with nothing added after the last line.
                    if (out.length() > 0) out.append(separator);
                    out.append(line);
                }
            }
            result = process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (process != null) process.destroy();
        }
        return new CommandResult(result, out.toString());
    }

    public static CommandResult execute(String command, boolean asRoot, String separator) {
        return execCommand(command, asRoot, separator);
    }
}
