package bitpit.launcher.theming

/** A theme of the app: its name and its colour. */
data class ColorPalette(val name: String, val value: Int) {
    companion object {
        /** The app's own themes; the first is the default. */
        @JvmField
        val THEMES = listOf(
            ColorPalette("Amber", 0xFFFFB300.toInt()),
            ColorPalette("Teal", 0xFF00897B.toInt()),
            ColorPalette("Indigo", 0xFF3949AB.toInt()),
        )

        fun named(name: String?): ColorPalette? = THEMES.firstOrNull { it.name == name }
    }
}
