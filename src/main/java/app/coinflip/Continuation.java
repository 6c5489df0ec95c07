/*
 * The single-method callback through which suspended Java-side calls are resumed.
 */
package app.coinflip;

/**
 * The saved state of a suspended call: resumeWith hands it the value (or the failure) that the
 * awaited work ended with, and returns what the resumed call returns.
 */
public interface Continuation
{
	Object resumeWith(final Object result);
}
