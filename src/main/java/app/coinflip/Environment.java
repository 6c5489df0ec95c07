package app.coinflip;

/**
 * The environment that a rule operation is evaluated in.
 */
public interface Environment {}
