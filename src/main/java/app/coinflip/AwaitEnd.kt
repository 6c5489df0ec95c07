/*
 * Lets a coroutine suspend until an Android Animator finishes.
 */
package app.coinflip

import android.animation.Animator
import kotlinx.coroutines.suspendCancellableCoroutine

/** Waits until the started animator ends; cancelling the wait cancels the animator. */
suspend fun awaitEnd(animator: Animator) {
    // An animator that has not started may never report an end, so this returns at once instead of
    // suspending.
    if (!animator.isStarted) return
    suspendCancellableCoroutine { continuation ->
        animator.addListener(ResumeListener(continuation, 0))
        continuation.invokeOnCancellation(CancelAnimatorHandler(0, animator))
    }
}
