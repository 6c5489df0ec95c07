/*
 * An immutable wrapper of a boolean that rule operations pass around; of always builds a new
 * instance.
 */
package app.coinflip;

public final class BooleanValue {
    private final boolean value;

    private BooleanValue(boolean value) {
        this.value = value;
    }

    public static BooleanValue of(boolean value) {
        return new BooleanValue(value);
    }

    public boolean getValue() {
        return value;
    }
}
