/*
 * A suspend entry point that receives its scope and its completion as Objects.
 */
package app.coinflip;

/**
 * A suspend block taking its scope and its completion.
 */
public interface SuspendFunction
{
	Object invoke(final Object scope, final Object completion);
}
