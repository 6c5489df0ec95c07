/*
 * A marker interface that adds no members to the raw Iterable type.
 */
package app.coinflip;

public interface ItemIterable extends Iterable {
}
