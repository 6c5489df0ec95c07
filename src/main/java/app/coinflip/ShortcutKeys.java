/*
 * Builds a slash-joined shortcut key; for example, package p, id s and user 0 give "p/s/0".
 */
package app.coinflip;

public final class ShortcutKeys {
    /**
     * A shortcut's key: its package, id and user serial number.
     */
    public static String keyOf(ShortcutData shortcut) {
        return shortcut.getPackageName() + "/" + shortcut.getId() + "/" + shortcut.getUserId();
    }
}
