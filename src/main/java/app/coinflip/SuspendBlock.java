/*
 * The base of suspend blocks: it records the arity and passes the completion to BaseContinuation.
 */
package app.coinflip;

/**
 * A suspend block of the given arity whose invokeSuspend runs the body (shared/DESIGN.md's protocol).
 */
public abstract class SuspendBlock extends BaseContinuation {
	public final int arity;

	public SuspendBlock(int arity, ResumeCallback completion) {
		super(completion);
		this.arity = arity;
	}
}
