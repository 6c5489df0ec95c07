/*
 * Coroutine body that enqueues a JobSpec(1) on the host scheduler's target and then completes with
 * Unit; create binds a fresh copy to the same host.
 */
package app.coinflip;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class BackgroundJobLambda extends SuspendLambda implements SuspendFunction
{
	public final JobHost host;

	public BackgroundJobLambda(final JobHost host, final Continuation completion)
	{
		super(2, completion);
		this.host = host;
	}

	@Override
	public Continuation create(final Continuation completion, final Object value)
	{
		return new BackgroundJobLambda(this.host, completion);
	}

	@Override
	public Object invoke(final Object scope, final Object completion)
	{
		final BackgroundJobLambda lambda = (BackgroundJobLambda) create((Continuation) completion, (CoroutineScope) scope);
		final Unit unit = Unit.INSTANCE;
		// The body's return value is dropped, so invoke yields Unit whatever the body returns.
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public Object invokeSuspend(final Object result)
	{
		RuntimeChecks.throwOnFailure(result);
		JobRunner.enqueue(this.host.scheduler.target, false, true, new JobSpec(1));
		return Unit.INSTANCE;
	}
}
