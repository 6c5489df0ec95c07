/*
 * Plays expanding rings around a view, one at a time. For each ring it adds an oval outline to the
 * parent's overlay, animates its diameter while fading it out, suspends until the animator ends,
 * and then removes the ring.
 */
package app.coinflip

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

/**
 * Grows [rings] rings, one after another, around the button in its parent's overlay: each from
 * the button's width to [maxSize] across over [duration] ms, fading out as it grows.
 */
class RippleTask(private val view: View, private val maxSize: Float, private val duration: Long, private val rings: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The parent must be a ViewGroup; any other parent throws ClassCastException.
        val overlay = (view.parent as ViewGroup).overlay
        repeat(rings) {
            val ring = GradientDrawable()
            ring.shape = GradientDrawable.OVAL
            // The stroke is two dp, truncated to whole pixels; for example, density 2.75 gives
            // 5.5, which becomes 5 px.
            ring.setStroke((2 * view.resources.displayMetrics.density).toInt(), Color.LTGRAY)
            val grow = ValueAnimator.ofFloat(view.width.toFloat(), maxSize)
            grow.duration = duration
            grow.addUpdateListener { animator ->
                val radius = (animator.animatedValue as Float / 2).toInt()
                val x = (view.left + view.right) / 2
                val y = (view.top + view.bottom) / 2
                ring.setBounds(x - radius, y - radius, x + radius, y + radius)
                // Alpha falls from 255 at the start to 0 at the end; for example, fraction 0.5
                // gives 127.
                ring.alpha = ((1 - animator.animatedFraction) * 255).toInt()
            }
            overlay.add(ring)
            try {
                grow.start()
                awaitEnd(grow)
            } finally {
                // finally removes the ring even when the coroutine is cancelled while it waits for
                // the animator.
                overlay.remove(ring)
            }
        }
    }
}
