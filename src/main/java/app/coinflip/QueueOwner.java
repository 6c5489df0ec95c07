/*
 * Moves a suspended caller onto an Executor. dispatch posts a task that resumes a new
 * QueueContinuation with Unit and returns the suspension marker; when re-entered with a
 * continuation whose top label bit is set, it clears that bit and hands the stored result to the
 * completion.
 */
package app.coinflip;

import java.util.concurrent.Executor;

import kotlin.Unit;

/** The owner of a queue: dispatch suspends the caller and resumes it on the queue, with Unit. */
public final class QueueOwner
{
	public final Executor queue;

	public QueueOwner(final Executor queue)
	{
		this.queue = queue;
	}

	public static Object dispatch(final QueueOwner owner, final BaseContinuation continuation)
	{
		if(continuation instanceof QueueContinuation && (((QueueContinuation) continuation).label & Integer.MIN_VALUE) != 0)
		{
			final QueueContinuation state = (QueueContinuation) continuation;
			state.label &= Integer.MAX_VALUE;
			state.completion.resumeWith(state.result);
			return state.result;
		}
		final QueueContinuation state = new QueueContinuation(owner, continuation);
		// The executor chooses the thread on which the caller resumes.
		owner.queue.execute(() -> state.resumeWith(Unit.INSTANCE));
		return CoroutineState.COROUTINE_SUSPENDED;
	}
}
