/*
 * Looks up the shortcut data of a package for one user handle.
 */
package app.coinflip;

import android.os.UserHandle;

import java.util.List;

/**
 * Lists the shortcuts that an app publishes for a user.
 */
public interface ShortcutService {
    List<ShortcutData> getShortcuts(String packageName, UserHandle user);
}
