/*
 * Counts and stores each coin flip, builds two faces for it, then spins the ImageView about its X
 * axis in quarter turns until the calling scope is cancelled. runFlip sets the faces and the step
 * duration that animateFace reads, so animateFace must run only after that setup. Each quarter
 * turn suspends on an ObjectAnimator whose listener resumes the coroutine, and cancelling the
 * coroutine cancels the running animator.
 */
package app.coinflip

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import bitpit.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.random.Random

internal class CoinFlipAnimator(private val prefs: SharedPreferences, private val tintColor: Int, private val theme: FaceTheme, private val view: ImageView) : suspend (CoroutineScope) -> Unit {
    private val SPIN_DURATION = 80L
    private val SPIN_JITTER = 40L
    private var flipCount = 0

    private lateinit var firstFace: Drawable
    private lateinit var secondFace: Drawable
    private var jitter = 0L
    private var duration = 0L

    override suspend fun invoke(scope: CoroutineScope) = runFlip(scope)

    suspend fun runFlip(scope: CoroutineScope) {
        // A missing key reads as 0, so the first flip stores and shows 1.
        flipCount = prefs.getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0) + 1
        prefs.edit().putInt("bitpit.launcher.key.COIN_FLIP_COUNT", flipCount).apply()

        val appIcon = CoinFace.makeFace(
                flipCount.toString(),
                ThemeConfig(tintColor, 0),
                theme,
                20)
        val richIcon = AppIconDrawable(view.context, R.drawable.ic_ip_app_bitpit_launcher)
        richIcon.setTint(tintColor)
        if(Random.nextBoolean()) {
            firstFace = richIcon
            secondFace = appIcon
        } else {
            firstFace = appIcon
            secondFace = richIcon
        }
        // nextLong excludes its upper bound, so jitter is -40 to 39 and each step lasts 40 to 119
        // ms, fixed for the whole run.
        jitter = Random.nextLong(-SPIN_JITTER, SPIN_JITTER)
        duration = SPIN_DURATION + jitter

        // Turn the coin edge-on and back once per face, for as long as the scope is active
        while(scope.isActive) {
            // Each pair turns from 0 to 90 degrees, edge-on, then restarts at -90 so the coin
            // keeps turning the same way back to flat.
            animateFace(initial=0f, end=90f, face=secondFace, count=0)
            animateFace(initial=-90f, end=0f, face=null, count=1)
            animateFace(initial=0f, end=90f, face=firstFace, count=1)
            // isActive is checked only after all four steps; a cancel in mid-step ends the loop
            // through the suspended step instead.
            animateFace(initial=-90f, end=0f, face=null, count=2)
        }
    }

    // With a face the end listener gets the view and that face, without one it only resumes
    private suspend fun animateFace(initial: Float, end: Float, face: Drawable?, count: Int) {
        suspendCancellableCoroutine<Unit> { flipWaiter ->
            val anim = ObjectAnimator.ofFloat(view, View.ROTATION_X, initial, end)
            anim.interpolator = LinearInterpolator()
            anim.duration = duration
            if (face != null) {
                anim.addListener(FlipEndListener(flipWaiter, view, face, count))
            } else {
                anim.addListener(FlipResumeListener(flipWaiter, count))
            }
            anim.start()
            flipWaiter.invokeOnCancellation {
                anim.cancel()
            }
        }
    }


}
