/*
 * Small supporting types of the coin flip: haptic paths, face styling, and adapters that turn
 * listener calls into coroutine blocks. It also holds helpers that resume or cancel suspended
 * waits. CancelAnimatorHandler cancels its animator whatever the cause it is given. CoinFlipSource
 * picks heads or tails with Random.nextBoolean. CoinFlipStore writes each outcome with commit,
 * which blocks until the write is done. It uses the flip number as a string key, so a repeated
 * number replaces the older outcome.
 */
package app.coinflip

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.DrawableWrapper
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.random.Random

// The coin flip's small types. An Int first (or last) parameter of a listener, handler or action
// numbers its call site and changes nothing.

/** Plays the coin's haptic feedback (see RecorderImpl). */
interface Recorder
/** A haptic pattern that RecorderImpl.record builds. */
sealed interface HapticPath
/** One composition primitive (VibrationEffect.Composition.PRIMITIVE_*) at a scale of 0 to 1. */
class SingleNodePath(val primitive: Int, val scale: Float) : HapticPath
/** A one-shot pulse of the given milliseconds. */
class ResetPath(val millis: Int) : HapticPath

/** How the coin's faces are drawn: text colour, face size in px, px per unit of text size. */
class FaceTheme(val textColor: Int, val size: Int, val density: Float)

/** Told on the main thread when a flip starts and when it lands. */
interface CoinFlipListener { fun onFlipStarted(); fun onFlipLanded() }
/**
 * Being suspend functions of a scope, these notifiers can be passed straight to launch as its
 * block; the dispatcher given to launch decides the thread.
 */
class FlipStartedNotifier(private val listener: CoinFlipListener) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) = listener.onFlipStarted() }
class FlipLandedNotifier(private val listener: CoinFlipListener) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) = listener.onFlipLanded() }

/** Whether the flip left the screen before it came to rest. */
class FlipState { var interrupted = false }
/**
 * The damping is a constant; CoinFlipSequence still clamps it to 0.5 to 10 before use.
 */
object CoinFlipConfig { val damping = 2f }

/** The main thread, where the flip's notifications and ripple run. */
object UiDispatcher { val instance = Dispatchers.Main }
/**
 * The ripple shares the main dispatcher; the alias only names that use.
 */
typealias RippleDispatcher = UiDispatcher
/** A ripple is shown only while animators run (the user hasn't turned animations off). */
object RippleSupport { val isAvailable get() = ValueAnimator.areAnimatorsEnabled() }
/**
 * A cubic Bézier curve from (0,0) to (1,1) with control points (0.4,0) and (0.2,1): a slow start,
 * a fast middle and a gentle end.
 */
object AnimationInterpolators { val standard: Interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f) }
/**
 * getDimension scales the resource by the display metrics and returns pixels as a float.
 */
object ResourceUtils { fun dimension(context: Context, id: Int) = context.resources.getDimension(id) }

/** The app icon of the given drawable resource, its own copy to tint. */
class AppIconDrawable(context: Context, id: Int) : DrawableWrapper(context.getDrawable(id)?.mutate())

/** A fair coin: each flip is heads or tails. */
class CoinFlipSource { fun flip() = if (Random.nextBoolean()) "heads" else "tails" }
/** Keeps the outcome of each kept flip under its number. */
class CoinFlipStore(private val preferences: SharedPreferences) { fun keep(count: Int, outcome: String) { preferences.edit().putString(count.toString(), outcome).commit() } }

/**
 * As aliases, these take exactly the constructor arguments of FlipEndListener and ResumeListener.
 */
typealias IconSwapListener = FlipEndListener
typealias FlipResumeListener = ResumeListener
/** Resumes the waiting flip when its simulation ends. */
class ResumeOnEndListener(private val continuation: Continuation<Unit>) { fun onEnd() = continuation.resume(Unit) }
/** Cancels the animator of a cancelled coroutine. */
class CancelAnimatorHandler(site: Int, private val animator: Animator) : (Throwable?) -> Unit { override fun invoke(cause: Throwable?) = animator.cancel() }
/** Puts a coin that flew away back in its place. */
class ViewAction(site: Int, private val view: View) : Runnable { override fun run() { view.translationY = 0f; view.rotation = 0f } }

/** The finished value of a Java caller's resumed flip. */
class ResultValue(@JvmField val value: Any?)
