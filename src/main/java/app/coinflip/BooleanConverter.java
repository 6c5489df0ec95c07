/*
 * Adapts plain Boolean objects: isBoolean accepts only Boolean instances, toBoolean wraps them in
 * BooleanValue, and createError delegates to ErrorFactory.
 */
package app.coinflip;

public class BooleanConverter implements ValueAdapter {

    @Override
    public boolean isBoolean(Object value) {
        return value instanceof Boolean;
    }

    @Override
    public BooleanValue toBoolean(Object value, AdapterContext adapterContext) {
        // Unchecked cast, so a non-Boolean value throws ClassCastException.
        return BooleanValue.of((Boolean) value);
    }

    @Override
    public final IllegalArgumentException createError(Object value) {
        return ErrorFactory.createError(this, value);
    }

}
