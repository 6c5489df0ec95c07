/*
 * Reads one package's shortcuts for one user from the platform and wraps each ShortcutInfo in a
 * ShortcutItem that shares this service and a single UserCache. The list is new on each call and
 * is empty when the platform returns null.
 */
package app.coinflip;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The shortcuts that the platform's LauncherApps knows: dynamic, pinned and manifest ones.
 */
public final class LauncherAppsShortcutService implements ShortcutService {
    public final LauncherApps launcherApps;
    private final UserCache userCache;

    public LauncherAppsShortcutService(Context context) {
        launcherApps = context.getSystemService(LauncherApps.class);
        userCache = new UserCache(context.getSystemService(UserManager.class));
    }

    @Override
    public List<ShortcutData> getShortcuts(String packageName, UserHandle user) {
        // No activity or shortcut ids are set, so every shortcut of the three kinds in the package
        // matches.
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setPackage(packageName)
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
        List<ShortcutData> items = new ArrayList<>();
        // The platform answers only a caller that holds shortcut host permission, as the default
        // launcher does, and throws for any other caller.
        List<ShortcutInfo> infos = launcherApps.getShortcuts(query, user);
        if (infos != null) {
            for (ShortcutInfo info : infos) {
                items.add(new ShortcutItem(userCache, this, info));
            }
        }
        return items;
    }
}
