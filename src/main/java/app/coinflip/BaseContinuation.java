/*
 * A continuation chain whose default steps hand the result on unchanged, so a subclass overrides
 * only the step it needs.
 */
package app.coinflip;

/**
 * The base of the saved states. By default resumeWith calls invokeSuspend, which calls resolve;
 * a subclass overrides the one that re-enters its owner. completion receives the owner's value.
 */
public class BaseContinuation implements Continuation
{
	/**
	 * Only stored here; a subclass is the one that resumes it.
	 */
	public final Continuation completion;

	public BaseContinuation(final Continuation completion)
	{
		this.completion = completion;
	}

	@Override
	public Object resumeWith(final Object result)
	{
		return invokeSuspend(result);
	}

	public Object invokeSuspend(final Object result)
	{
		return resolve(result);
	}

	public Object resolve(final Object result)
	{
		return result;
	}
}
