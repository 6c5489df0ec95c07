/*
 * Declares an interface with no methods; implementing it adds no behaviour.
 */
package app.coinflip;

public interface MarkerInterface
{
}
