/*
 * The factory that operations use to create their BooleanValue results.
 */
package app.coinflip;

/**
 * Makes the values that operations return.
 */
public class Builder {
    public BooleanValue newBoolean(boolean value) {
        return BooleanValue.of(value);
    }
}
