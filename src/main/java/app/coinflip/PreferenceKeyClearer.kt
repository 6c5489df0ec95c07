/*
 * Reads the stored entries on the IO dispatcher, then removes each entry's key through the store's
 * editor.
 */
package app.coinflip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreferenceKeyClearer(private val preferences: PreferenceStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val keys = withContext(Dispatchers.IO) { preferences.entries() }.items
        // The edit is begun before any key is removed.
        preferences.beginEdit()
        for (entry in keys) PreferenceEditor.remove(preferences.editor, entry.entry.key)
    }
}
