/*
 * Loads the icon for one item as a suspendable block, ignoring the scope it gets. It builds a
 * request from the holder's resolved label, its palette value and the icon size, loads it at the
 * display size, then adapts the Drawable to the host's resources.
 */
package app.coinflip

import android.graphics.drawable.Drawable
import bitpit.launcher.theming.ThemeController
import kotlinx.coroutines.CoroutineScope

class PaletteIconLoader(
    private val owner: IconOwner,
    private val holder: IconHolder,
    private val iconSize: Int,
    private val itemId: Int,
    private val delegate: suspend (Any?) -> Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val resolvedName = IconResolver.resolve(holder.label)
        // holder.label must be a ThemeController and holder.owner a DisplayInfo, or these casts
        // throw.
        val palette = (holder.label as ThemeController).palette()
        val request = IconRequest(owner.paletteSource, resolvedName, palette.value, size = iconSize)
        val displaySize = (holder.owner as DisplayInfo).size()
        val key = RequestKey(null, BoxedIdRequest(itemId, owner.paletteSource))
        // This cast throws if load returns null or anything other than a Drawable.
        val drawable = request.load(itemId, delegate, displaySize, key) as Drawable
        return adaptDrawable((holder.source as ResourceHost).resources(), drawable, null, false, 2)
    }
}
