/*
 * A function of a single Object argument that returns an Object.
 */
package app.coinflip;

/**
 * A block taking one argument.
 */
public interface SuspendFunction2 {
    Object invoke(Object arg);
}
