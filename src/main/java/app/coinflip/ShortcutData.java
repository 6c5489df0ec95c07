/*
 * A read-only view of one launcher shortcut: its identity (id, package, key, user), labels,
 * intents, icon at a given density, and state flags such as pinned, dynamic, declared in the
 * manifest and enabled.
 */
package app.coinflip;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

/**
 * One app shortcut as the launcher shows it.
 */
public interface ShortcutData {
    Drawable getIcon(int density);

    /**
     * ShortcutKeys uses this value as the last segment of the key.
     */
    long getUserId();

    long getLastChangedTimestamp();

    CharSequence getLongLabel();

    Intent[] getIntents();

    boolean isPinned();

    CharSequence getShortLabel();

    CharSequence getDisabledMessage();

    boolean isDeclaredInManifest();

    int getRank();

    String getId();

    String getPackageName();

    String getKey();

    boolean isDynamic();

    /**
     * A raw Set, so its elements reach callers untyped.
     */
    Set getCategories();

    boolean isEnabled();

    ComponentName getActivity();
}
