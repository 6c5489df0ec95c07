/*
 * Looks up the display label of the current icon pack's package through PackageManager.
 */
package app.coinflip

import android.content.Context

/** Gives the label of the active icon pack. */
class DefaultLabelProvider(private val context: Context, private val packageSource: PackageSource) : LabelProvider {
    fun label(): CharSequence {
        val pm = context.packageManager
        // getApplicationInfo throws NameNotFoundException when that package is not installed.
        return pm.getApplicationLabel(pm.getApplicationInfo(packageSource.source().key(), 0))
    }
}
