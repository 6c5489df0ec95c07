/*
 * Coroutine body that calls the service's execute method and returns its result; create binds a
 * fresh copy to the same ServiceHost.
 */
package app.coinflip;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceCallLambda extends SuspendLambda implements SuspendFunction
{
	public final ServiceHost service;

	public ServiceCallLambda(final ServiceHost service, final Continuation completion)
	{
		super(2, completion);
		this.service = service;
	}

	@Override
	public Continuation create(final Continuation completion, final Object value)
	{
		return new ServiceCallLambda(this.service, completion);
	}

	@Override
	public Object invoke(final Object scope, final Object completion)
	{
		// A fresh copy runs the body with Unit as the resume value.
		return ((ServiceCallLambda) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Object invokeSuspend(final Object result) {
		// A failure result passed in is rethrown before execute runs.
		RuntimeChecks.throwOnFailure(result);
		return this.service.execute();
	}
}
