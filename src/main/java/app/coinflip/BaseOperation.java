/*
 * Base type of the boolean rule operations, which take and return BooleanValue.
 */
package app.coinflip;

/**
 * A rule operation: evaluates its arguments in an environment, building the result with b.
 */
public abstract class BaseOperation {
    public abstract BooleanValue evaluate(Builder b, Environment env, BooleanValue... args);
}
