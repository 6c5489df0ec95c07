/*
 * Gives the chooser's icon for a pack key. The host's own package name maps to a bundled drawable,
 * and any other key maps to that installed application's icon from the package manager.
 */
package app.coinflip

import android.content.Context
import android.graphics.drawable.Drawable
import bitpit.launcher.R

/** Loads the icons of the icon pack chooser. */
class PackIconLoader {
    /** The icon of the pack with the given key; the app's own pack icon for the app itself. */
    fun loadIcon(host: Context, key: String): Drawable =
        if (key == host.packageName) loadDrawable(host, R.drawable.ic_ip_app_bitpit_launcher)
        else host.packageManager.getApplicationIcon(key)

    /**
     * The !! turns a null drawable into a NullPointerException right here.
     */
    fun loadDrawable(host: Context, resId: Int): Drawable = host.getDrawable(resId)!!
}
