/*
 * Declares a final class with no members, so it holds no state.
 */
package app.coinflip;

public final class EmptyHolder
{
}
