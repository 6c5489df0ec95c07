/*
 * Chooses the icon pack that supplies themed icons. filterKey reads the stored package name,
 * resolve keeps it only if the package manager finds it, and source wraps the result, or the app's
 * own package, in an ImageSource.
 */
package app.coinflip

import android.content.Context

/**
 * The active icon pack: the package name kept in the preferences under [KEY]; the app itself
 * while none is set or the set one is not installed.
 */
class PackageSource(private val context: Context) : IconOwner {
    /** Themed icons come from the active pack. */
    override val paletteSource: Any? get() = source()

    /**
     * For example, a stored name that is not installed resolves to null, so the app's own package
     * is used; the same happens when nothing is stored.
     */
    fun source(): ImageSource = ImageSource(context, filterKey(context)?.let { resolve(it) } ?: context.packageName)

    /**
     * Reads through the context it is passed rather than the field; gives null when the key is
     * absent.
     */
    fun filterKey(context: Context): String? = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null)

    /** The key if its package is installed, else null. */
    fun resolve(key: String): String? =
        key.takeIf { runCatching { context.packageManager.getPackageInfo(key, 0) }.isSuccess }

    /**
     * Both the preferences file name and the key must match wherever the pack is written.
     */
    companion object {
        const val PREFERENCES = "icon_packs"
        const val KEY = "active_icon_pack"
    }
}
