/*
 * Exposes one method that returns an int count to its callers.
 */
package app.coinflip;

public interface IntProvider
{
	int getCount();
}
