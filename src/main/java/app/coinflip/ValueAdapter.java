package app.coinflip;

/**
 * Converts plain values into rule values.
 */
public interface ValueAdapter {
    boolean isBoolean(Object value);

    BooleanValue toBoolean(Object value, AdapterContext adapterContext);

    IllegalArgumentException createError(Object value);
}
