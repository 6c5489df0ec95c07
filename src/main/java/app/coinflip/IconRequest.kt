/*
 * Two requests are equal when source, name, colour and size all are; load gives square bounds, so
 * size 96 with maxSize 64 gives 64 by 64.
 */
package app.coinflip

import android.graphics.drawable.Drawable

/** A themed icon to load: its source, its name, the palette colour and its size. */
data class IconRequest(val source: Any?, val name: String, val color: Int, val size: Int) {
    /**
     * Fetches the icon for key and, when it is a Drawable, tints it in the colour and sizes it to
     * the request's size, at most maxSize; any other value is given as it is.
     */
    suspend fun load(id: Int, fetch: suspend (Any?) -> Any?, maxSize: Int, key: RequestKey): Any? {
        val loaded = fetch(key)
        if (loaded is Drawable) {
            val side = minOf(size, maxSize)
            // mutate comes first, so the tint does not reach other drawables sharing this one's
            // constant state.
            loaded.mutate().setTint(color)
            loaded.setBounds(0, 0, side, side)
        }
        return loaded
    }
}
