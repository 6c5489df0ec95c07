package app.coinflip;

/**
 * Marks an operation whose result depends on its arguments alone.
 */
public @interface Pure {}
