/*
 * Bridges Kotlin suspend blocks to the app's Java Continuation interface.
 */
package app.coinflip

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

object CoroutineState {
    /** The marker that Kotlin's suspend functions return when they suspend. */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

    /**
     * Starts [block] for an owner and returns the marker; when the block ends, [continuation] is
     * resumed with its value, or with the failure that RuntimeChecks.throwOnFailure rethrows.
     */
    @JvmStatic
    fun start(continuation: Continuation, block: suspend () -> Any?): Any {
        // startCoroutine runs the block at once on the calling thread until its first suspension.
        // A block that never suspends resumes continuation before start returns, and start still
        // returns the marker.
        block.startCoroutine(kotlin.coroutines.Continuation(EmptyCoroutineContext) { result ->
            continuation.resumeWith(result.getOrElse { RuntimeChecks.failure(it) })
        })
        return COROUTINE_SUSPENDED
    }
}
