/*
 * Resumption state for QueueOwner: resuming records the result, sets the label's top bit, hands
 * itself to QueueOwner.dispatch, and reports suspension regardless of what dispatch does.
 */
package app.coinflip;

public final class QueueContinuation extends BaseContinuation
{
	public final QueueOwner owner;
	public Object result;
	public int label;

	public QueueContinuation(final QueueOwner owner, final BaseContinuation completion)
	{
		super(completion);
		this.owner = owner;
	}

	@Override
	public Object resumeWith(final Object result)
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		QueueOwner.dispatch(this.owner, this);
		return CoroutineState.COROUTINE_SUSPENDED;
	}
}
