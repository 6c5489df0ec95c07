package app.coinflip

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView

/** An ImageView that loaded images are shown in. */
class DrawableTarget(private val view: ImageView) {
    /** Shows the drawable, cross-fading from previous when crossfade; gives what is shown. */
    fun render(drawable: Drawable, previous: Drawable?, crossfade: Boolean): Drawable {
        val shown = if (crossfade && previous != null) {
            TransitionDrawable(arrayOf(previous, drawable)).apply { startTransition(CROSSFADE_MS) }
        } else drawable
        view.setImageDrawable(shown)
        return shown
    }

    private companion object {
        const val CROSSFADE_MS = 200
    }
}
