/*
 * Base of function objects that keep, in a public final field, how many arguments they take.
 */
package app.coinflip;

/**
 * A function object that takes arity arguments.
 */
public abstract class AbstractLambda {
    public final int arity;

    protected AbstractLambda(int arity) {
        this.arity = arity;
    }
}
