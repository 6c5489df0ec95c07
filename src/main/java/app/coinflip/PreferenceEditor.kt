/*
 * Removes a preference key through the given editor; apply also commits any other pending changes
 * on that editor and writes to disk in the background.
 */
package app.coinflip

import android.content.SharedPreferences

object PreferenceEditor {
    /** Removes key from the preferences of editor, applying the change at once. */
    @JvmStatic
    fun remove(editor: SharedPreferences.Editor, key: String) = editor.remove(key).apply()
}
