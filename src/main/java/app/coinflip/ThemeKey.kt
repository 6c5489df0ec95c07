package app.coinflip

/** Names one of the app's themes. */
data class ThemeKey(val name: String)
