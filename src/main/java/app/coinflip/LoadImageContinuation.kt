/*
 * Asks the holder's loader for a drawable of the holder's path and size, then returns either what
 * the target renders from it or a placeholder made from the host's context.
 */
package app.coinflip

import android.graphics.drawable.Drawable
import android.view.View
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadImage(holder: ImageHolder, host: View): Any? {
    val cached: Drawable? = holder.loader.load(
        holder.image.path,
        holder.width,
        holder.height,
        ImageLoadCallback(holder, null, 1),
        false,
    )

    // The target must be a DrawableTarget, or this cast throws ClassCastException.
    return if (cached != null) {
        (holder.target as DrawableTarget).render(cached, null, false)
    } else {
        // Nothing was loaded, so fall back to the host's placeholder
        Placeholders.create(host.context)
    }
}
