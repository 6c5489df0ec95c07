/*
 * The base of a suspend block: it records its arity and passes the completion up to
 * BaseContinuation.
 */
package app.coinflip;

/**
 * A suspend block of the given arity. Its owner runs it with invoke(scope, completion); create
 * makes the fresh copy whose invokeSuspend runs the body.
 */
public abstract class SuspendLambda extends BaseContinuation
{
	public final int arity;

	public SuspendLambda(final int arity, final Continuation completion)
	{
		super(completion);
		this.arity = arity;
	}

	/**
	 * Given a completion and a value, this returns the continuation that runs the body; the copy
	 * carries the state of that run.
	 */
	public abstract Continuation create(final Continuation completion, final Object value);
}
