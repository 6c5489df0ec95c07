/*
 * Wraps a Supplier. execute calls it, and call starts a ServiceCallLambda with this host and the
 * completion, then invokes it with the scope.
 */
package app.coinflip;

import java.util.function.Supplier;

import kotlinx.coroutines.CoroutineScope;

/** A service call: execute() makes it and gives its result; call runs it through ServiceCallLambda. */
public final class ServiceHost
{
	private final Supplier<?> service;

	public ServiceHost(final Supplier<?> service)
	{
		this.service = service;
	}

	public Object execute()
	{
		// The supplier runs again on every call; no result is kept.
		return service.get();
	}

	public Object call(final CoroutineScope scope, final Continuation completion)
	{
		return new ServiceCallLambda(this, completion).invoke(scope, completion);
	}
}
