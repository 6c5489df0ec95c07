/*
 * Stores and reads the chosen theme name under one fixed key; choose writes with apply,
 * asynchronously.
 */
package app.coinflip

import android.content.SharedPreferences

/** Keeps the name of the user's chosen theme in the preferences. */
class ThemeConfigStore(private val preferences: SharedPreferences) {
    /**
     * Null until a theme has been chosen in this preferences file.
     */
    fun chosenTheme(): String? = preferences.getString(KEY, null)

    fun choose(name: String) {
        preferences.edit().putString(KEY, name).apply()
    }

    private companion object {
        const val KEY = "bitpit.launcher.key.THEME"
    }
}
