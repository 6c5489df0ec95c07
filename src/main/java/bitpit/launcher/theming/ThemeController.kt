package bitpit.launcher.theming

import app.coinflip.ThemeConfigStore

/** Gives the palette of the user's chosen theme, the default one while none is chosen. */
open class ThemeController(private val store: ThemeConfigStore) {
    fun palette(): ColorPalette = ColorPalette.named(store.chosenTheme()) ?: ColorPalette.THEMES[0]
}
