/*
 * Resumption state passed to CursorUtil.handleSuspend; resuming records the result, sets the
 * label's top bit and always reports suspension.
 */
package app.coinflip;

public final class SuspendContinuation extends BaseContinuation
{
	public int label;
	public Object result;

	public SuspendContinuation(final Continuation continuation)
	{
		super(continuation);
	}

	@Override
	public Object resumeWith(final Object result)
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		CursorUtil.handleSuspend(this);
		return CoroutineState.COROUTINE_SUSPENDED;
	}
}
