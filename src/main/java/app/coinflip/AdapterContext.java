package app.coinflip;

/**
 * The context that a ValueAdapter converts in.
 */
public interface AdapterContext {}
