/*
 * Returns the exception rather than throwing it; the value goes in by string concatenation, so a
 * null value reads as null.
 */
package app.coinflip;

public final class ErrorFactory {
    /**
     * The error for a value that the converter can't take, naming both.
     */
    public static IllegalArgumentException createError(ValueAdapter converter, Object value) {
        return new IllegalArgumentException("Cannot convert " + value + " with " + converter.getClass().getSimpleName());
    }
}
