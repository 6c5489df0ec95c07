/*
 * Reads drawables by name from another installed package's resources, asking the package manager
 * afresh on each fetch.
 */
package app.coinflip

import android.content.Context
import android.graphics.drawable.Drawable

/** An icon pack as a source of images: its package name is its key. */
class ImageSource(private val context: Context, private val packageName: String) {
    fun key(): String = packageName

    /** The pack's drawable of the given name, null when it has none. */
    fun fetch(name: String): Drawable? {
        val resources = context.packageManager.getResourcesForApplication(packageName)
        val id = resources.getIdentifier(name, "drawable", packageName)
        // getIdentifier gives 0 for an unknown name; a package that is not installed makes
        // getResourcesForApplication throw NameNotFoundException.
        return if (id == 0) null else resources.getDrawable(id, null)
    }
}
