/*
 * A ThemeController without a palette, like any other label, falls back to toString; a null label
 * gives the text null.
 */
package app.coinflip

import android.content.Context
import bitpit.launcher.theming.ThemeController

/** Gives the theme that icons are drawn in. */
interface IconResolver {
    fun resolve(context: Context, size: Int): ThemeConfig

    companion object {
        /** The name of a label's icon: the palette's name for a ThemeController. */
        fun resolve(label: Any?): String = (label as? ThemeController)?.palette()?.name ?: label.toString()
    }
}
