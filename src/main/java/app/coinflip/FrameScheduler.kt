/*
 * Holds one thread's flips in animations.items and steps them all from one frame callback, which
 * reposts itself only while a flip remains; adding a flip doesn't post it, so the adder must. The
 * Choreographer lookup is lazy, tying it to the first thread that uses it.
 */
package app.coinflip

import android.view.Choreographer

/** Steps its thread's running flip simulations on each frame of the thread's Choreographer. */
class FrameScheduler {
    val choreographer = lazy { Choreographer.getInstance() }
    val animations = Animations()
    val frameCallback: Choreographer.FrameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // Iterates a copy, so flips that report done can be removed during the loop.
            animations.items.toList().forEach { if (it.doFrame(frameTimeNanos)) animations.items.remove(it) }
            if (animations.items.isNotEmpty()) choreographer.value.postFrameCallback(this)
        }
    }

    class Animations { val items = ArrayList<FlipSimulation>() }

    companion object {
        /** Each thread's frame scheduler, set by its first user. */
        val instances = ThreadLocal<FrameScheduler>()
    }
}
