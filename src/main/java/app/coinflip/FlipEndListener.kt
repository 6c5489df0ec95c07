/*
 * The face is set before the superclass end handling runs, so it is already on the view when the
 * waiting coroutine resumes.
 */
package app.coinflip

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlin.coroutines.Continuation

/** When the animator ends, with the view edge-on, shows the given face on it and resumes. */
class FlipEndListener(continuation: Continuation<Unit>, private val view: ImageView, private val face: Drawable, site: Int) :
    ResumeListener(continuation, site) {
    override fun onAnimationEnd(animation: Animator) {
        view.setImageDrawable(face)
        super.onAnimationEnd(animation)
    }
}
