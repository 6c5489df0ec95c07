/*
 * Plays one coin flip on the floating action button and suspends until it is over. It reads the
 * theme, plays haptics scaled by the drag, notifies the listener and launches the face animator.
 * It then runs a physics simulation stepped by a per-thread frame scheduler and waits for the
 * simulation's end listener. An interrupted flip hides the button and fades it back in later. A
 * normal flip settles, pauses, turns edge-on to restore the original icon and turns back. Each
 * animator wait cancels its animator if the coroutine is cancelled.
 */
package app.coinflip

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import bitpit.launcher.R
import bitpit.launcher.theming.ColorPalette
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.pow

/**
 * Drives the coin flip animation sequence for the coin button.
 */
class CoinFlipSequence(
    private val button: FloatingActionButton,
    private val themeConfigStore: ThemeConfigStore,
    private val colorPalette: ColorPalette,
    private val dragDistance: Float,
    private val recorder: Recorder,
    private val faceTheme: FaceTheme,
    private val preferences: SharedPreferences,
    private val animateFirstExecution: Boolean,
    private val onCoinFlipped: CoinFlipListener
) : suspend (CoroutineScope) -> Boolean {

    /**
     * Runs the coin flip animation sequence inside the given coroutine scope.
     *
     * @return `true` if the flip was interrupted and the button fades back in later;
     *   `false` once the whole flip sequence has finished.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // The display height in pixels is the base of the launch speed, which grows linearly with
        // it.
        val screenHeightPx = button.resources.displayMetrics.heightPixels
        // For a 2000 px screen this gives 39200.
        val launchSpeed = screenHeightPx * 9.8f / 0.5f
        // The button's own icon is saved before any face is shown, so it can be handed to the icon
        // swap at the end.
        val originalIcon = button.drawable
        // The theme is read once per flip, so a change during the flip takes effect on the next
        // one.
        val themeConfig = CoinFlipTheme.fromUserPreferences(themeConfigStore, colorPalette, button.context)
        val density = button.context.resources.displayMetrics.density
        // Required swipe amount for maximum possible animation.
        val maxWipeDistance = 6_000f * 2
        // The drag is turned into dp and scaled against maxWipeDistance, eased by the 0.8 power
        // and capped at 1. For example, 600 px at density 2 is 300 dp, 300 / 12000 = 0.025, and
        // 0.025^0.8 ≈ 0.052. Any drag of 12000 dp or more gives 1.
        val scalingDuration = abs(dragDistance / density / maxWipeDistance).pow(0.8f).coerceIn(0f, 1f)

        (recorder as RecorderImpl).record(2, SingleNodePath(1, scalingDuration)).pokeElements(button)
        // The start notification runs as its own coroutine on the main thread and is not awaited,
        // so the listener never runs on this sequence's dispatcher.
        scope.launch(UiDispatcher.instance, block = FlipStartedNotifier(onCoinFlipped))
        // The returned Job is kept so the animator can be cancelled when the simulation stops.
        val flipCompletion = scope.launch(
            block = CoinFlipAnimator(preferences, themeConfig.color, faceTheme, button)
        )

        // The update listener receives this state; it is read here only after the simulation has
        // ended.
        val flipState = FlipState()
        // The damping is clamped to the range 0.5 to 10; the configured 2 lies inside, so it
        // passes unchanged.
        val damping = CoinFlipConfig.damping.coerceIn(0.5f, 10f)
        val simulation = FlipSimulation(dragDistance, launchSpeed, damping)
        val updateListener = FlipUpdateListener(flipState, button, animateFirstExecution)
        val updateListeners = simulation.updateListeners
        if (!updateListeners.contains(updateListener)) {
            updateListeners.add(updateListener)
        }
        // running is set before the callback is posted, so a second start posts no second frame
        // callback.
        if (!simulation.running) {
            simulation.running = true
            // One frame scheduler per thread, created on first use.
            val instances = FrameScheduler.instances
            var frameScheduler = instances.get()
            if (frameScheduler == null) {
                frameScheduler = FrameScheduler()
                instances.set(frameScheduler)
            }
            // Posting the frame callback starts the per-frame stepping. The simulation joins the
            // scheduler's animation list so it is stepped on each frame.
            frameScheduler.choreographer.value.postFrameCallback(frameScheduler.frameCallback)
            val animations = frameScheduler.animations.items
            if (!animations.contains(simulation)) {
                animations.add(simulation)
            }
        }
        // Wait until the simulated flip comes to rest.
        suspendCoroutine<Unit> { continuation ->
            val endListener = ResumeOnEndListener(continuation)
            // suspendCoroutine is not cancellable, so cancelling the scope does not end this wait;
            // only the end listener's onEnd resumes it. A second resume would throw
            // IllegalStateException.
            val endListeners = simulation.endListeners
            if (!endListeners.contains(endListener)) {
                endListeners.add(endListener)
            }
        }

        // The job launched with CoinFlipAnimator only lives while the simulation runs. It is
        // cancelled here, before the landing or the fade back in.
        flipCompletion.cancel()
        // interrupted is read only here, after the simulation has come to rest.
        if (flipState.interrupted) {
            // An interrupted flip is only expected when animateFirstExecution is set. Otherwise
            // this throws IllegalArgumentException.
            require(animateFirstExecution)
            // The button is hidden, edge-on and transparent, until the delayed animation below
            // turns it back.
            button.rotationX = 90f
            button.alpha = 0f
            // A view property animator starts on its own. The button stays hidden for 5000 ms,
            // then turns back in over 300 ms.
            button.animate()
                .rotationX(0f)
                .alpha(1f)
                .setStartDelay(5000L)
                .setInterpolator(AnimationInterpolators.standard)
                .setDuration(300L)
                .withStartAction(ViewAction(24, button))
            return true
        }

        // The ripple is launched without being awaited, so it runs alongside the landing that
        // follows.
        if (RippleSupport.isAvailable) {
            // getDimension gives the size already in pixels.
            val rippleMaxSize = ResourceUtils.dimension(button.context, R.dimen.coin_flip_ripple_max_size)
            scope.launch(RippleDispatcher.instance, block = RippleTask(button, rippleMaxSize, 1750L, 1))
        }

        // The landing notification, like the start, is posted to the main thread and not awaited.
        scope.launch(UiDispatcher.instance, block = FlipLandedNotifier(onCoinFlipped))
        (recorder as RecorderImpl).record(2, SingleNodePath(2, scalingDuration)).pokeElements(button)
        // With a single value, this animates from the current rotationX to 0.
        val settleAnimator = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f)
        // 50 ms with deceleration snaps the coin flat almost at once.
        settleAnimator.interpolator = DecelerateInterpolator()
        settleAnimator.duration = 50L
        settleAnimator.start()
        // awaitEnd returns at once if the animator has already stopped. It cancels the animator if
        // this coroutine is cancelled while waiting.
        awaitEnd(settleAnimator)
        // The landed face is held for 800 ms before the button turns away.
        delay(800L)

        // Turn the button edge-on, swapping the icon back once it is hidden.
        suspendCancellableCoroutine<Unit> { continuation ->
            val flipOut = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f, 90f)
            // The turn out is linear over 80 ms, and the turn in below takes another 80 ms, so the
            // icon change takes 160 ms in all.
            flipOut.interpolator = LinearInterpolator()
            flipOut.duration = 80L
            flipOut.addListener(IconSwapListener(continuation, button, originalIcon, 2))
            flipOut.start()
            // If the coroutine is cancelled, the animator is cancelled as well.
            continuation.invokeOnCancellation(CancelAnimatorHandler(4, flipOut))
        }

        (recorder as RecorderImpl).record(2, ResetPath(28)).pokeElements(button)
        // Turn the button back to face the user.
        suspendCancellableCoroutine<Unit> { continuation ->
            val flipIn = ObjectAnimator.ofFloat(button, View.ROTATION_X, -90f, 0f)
            flipIn.interpolator = LinearInterpolator()
            flipIn.duration = 80L
            flipIn.addListener(ResumeListener(continuation, 0))
            flipIn.start()
            // Without this handler, a cancelled flip would leave the animator running on the
            // button.
            continuation.invokeOnCancellation(CancelAnimatorHandler(4, flipIn))
        }
        // false means the sequence ran to its end and no fade is still pending.
        return false
    }
}
