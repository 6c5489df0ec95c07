/*
 * FrameScheduler steps one flip's motion through doFrame: each frame updates velocity, then
 * height, hands the height to the update listeners and ends the flip on landing. Frames count only
 * after the owner sets running to true. Both listener lists are copied before their loops, so a
 * listener may call end or leave mid-call.
 */
package app.coinflip

import kotlin.math.abs

/**
 * The coin thrown straight up at launchSpeed / 16 plus twice the swipe's length (px/s), pulled
 * back at launchSpeed / 5 px/s² and slowed by damping (per second). Its value is the coin's height
 * above the button's place; the flip comes to rest when the coin falls back there. A tap's flight
 * lasts about 530 ms, longer than three of CoinFlipAnimator's longest quarter-turns (3 × 119 ms),
 * so every flip shows its count face before it lands.
 */
class FlipSimulation(dragDistance: Float, private val launchSpeed: Float, private val damping: Float) {
    val updateListeners = ArrayList<FlipUpdateListener>()
    val endListeners = ArrayList<ResumeOnEndListener>()
    var running = false
    private var height = 0f
    private var velocity = launchSpeed / 16 + 2 * abs(dragDistance)
    private var lastFrame = 0L

    /** Steps the coin to the frame's time (the first frame only sets the clock); true once the flip has ended. */
    fun doFrame(frameTimeNanos: Long): Boolean {
        if (running && lastFrame != 0L) {
            // The first frame has no earlier time, so it only records lastFrame; at 60 fps a step
            // is about 0.0167 s.
            val seconds = (frameTimeNanos - lastFrame) / 1e9f
            // Explicit Euler step: with launchSpeed 1600 and damping 0, a tap starts at 100 px/s
            // and loses 320 px/s each second.
            velocity -= (launchSpeed / 5 + damping * velocity) * seconds
            height += velocity * seconds
            // Landing needs downward motion, so the start at height 0 moving up does not end the
            // flip.
            val landed = height <= 0f && velocity < 0f
            if (landed) {
                height = 0f
                velocity = 0f
            }
            updateListeners.toList().forEach { it.onUpdate(this, height) }
            if (landed) end()
        }
        lastFrame = frameTimeNanos
        return !running
    }

    /** Ends the flip where it is and tells the end listeners. */
    fun end() {
        // The end listeners hear only once, even when a landing follows an interrupting end.
        if (!running) return
        running = false
        endListeners.toList().forEach { it.onEnd() }
    }
}
