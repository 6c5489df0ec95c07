/*
 * Wraps SharedPreferences. entries copies every stored key and value into Items, and beginEdit
 * opens an editor that is held in the editor property.
 */
package app.coinflip

import android.content.SharedPreferences

/** The app's preferences over SharedPreferences: their entries, and the editor that beginEdit opens. */
class PreferenceStore(private val preferences: SharedPreferences) {
    class Item(val entry: Map.Entry<String, Any?>)
    class Entries(val items: List<Item>)

    /**
     * Reading editor before beginEdit throws UninitializedPropertyAccessException, and each
     * beginEdit replaces it with a fresh editor.
     */
    lateinit var editor: SharedPreferences.Editor
        private set

    fun entries() = Entries(preferences.all.entries.map(::Item))

    fun beginEdit() {
        editor = preferences.edit()
    }
}
