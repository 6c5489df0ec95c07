/*
 * Delegates to RuntimeChecks: returns normally for a success value and throws the carried
 * exception for a failure.
 */
package app.coinflip;

/**
 * The failure check of RuntimeChecks under the name that IconLoader calls.
 */
public final class Results
{
	public static void rethrowIfFailed(final Object result)
	{
		RuntimeChecks.throwOnFailure(result);
	}
}
