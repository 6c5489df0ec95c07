package app.coinflip

/** The colour that a themed element is drawn in, with its style flags. */
data class ThemeConfig(@JvmField val color: Int, @JvmField val flags: Int)
