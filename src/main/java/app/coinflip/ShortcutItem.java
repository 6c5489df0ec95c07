/*
 * Exposes an Android ShortcutInfo through the ShortcutData interface, forwarding most getters
 * directly to it. The user id is the serial number that UserCache maps from the shortcut's
 * UserHandle. Icons are fetched through the LauncherApps held by the shortcut service, and a
 * failed fetch yields null. Null categories become an empty set, intents are always empty, and
 * toString hides the label, package and id.
 */
package app.coinflip;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import bitpit.launcher.shortcut.NougatShortcutOpException;

import java.util.Set;

public final class ShortcutItem implements ShortcutData {
    /**
     * Read in getIcon only, where it is cast to LauncherAppsShortcutService.
     */
    public final ShortcutService shortcutService;
    public final UserCache userManager;
    public final ShortcutInfo shortcutInfo;

    public ShortcutItem(final UserCache userCache, ShortcutService shortcutService, final ShortcutInfo shortcutInfo) {
        this.userManager = userCache;
        this.shortcutService = shortcutService;
        this.shortcutInfo = shortcutInfo;
    }
    /**
     * Any exception from the icon lookup is wrapped in NougatShortcutOpException and caught by the
     * outer handler, so callers get null instead of an exception.
     */
    @Override
    public Drawable getIcon(final int density) {
        try {
            // The cast sits outside the inner try, so a service of another type throws
            // ClassCastException, which the outer catch does not handle.
            LauncherAppsShortcutService service = (LauncherAppsShortcutService) shortcutService;
            try {
                return service.launcherApps.getShortcutIconDrawable(shortcutInfo, density);
            } catch (Exception e) {
                throw new NougatShortcutOpException(1, e);
            }
        } catch (NougatShortcutOpException e) {
            return null;
        }
    }

    @Override
    public long getUserId() {
        UserHandle userHandle = shortcutInfo.getUserHandle();
        return this.userManager.getSerialNumber(userHandle);
    }

    @Override
    public long getLastChangedTimestamp() {
        return shortcutInfo.getLastChangedTimestamp();
    }

    @Override
    public CharSequence getLongLabel() {
        return shortcutInfo.getLongLabel();
    }

    /**
     * Always a fresh empty array; this wrapper never exposes the shortcut's intents.
     */
    @Override
    public Intent[] getIntents() {
        return new Intent[0];
    }

    @Override
    public boolean isPinned() {
        return shortcutInfo.isPinned();
    }

    @Override
    public CharSequence getShortLabel() {
        return shortcutInfo.getShortLabel();
    }

    @Override
    public CharSequence getDisabledMessage() {
        return shortcutInfo.getDisabledMessage();
    }

    @Override
    public boolean isDeclaredInManifest() {
        return shortcutInfo.isDeclaredInManifest();
    }

    @Override
    public int getRank() {
        return shortcutInfo.getRank();
    }

    @Override
    public String getId() {
        return shortcutInfo.getId();
    }

    @Override
    public String getPackageName() {
        return shortcutInfo.getPackage();
    }

    /**
     * The key comes from ShortcutKeys using this object, so it depends on the getters above.
     */
    @Override
    public String getKey() {
        return ShortcutKeys.keyOf(this);
    }

    @Override
    public boolean isDynamic() {
        return shortcutInfo.isDynamic();
    }
    @Override
    public Set getCategories() {
        Set<String> categories = shortcutInfo.getCategories();
        // Replacing null with the shared empty set lets callers iterate without a null check.
        return categories == null ? EmptySets.EMPTY : categories;
    }

    @Override
    public String toString() {
        return "Nos(la=***, pn=***, ip=" + shortcutInfo.isPinned() + ", id=***)";
    }

    @Override
    public boolean isEnabled() {
        return shortcutInfo.isEnabled();
    }
    @Override
    public ComponentName getActivity() {
        return shortcutInfo.getActivity();
    }
}
