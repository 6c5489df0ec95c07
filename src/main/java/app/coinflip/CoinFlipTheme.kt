/*
 * Builds the coin's ThemeConfig from the stored theme name, falling back to the given palette when
 * that name matches none.
 */
package app.coinflip

import android.content.Context
import bitpit.launcher.theming.ColorPalette

object CoinFlipTheme {
    /** The coin's colour: the user's chosen theme, else the given palette. */
    fun fromUserPreferences(store: ThemeConfigStore, palette: ColorPalette, context: Context): ThemeConfig =
        ThemeConfig((ColorPalette.named(store.chosenTheme()) ?: palette).value, 0)
}
