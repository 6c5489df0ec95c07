package bitpit.launcher.shortcut;

/**
 * A failed shortcut operation of LauncherApps; op names the operation.
 */
public class NougatShortcutOpException extends RuntimeException {
    public NougatShortcutOpException(int op, Throwable cause) {
        super("shortcut operation " + op + " failed", cause);
    }
}
