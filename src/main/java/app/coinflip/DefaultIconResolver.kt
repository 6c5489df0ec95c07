/*
 * Resolves the theme colour from stored preferences, with the first palette as fallback, and tints
 * an icon with it.
 */
package app.coinflip

import android.content.Context
import android.graphics.drawable.Drawable
import bitpit.launcher.theming.ColorPalette

/** Icons in the user's chosen theme. */
class DefaultIconResolver(private val store: ThemeConfigStore) : IconResolver {
    override fun resolve(context: Context, size: Int): ThemeConfig =
        CoinFlipTheme.fromUserPreferences(store, ColorPalette.THEMES[0], context)

    /** The mark of the selected pack in the theme's colour, faded when disabled. */
    fun resolveIcon(context: Context, disabled: Boolean): Drawable =
        context.getDrawable(android.R.drawable.checkbox_on_background)!!.mutate().apply {
            setTint(resolve(context, 0).color)
            if (disabled) alpha = 0x61
        }
}
