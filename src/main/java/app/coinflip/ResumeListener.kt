/*
 * Bridges an Animator to a suspended coroutine by resuming it with Unit when the animation ends.
 */
package app.coinflip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the waiting coroutine when the animator ends (a cancelled one ends too). */
open class ResumeListener(private val continuation: Continuation<Unit>, site: Int) : AnimatorListenerAdapter() {
    /**
     * Resuming the same continuation a second time throws IllegalStateException, so each wait
     * needs exactly one end.
     */
    override fun onAnimationEnd(animation: Animator) = continuation.resume(Unit)
}
