/*
 * A suspend entry point that receives its scope, one argument and its completion.
 */
package app.coinflip;

/**
 * A suspend block taking its scope, one argument and its completion.
 */
public interface SuspendFunction3 {
	Object invoke(Object scope, Object argument, Object completion);
}
