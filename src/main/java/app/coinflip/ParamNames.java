/*
 * Holds one constant that null-check messages use as a parameter name.
 */
package app.coinflip;

public final class ParamNames {
    /** The name of OpFunction's parameter, as its null check reports it. */
    public static final String PARAM_NAME = "it";
}
