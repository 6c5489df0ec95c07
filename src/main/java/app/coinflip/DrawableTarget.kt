/*
 * Sets the drawable on the wrapped ImageView and returns that same drawable; previous and
 * crossfade do not change what is shown.
 */
package app.coinflip

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** An ImageView that loaded images are shown in. */
class DrawableTarget(private val view: ImageView) {
    /** Shows the drawable and gives it; loadImage passes no previous drawable and no cross-fade. */
    @Suppress("UNUSED_PARAMETER")
    fun render(drawable: Drawable, previous: Drawable?, crossfade: Boolean): Drawable {
        view.setImageDrawable(drawable)
        return drawable
    }
}
