/*
 * Gives Java state machines a suspension point by posting their resumption to the main looper.
 */
package app.coinflip;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

public final class CursorUtil
{
	/** A suspension point: suspends the caller and resumes it with Unit on the main thread's next turn. */
	public static Object handleSuspend(final Continuation continuation)
	{
		// When a SuspendContinuation comes back with the top bit of label set, the bit is cleared.
		// Its saved result then goes to completion and is returned, with no new post.
		if(continuation instanceof SuspendContinuation && (((SuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0)
		{
			final SuspendContinuation state = (SuspendContinuation) continuation;
			state.label &= Integer.MAX_VALUE;
			state.completion.resumeWith(state.result);
			return state.result;
		}
		final SuspendContinuation state = new SuspendContinuation(continuation);
		// The resume runs later as a main-thread message, never inside this call.
		new Handler(Looper.getMainLooper()).post(() -> state.resumeWith(Unit.INSTANCE));
		return CoroutineState.COROUTINE_SUSPENDED;
	}
}
