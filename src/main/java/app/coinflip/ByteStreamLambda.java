/*
 * Coroutine body that exposes the source's payload bytes as an input stream; invoke builds a fresh
 * copy bound to the same source and returns whatever the body returns.
 */
package app.coinflip;

import java.io.ByteArrayInputStream;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ByteStreamLambda extends SuspendLambda implements SuspendFunction
{
	public final ByteSource source;

	public ByteStreamLambda(final ByteSource source, final Continuation completion)
	{
		super(2, completion);
		this.source = source;
	}

	@Override
	public  Continuation create(final Continuation completion, final Object value)
	{
		return new ByteStreamLambda(this.source, completion);
	}

	@Override
	public  Object invoke(final Object scope, final Object completion)
	{
		return ((ByteStreamLambda) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
	}

	  @Override
			  public Object invokeSuspend(final Object result)
	{
		RuntimeChecks.throwOnFailure(result);
		// ByteArrayInputStream reads the given array directly rather than copying it, so later
		// changes to that array show through the stream.
		return new ByteArrayInputStream(this.source.payload.getValue());
	}
}
