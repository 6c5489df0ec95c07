/*
 * A single method that takes the connection as Object; implementations cast it themselves.
 */
package app.coinflip;

/** A block run on a database connection that DatabaseRunner passes in. */
public interface ResultFunction {
    Object invoke(Object p1);
}
