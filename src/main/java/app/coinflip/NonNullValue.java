package app.coinflip;

/**
 * The argument that OpFunction.MODE_ZERO takes; it must not be null.
 */
public class NonNullValue {}
