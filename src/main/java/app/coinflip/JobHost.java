/*
 * Each schedule call makes a new BackgroundJobLambda bound to this host and the completion, and
 * returns whatever its invoke returns; the JobRunner is built once from the context.
 */
package app.coinflip;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/** The owner of BackgroundJobLambda: schedule enqueues the background job for its context. */
public final class JobHost
{
	public final JobRunner scheduler;

	public JobHost(final Context context)
	{
		this.scheduler = new JobRunner(context);
	}

	public Object schedule(final CoroutineScope scope, final Continuation completion)
	{
		return new BackgroundJobLambda(this, completion).invoke(scope, completion);
	}
}
