package kotlinx.coroutines.internal;

/**
 * Result of AppUtils.execShellCommands: the commands' output text (null when none ran or the run
 * failed) and the kind its callers pass, always 1.
 */
public final class ShellResult {
    public final String output;
    public final int kind;

    public ShellResult(String output, int kind) {
        this.output = output;
        this.kind = kind;
    }
}
