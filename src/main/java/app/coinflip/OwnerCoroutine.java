/*
 * Suspends a caller until a Job completes. suspendOn either registers a completion handler and
 * returns the suspension marker, or is re-entered with its own state object and passes that
 * state's stored result to the completion.
 */
package app.coinflip;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/** The owner of a Job: suspendOn suspends the caller until the job completes, then resumes it with Unit. */
public final class OwnerCoroutine
{
	public final Job job;

	public OwnerCoroutine(final Job job)
	{
		this.job = job;
	}

	public Object suspendOn(final BaseContinuation continuation)
	{
		// A set top bit in label marks a state object that is being re-entered after resumption.
		if(continuation instanceof ResumableContinuation && (((ResumableContinuation) continuation).label & Integer.MIN_VALUE) != 0)
		{
			final ResumableContinuation state = (ResumableContinuation) continuation;
			// Clearing the top bit restores the plain label, so the next entry is treated as a
			// fresh call.
			state.label &= Integer.MAX_VALUE;
			state.resumed = true;
			state.completion.resumeWith(state.result);
			return state.result;
		}
		final ResumableContinuation state = new ResumableContinuation(this, continuation);
		// The handler runs however the job ends, cancellation included, and always resumes with
		// Unit.
		state.childHandle = job.invokeOnCompletion(cause -> {
			state.resumeWith(Unit.INSTANCE);
			return Unit.INSTANCE;
		})::dispose;
		return CoroutineState.COROUTINE_SUSPENDED;
	}
}
